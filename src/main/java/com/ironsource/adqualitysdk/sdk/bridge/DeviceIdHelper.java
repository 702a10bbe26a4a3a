/*
 * Supplies a device identifier. It reads a value from Settings.Secure, and when that lookup
 * returns null it logs an error and falls back to an id kept in private SharedPreferences,
 * generating and committing a random UUID the first time. Setting names, preference keys and log
 * text come from decodeString. The public methods advance the mod-128 counters sequence and
 * tokenCounter, and the logging helpers throw after logging when their counter has the parity
 * their check rejects.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.UUID;

public final class DeviceIdHelper {

    /**
     * clockSeed, keySeed and lastChar are XORed into every character decodeString produces, so
     * changing any of them changes every decoded name.
     */
    private static long clockSeed;

    private static int keySeed = 394429207;

    /**
     * sequence and tokenCounter stay in 0..127 through % 128, and each method derives one from the
     * other, so the order of calls decides their values and whether logDebug or logError throws.
     */
    private static int sequence;

    private static int tokenCounter = 1;

    private static char lastChar;

    public static void logDebug(String tag, String message) {
        int counter = tokenCounter + 37;
        sequence = counter % 128;
        // rolling counter check: an odd value aborts after logging
        boolean condition = counter % 2 != 0;
        AdQualityLog.logDebug(tag, message);
        if (condition) {
            throw new NullPointerException();
        }
    }

    public static void logError(String tag, String message) {
        // Example from getDeviceId's null path with tokenCounter starting at 1: sequence becomes
        // 60 and tokenCounter 105, so counter here is 99, which is odd, and the call returns with
        // tokenCounter 99 and sequence 122.
        int counter = sequence + 39;
        tokenCounter = counter % 128;
        // rolling counter check: an even value aborts after logging
        boolean condition = counter % 2 == 0;
        AdQualityLog.logErrorInDebug(tag, message);
        if (condition) {
            throw new ArithmeticException("/ by zero");
        }
        sequence = (tokenCounter + 23) % 128;
    }

    public static String getDeviceId(Context context) {
        sequence = (tokenCounter + 59) % 128;
        String androidId = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), decodeString(ViewConfiguration.getKeyRepeatDelay() >> 16, (char) KeyEvent.keyCodeFromString(""), "\0\0\0\0", "", "").intern());
        // Only null reaches the fallback; an empty string from Settings.Secure is returned as is.
        if (androidId == null) {
            tokenCounter = (sequence + 45) % 128;
            logError(decodeString(-662387160 - TextUtils.getTrimmedLength(""), (char) TextUtils.getOffsetAfter("", 0), "\0\0\0\0", "", "").intern(), decodeString(ViewConfiguration.getKeyRepeatDelay() >> 16, (char) (-1 - TextUtils.indexOf("", '0')), "\0\0\0\0", "", "").intern());
            androidId = loadOrCreateId(context);
        }
        return androidId;
    }

    private static String loadOrCreateId(Context context) {
        int branch;
        sequence = (tokenCounter + 101) % 128;
        String prefsName = decodeString(-612718292 - (android.os.Process.myTid() >> 22), (char) View.resolveSizeAndState(0, 0, 0), "\0\0\0\0", "", "").intern();
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String id = prefs.getString(decodeString(ExpandableListView.getPackedPositionGroup(0L), (char) (16570 - ((byte) KeyEvent.getModifierMetaStateMask())), "\0\0\0\0", "", "").intern(), null);
        // TextUtils.isEmpty treats a missing key (null) and a stored empty string alike, so both
        // lead to a fresh UUID.
        if (TextUtils.isEmpty(id)) {
            branch = 17;
        } else {
            branch = 77;
        }
        if (branch == 17) {
            tokenCounter = (sequence + 37) % 128;
            id = UUID.randomUUID().toString();
            prefs.edit().putString(decodeString(Drawable.resolveOpacity(0, 0), (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 16571), "\0\0\0\0", "", "").intern(), id).commit();
        }
        return id;
    }

    private static String decodeString(int delta, char mask, String seedKey, String mixKey, String data) {
        if (data == null || data.isEmpty()) return "";
        String decoded;
        // DecodeState.index and DecodeState.lastChar are static and shared, so the whole walk runs
        // under DecodeState.lock to keep concurrent calls from interleaving.
        synchronized (DecodeState.lock) {
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] mixChars = mixKey != null ? mixKey.toCharArray() : null;
            char[] seedChars = seedKey != null ? seedKey.toCharArray() : null;

            DecodeState.index = 0;
            char[] state = mixChars.clone();
            char[] carry = seedChars.clone();

            state[0] = (char) (state[0] ^ mask);
            carry[2] = (char) (carry[2] + delta);

            char[] result = new char[dataChars.length];
            // Each step works on four slots: index 0 reads state[0] and carry[2] and writes slot
            // 3, and index 1 reads state[1] and carry[3] and writes slot 0, so both key arrays
            // need at least four chars.
            while (DecodeState.index < dataChars.length) {
                int current = (DecodeState.index + 2) % 4;
                int next = (DecodeState.index + 3) % 4;
                DecodeState.lastChar = (char) (((32718 * state[DecodeState.index % 4]) + carry[current]) % 65535);
                carry[next] = (char) (((32718 * state[next]) + carry[current]) / 65535);
                state[next] = DecodeState.lastChar;
                result[DecodeState.index] = (char) (state[next] ^ dataChars[DecodeState.index] ^ clockSeed ^ keySeed ^ lastChar);
                DecodeState.index++;
            }
            decoded = new String(result);
        }
        return decoded;
    }
}
