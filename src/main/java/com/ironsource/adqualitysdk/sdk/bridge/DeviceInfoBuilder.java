/*
 * Assembles a JSON payload from a copy of the caller's base object, the app key and hint from a
 * PayloadIdentity and, unless only keys are requested, device, network, locale, storage, display,
 * battery and CPU fields gathered through helper classes. Every JSON key is decoded at run time by
 * decodeString, a sixteen-round block routine over keyTable, or by decodeCharString, a character
 * stream routine. Both decoders guard shared static state with a lock: CryptoUtils for the first
 * and CharMixState for the second. The static counters flowCounter and flowOffset are rewritten as
 * buildPayload and getIdentity run, and getIdentity checks their parity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON payload from the PayloadIdentity (app key and the SDK's identity fields) plus device and runtime fields. It keeps
 * its own key table and decoders.
 */
public class DeviceInfoBuilder {
    // Control-flow counters: flowCounter stays odd and flowOffset even, so the throwing branch is never taken.
    private static int flowCounter = 1;
    private static int flowOffset;
    /**
     * Eighteen 32-bit round keys, with sixteen used in the rounds and two for the final XOR.
     * decodeString works on a clone, so the CryptoUtils.reverseArray calls never reorder this
     * shared table.
     */
    private static int[] keyTable = {2076123858, -1437907996, 1017009136, -1132917661, 793203986, -17984609, 11107643, 507191942, -1663139912, 840948372, 1194647631, -117907612, 800092498, -221469354, 1738757588, 1249256187, -1041045241, 378200890};
    /**
     * These three mix values are XORed into every character decodeCharString produces, so changing
     * any of them changes every key it decodes.
     */
    private static long mixKeyLong = 0L;
    private static int mixKeyInt = 0;
    private static char mixKeyChar = '\u69fc';
    private PayloadIdentity identity;
    private Context context;
    /**
     * Built from the same context in the constructor, and used only when the device part is merged
     * into the payload.
     */
    private AppContextProvider appContextProvider;

    /**
     * identity must not be null, because buildPayload dereferences it before any other work.
     */
    public DeviceInfoBuilder(Context context, PayloadIdentity identity) {
        this.context = context;
        this.identity = identity;
        this.appContextProvider = new AppContextProvider(context);
    }

    /**
     * With isSecKeys set, only the app key and non-empty hint are added. withSecureInfo only reaches
     * addSecureInfo, and isSecured is written as a value.
     */
    public JSONObject buildPayload(JSONObject base, boolean isSecured, boolean isSecKeys, boolean withSecureInfo) throws JSONException {
        flowOffset = (flowCounter + 35) % 128;
        JSONObject source;
        if (base == null) {
            source = new JSONObject();
            flowOffset = (flowCounter + 11) % 128;
        } else {
            source = base;
        }

        // From here on, writes go to the object returned by JsonHelper.copyJson, not to source
        // directly.
        JSONObject payload = JsonHelper.copyJson(source);
        long uptimeMillis = SystemClock.uptimeMillis();
        // The second argument is the number of decoded characters kept: a positive uptime gives 1
        // + 5 = 6 of the eight characters that four ints decode to.
        payload.put(decodeString(new int[]{-1285832675, 492414925, 557950273, -908694112}, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 5).intern(), this.identity.getAppKey());
        String hint = this.identity.getHint();
        // TextUtils.isEmpty is true for both null and "", so the hint key is left out in either
        // case.
        if (!TextUtils.isEmpty(hint)) {
            float maxVolume = AudioTrack.getMaxVolume();
            // A positive maximum volume gives 5 - 1 = 4, which keeps all four characters of the
            // two-int block.
            payload.put(decodeString(new int[]{1006618738, -1000633805}, 5 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern(), hint);
        }
        if (!isSecKeys) {
            flowOffset = (flowCounter + 79) % 128;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // A positive zoom timeout gives 4 - 1 = 3 characters.
            payload.put(decodeString(new int[]{2066438465, -1210447967}, 4 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(), this.identity.getKey());
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // A positive scroll friction makes the first argument 0, so seedState[2] is not
            // shifted. Any long-press timeout below 65536 ms shifts to 0, which leaves the seed
            // character at 59493.
            payload.put(decodeCharString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1, (char) (59493 - (ViewConfiguration.getLongPressTimeout() >> 16)), "\0\0\0\0", "\u0e4d\u8460\u6505\uafe8", "\u169e\ud6b8").intern(), this.identity.isEnabled());
            // lastIndexOf finds nothing in an empty string and returns -1, so the key keeps 2
            // characters.
            String timeZoneKey = decodeString(new int[]{-2089771898, -1066980875}, TextUtils.lastIndexOf("", '0', 0) + 3).intern();
            double rawOffset = Calendar.getInstance().getTimeZone().getRawOffset();
            // The raw offset is in milliseconds and excludes daylight saving, so dividing by
            // 3,600,000 gives hours: 19,800,000 ms becomes 5.5.
            payload.put(timeZoneKey, rawOffset / 3.6E06);
            payload.put(decodeCharString(Color.blue(0) + 1512207075, (char) (5002 - ExpandableListView.getPackedPositionChild(0L)), "\0\0\0\0", "\ue32d\u2272\u8b5a\u1b13", "\u8313\u0dfe\uef88\u5d95\ub0fd").intern(), IronSourceAdQuality.getSDKVersion());
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            payload.put(decodeString(new int[]{581693369, -1556224239}, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1).intern(), ConnectivityInfo.getConnectionType());
            payload.put(decodeCharString(2133881481 - (ViewConfiguration.getWindowTouchSlop() >> 8), (char) (ImageFormat.getBitsPerPixel(0) + 65518), "\0\0\0\0", "\u8988\u3072\ued7f\ubeff", "\u647a\u68d4\ua746\u8ea2\udec6").intern(), Build.MODEL);
            long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
            payload.put(decodeString(new int[]{-306729444, -871997354, -1842139560, -1695257961, -1357497072, 295303044}, (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) + 11).intern(), Build.MANUFACTURER);
            // Both the key and the value are decoded: lastIndexOf returns -1, giving 7 - (-1) = 8
            // key characters, and keyCodeFromString("") returns 0, giving 7 value characters.
            payload.put(decodeString(new int[]{-1498428441, 1498766972, 259846804, -1071304706}, 7 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), decodeString(new int[]{-217190384, -1647422754, 1240884201, 1998134807}, KeyEvent.keyCodeFromString("") + 7).intern());
            // -1 + 4 keeps 3 characters of the key.
            payload.put(decodeString(new int[]{-212491949, -2132994453}, TextUtils.lastIndexOf("", '0', 0, 0) + 4).intern(), ExtraInfoCollector.getRuntimeInfo());
            // Color.rgb(0, 0, 0) is opaque black, -16777216, so the offset is 0.
            // View.resolveSize(0, 0) returns 0, which leaves the seed character at 46696.
            payload.put(decodeCharString(-16777216 - Color.rgb(0, 0, 0), (char) (View.resolveSize(0, 0) + 46696), "\0\0\0\0", "\u40bd\ud04b\u6890\uf1b6", "\uac3f\udb9c").intern(), ExtraInfoCollector.getNetworkInfo(this.context));
            // The helpers below receive the payload itself and add their fields to it in this
            // order.
            ConnectivityInfo.addConnectivityInfo(this.context, payload);
            ExtraInfoCollector.addLocaleInfo(this.context, payload);
            ExtraInfoCollector.addSecureInfo(this.context, payload, withSecureInfo);
            ExtraInfoCollector.addStorageInfo(payload);
            ExtraInfoCollector.addMemoryInfo(payload);
            // isSecured is stored as a boolean value under a decoded key; it does not gate any of
            // the fields above.
            payload.put(decodeString(new int[]{-655184450, -1930178580}, 3 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), isSecured);
            ExtraInfoCollector.addDisplayInfo(this.context, payload);
            ExtraInfoCollector.addBatteryInfo(this.context, payload);
            ExtraInfoCollector.addCpuInfo(payload);
            // The app part: install / update times, device id and the DeviceParams of the running SDK.
            DeviceParams deviceParams = AdQualityController.getInstance().getDeviceParams();
            // When the controller has no DeviceParams yet, the device id and app fields are
            // skipped and no error is raised.
            if (deviceParams != null) {
                JsonHelper.mergeInto(payload, DeviceJsonBuilder.buildDeviceInfo(DeviceIdHelper.getDeviceId(this.context), deviceParams, this.appContextProvider, this.context, isSecured, this.identity));
            }
        }
        return payload;
    }

    /**
     * Returns the PayloadIdentity passed to the constructor.
     */
    public final PayloadIdentity getIdentity() {
        flowCounter = (flowOffset + 123) % 128;
        PayloadIdentity identity = this.identity;
        flowCounter = (flowOffset + 5) % 128;
        // An odd flowCounter returns the field. Since the value just written is flowOffset + 5,
        // the result is odd whenever flowOffset is even.
        if (flowCounter % 2 != 0) {
            return identity;
        }
        ((DeviceInfoBuilder) null).superHashCode();
        throw null;
    }

    /**
     * Same block routine as SdkUtils but with this class's keyTable. It shares
     * CryptoUtils.lock and state with it.
     */
    private static String decodeString(int[] encoded, int length) {
        String str;
        // CryptoUtils.index, left and right are static, so a second thread decoding at the same
        // time would overwrite them in the middle of a block without this lock.
        synchronized (CryptoUtils.lock) {
            char[] block = new char[4];
            // Each int yields two characters. The loop reads ints in pairs, so encoded must have
            // an even length, and length must not exceed twice the int count or the String
            // constructor throws.
            char[] output = new char[(encoded.length << 1)];
            int[] keys = keyTable.clone();
            CryptoUtils.index = 0;
            while (CryptoUtils.index < encoded.length) {
                // The pair is split into four 16-bit characters and joined back into two 32-bit
                // halves; because char is unsigned, ints 0x00010002 and 0x00030004 give left 65538
                // and right 196612.
                block[0] = (char) (encoded[CryptoUtils.index] >> 16);
                block[1] = (char) encoded[CryptoUtils.index];
                block[2] = (char) (encoded[CryptoUtils.index + 1] >> 16);
                block[3] = (char) encoded[CryptoUtils.index + 1];
                CryptoUtils.left = (block[0] << 16) + block[1];
                CryptoUtils.right = (block[2] << 16) + block[3];
                // reverseArray is called once before and once after each block, so every block
                // starts after an even number of calls on keys.
                CryptoUtils.reverseArray(keys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs a round key into left, mixes left through tableMix into
                    // right and then swaps the halves.
                    CryptoUtils.left ^= keys[round];
                    CryptoUtils.right = CryptoUtils.tableMix(CryptoUtils.left) ^ CryptoUtils.right;
                    int aState = CryptoUtils.left;
                    CryptoUtils.left = CryptoUtils.right;
                    CryptoUtils.right = aState;
                }
                // This swap cancels the one made in the last round, before keys 16 and 17 are
                // XORed into the halves.
                int finalA = CryptoUtils.left;
                CryptoUtils.left = CryptoUtils.right;
                CryptoUtils.right = finalA;
                CryptoUtils.right ^= keys[16];
                CryptoUtils.left ^= keys[17];
                block[0] = (char) (CryptoUtils.left >>> 16);
                block[1] = (char) CryptoUtils.left;
                block[2] = (char) (CryptoUtils.right >>> 16);
                block[3] = (char) CryptoUtils.right;
                CryptoUtils.reverseArray(keys);
                output[CryptoUtils.index << 1] = block[0];
                output[(CryptoUtils.index << 1) + 1] = block[1];
                output[(CryptoUtils.index << 1) + 2] = block[2];
                output[(CryptoUtils.index << 1) + 3] = block[3];
                CryptoUtils.index += 2;
            }
            // Only the first length characters are kept, which trims the padding of the last
            // block.
            str = new String(output, 0, length);
        }
        return str;
    }

    private static String decodeCharString(int seedOffset, char seedChar, String seed, String key, String encoded) {
        // A null encoded, key or seed string leads to a NullPointerException below, and key and
        // seed need at least four characters each because slots 0 to 3 are indexed.
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        String result;
        synchronized (CharMixState.lock) {
            char[] keyState = keyChars.clone();
            char[] seedState = seedChars.clone();
            // Only slot 0 of the key copy and slot 2 of the seed copy take the call-site
            // arguments, so two call sites that share a key string still decode differently.
            keyState[0] = (char) (seedChar ^ keyState[0]);
            seedState[2] += (char) seedOffset;
            int length = encodedChars.length;
            char[] output = new char[length];
            CharMixState.position = 0;
            while (CharMixState.position < length) {
                int nextIndex = (CharMixState.position + 2) % 4;
                int targetIndex = (CharMixState.position + 3) % 4;
                // At position 0, this reads key slot 0 and seed slot 2 and then writes slot 3; the
                // slots rotate as position advances.
                CharMixState.value = (char) ((keyState[CharMixState.position % 4] * 32718 + seedState[nextIndex]) % 65535);
                // This line reads keyState[targetIndex] before the next line overwrites it, so
                // swapping the two lines would change every following character.
                seedState[targetIndex] = (char) ((keyState[targetIndex] * 32718 + seedState[nextIndex]) / 65535);
                keyState[targetIndex] = CharMixState.value;
                int current = CharMixState.position;
                char encodedChar = encodedChars[CharMixState.position];
                // The output character is the new key value XORed with the encoded character and
                // the three static mix values, so the output has exactly as many characters as
                // encoded.
                output[current] = (char) (int) (keyState[targetIndex] ^ encodedChar ^ mixKeyLong ^ mixKeyInt ^ mixKeyChar);
                CharMixState.position++;
            }
            result = new String(output);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
