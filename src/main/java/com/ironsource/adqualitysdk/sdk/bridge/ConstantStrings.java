/*
 * Holds string constants: a set of public fields filled at class load by passing encoded char data
 * through one of two private decoders, plus plain literal key names. Static initialization runs
 * top to bottom. The first static block loads four key chars and a long key, then each decoded
 * field calls decodeWithTea or decodeWithXor and interns the result. decodeWithTea walks char
 * pairs under CounterState's lock, while decodeWithXor runs chars through
 * CharShuffler.shuffleChars and then a per-position XOR under CharShuffler's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ConstantStrings {
    private static int index = 1;
    /**
     * Four 16-bit key chars used only by decodeWithTea: A and C mix into each v1 update, D and B
     * into each v0 update.
     */
    private static char keyCharA;
    private static char keyCharB;
    private static char keyCharC;
    private static char keyCharD;
    /**
     * 64-bit key used only by decodeWithXor; it is handed whole to CharShuffler.shuffleChars, but
     * in the XOR step only the low 16 bits of offset * decodeKey survive the char cast.
     */
    private static long decodeKey;
    static {
        // Must run before the field initializers below: Java runs static initializers in textual
        // order, so without this call the decoders would read zeroed keys.
        initKeys();
    }

    /**
     * Each decoded field is computed once at class load. The second argument is built from Android
     * framework calls. For decodeWithTea it is the output length, and for decodeWithXor it is the
     * value handed to CharShuffler.shuffleChars. intern() makes equal results share one String
     * instance.
     */
    public static String decodedText01 = decodeWithTea("", 11 - android.text.TextUtils.getOffsetAfter("", 0)).intern();
    public static String decodedText02 = decodeWithXor("", android.view.View.combineMeasuredStates(0, 0)).intern();
    public static String decodedText03 = decodeWithTea("", 3 + Long.signum(android.os.Process.getElapsedCpuTime())).intern();
    public static String decodedText04 = decodeWithXor("", android.text.TextUtils.getOffsetAfter("", 0)).intern();
    public static String decodedText05 = decodeWithXor("", android.text.TextUtils.indexOf("", "", 0)).intern();
    public static String decodedText06 = decodeWithXor("", android.view.ViewConfiguration.getScrollDefaultDelay() >> 16).intern();
    public static String decodedText07 = decodeWithXor("", (-1) - (byte) android.view.KeyEvent.getModifierMetaStateMask()).intern();
    public static String decodedText08 = decodeWithXor("", 1 - Long.signum(android.os.Process.getElapsedCpuTime())).intern();
    public static String decodedText09 = decodeWithTea("", 9 + android.graphics.Color.green(0)).intern();
    public static String decodedText10 = decodeWithXor("", android.view.KeyEvent.getMaxKeyCode() >> 16).intern();
    public static String decodedText11 = decodeWithTea("", 6 + android.view.KeyEvent.keyCodeFromString("")).intern();
    public static String decodedText12 = decodeWithXor("", android.view.Gravity.getAbsoluteGravity(0, 0)).intern();
    public static String decodedText13 = decodeWithTea("", 6 - Long.compare(android.os.SystemClock.currentThreadTimeMillis(), -1L)).intern();
    public static String decodedText14 = decodeWithTea("", 5 - android.view.KeyEvent.keyCodeFromString("")).intern();
    public static String decodedText15 = decodeWithTea("", 5 - android.view.View.resolveSize(0,0)).intern();
    public static String decodedText16 = decodeWithXor("", 1 + android.text.TextUtils.indexOf("", '0')).intern();
    public static String decodedText17 = decodeWithTea("", 8 + android.view.View.resolveSize(0,0)).intern();
    public static String decodedText18 = decodeWithTea("", 8 - (android.view.ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
    public static String decodedText19 = decodeWithTea("", 6 - android.text.TextUtils.getOffsetAfter("", 0)).intern();
    public static String decodedText20 = decodeWithTea("", 7 - android.view.KeyEvent. getDeadChar(0, 0)).intern();
    public static String decodedText21 = decodeWithXor("", android.view.ViewConfiguration.getEdgeSlop() >> 16).intern();
    public static String decodedText22 = decodeWithXor("", android.widget.ExpandableListView.getPackedPositionGroup(0)).intern();
    public static String decodedText23 = decodeWithTea("", 7 - android.widget.ExpandableListView.getPackedPositionGroup(0)).intern();
    public static String decodedText24 = decodeWithXor("", 1 - (android.view.ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : (android.view.ViewConfiguration.getGlobalActionKeyTimeout() < 0 ? -1 : 1))).intern();
    public static String decodedText25 = decodeWithXor("", android.graphics.Color.blue(0)).intern();
    public static String decodedText26 = decodeWithXor("", android.view.View.MeasureSpec.getMode(0)).intern();
    public static String decodedText27 = decodeWithTea("", 6 + (android.view.ViewConfiguration.getScrollDefaultDelay() >> 16)).intern();
    public static String decodedText28 = decodeWithXor("", android.widget.ExpandableListView.getPackedPositionType(0)).intern();
    public static String decodedText29 = decodeWithXor("", (android.os.Process.getThreadPriority(0) + 20) >> 6).intern();
    public static String decodedText30 = decodeWithTea("", 4 + Long.signum(android.os.SystemClock.uptimeMillis())).intern();
    public static String decodedText31 = decodeWithTea("", 5 + android.view.KeyEvent.keyCodeFromString("")).intern();
    public static String decodedText32 = decodeWithXor("", android.view.ViewConfiguration.getTapTimeout() >> 16).intern();
    public static String decodedText33 = decodeWithTea("", 5 - android.view.KeyEvent.keyCodeFromString("")).intern();
    public static String decodedText34 = decodeWithXor("", (-1) - (android.widget.ExpandableListView.getPackedPositionForChild(0, 0) == 0 ? 0 : (android.widget.ExpandableListView.getPackedPositionForChild(0, 0) < 0 ? -1 : 1))).intern();
    public static String decodedText35 = decodeWithTea("", 8 - android.text.TextUtils.getTrimmedLength("")).intern();
    public static String decodedText36 = decodeWithXor("", 1 - (android.view.ViewConfiguration.getGlobalActionKeyTimeout() == 0 ? 0 : (android.view.ViewConfiguration.getGlobalActionKeyTimeout() < 0 ? -1 : 1))).intern();
    public static String decodedText37 = decodeWithXor("", android.view.ViewConfiguration.getJumpTapTimeout() >> 16).intern();
    public static String decodedText38 = decodeWithXor("", android.graphics.Color.argb(0, 0, 0, 0)).intern();
    public static String decodedText39 = decodeWithTea("", 10 - (android.os.Process.myTid() >> 22)).intern();
    public static String decodedText40 = decodeWithTea("", 11 + (android.view.ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern();
    public static String decodedText41 = decodeWithTea("", 11 + android.graphics.Color.blue(0)).intern();
    public static String decodedText42 = decodeWithTea("", 11 - (android.view.ViewConfiguration.getJumpTapTimeout() >> 16)).intern();
    public static String decodedText43 = decodeWithTea("", 11 + android.text.TextUtils.getOffsetBefore("", 0)).intern();
    public static String decodedText44 = decodeWithTea("", 13 - android.graphics.Color.alpha(0)).intern();
    public static String decodedText45 = decodeWithXor("", android.view.ViewConfiguration.getScrollBarFadeDuration() >> 16).intern();
    public static String decodedText46 = decodeWithTea("", 8 - (android.view.ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern();
    public static String decodedText47 = decodeWithXor("", android.text.TextUtils.getTrimmedLength("")).intern();
    public static String decodedText48 = decodeWithXor("", android.widget.ExpandableListView.getPackedPositionForGroup(0) == 0 ? 0 : (android.widget.ExpandableListView.getPackedPositionForGroup(0) < 0 ? -1 : 1)).intern();
    public static String decodedText49 = decodeWithXor("", android.view.View.MeasureSpec.makeMeasureSpec(0, 0)).intern();
    public static String decodedText50 = decodeWithTea("", 3 - android.graphics.Color.green(0)).intern();
    public static String decodedText51 = decodeWithTea("", 14 + (android.view.ViewConfiguration.getEdgeSlop() >> 16)).intern();
    public static String decodedText52 = decodeWithTea("", 9 - (android.media.AudioTrack.getMaxVolume() > 0.0f ? 1 : (android.media.AudioTrack.getMaxVolume() == 0.0f ? 0 : -1))).intern();
    public static String decodedText53 = decodeWithTea("", 4 - (android.media.AudioTrack.getMaxVolume() > 0.0f ? 1 : (android.media.AudioTrack.getMaxVolume() == 0.0f ? 0 : -1))).intern();
    public static String decodedText54 = decodeWithXor("", android.view.View.MeasureSpec.getSize(0)).intern();
    public static String decodedText55 = decodeWithTea("", 5 + android.text.TextUtils.indexOf("", '0')).intern();
    /**
     * These are literal compile-time constants, unlike the decoded fields above, so they can be
     * used in switch labels and are inlined into callers.
     */
    public static final String APP_ID = "appId";
    public static final String APP_KEY = "appKey";
    public static final String BATTERY_LEVEL = "batteryLevel";
    public static final String CAMPAIGN_ID = "campaignId";
    public static final String CARRIER = "carrier";
    public static final String DATA = "data";
    public static final String DEVICE_ID = "deviceId";
    public static final String DEVICE_MODEL = "deviceModel";
    public static final String JS_ERROR = "jsError";
    public static final String JS_ERROR_CODE = "jsErrorCode";
    public static final String JS_MSG = "jsMsg";
    public static final String LOCALE = "locale";
    public static final String NETWORK_TYPE = "networkType";
    public static final String OS_VERSION = "osVersion";
    public static final String PAGE_ERROR_VALUE = "pageErrorValue";
    public static final String PRIMARY_VALUE = "primaryValue";
    public static final String SCREEN_SIZE = "screenSize";
    public static final String SECONDARY_VALUE = "secondaryValue";
    public static final String SESSION_ID = "sessionId";
    public static final String STRIPPED_KEY = "strippedKey";
    public static final String TAGS_FILE = "tagsFile";
    public static final String TAGS_ORIGIN_URL = "tagsOriginUrl";
    public static final String TAGS_URL = "tagsUrl";
    public static final String TIMEZONE = "timezone";
    public static final String TOKEN = "token";
    public static final String URL_FLAG = "urlFlag";
    public static final String USER_AGENT = "userAgent";
    public static final String USER_ID = "userId";
    public static final String WINDOW_ATTACHED = "windowAttached";
    private static int seed = 0;

    static {
        int step = seed + 91;
        index = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    // Decrypts pairs of chars with 16 TEA-style rounds, keeping the first `length` chars.
    private static String decodeWithTea(String input, int length) {
        // Null or empty input returns an empty string before the lock is taken, so the shared
        // counter is left untouched.
        if (input == null || input.isEmpty()) return "";
        char[] chars = (input != null) ? input.toCharArray() : null;
        // CounterState.counter is a shared static used as the loop index, so the lock keeps
        // concurrent decodes from moving each other's position; it is reset to 0 at the start of
        // every call.
        synchronized (CounterState.counterLock) {
            char[] out = new char[chars.length];
            CounterState.counter = 0;
            int sum = 0xE370, delta = 0x9E37;
            // Input is consumed two chars per pass, so its length must be even; with an odd length
            // the read at chars[counter + 1] would run past the end.
            while (CounterState.counter < chars.length) {
                int v0 = chars[CounterState.counter];
                int v1 = chars[CounterState.counter + 1];
                // sum restarts at 0xE370 for every pair and drops by delta 0x9E37 each round, e.g.
                // 0xE370 - 0x9E37 = 0x4539 after round one. It stays an int, so from the second
                // round on it is negative.
                sum = 0xE370;
                int round = 0;
                while (round < 16) {
                    // Each round updates v1 first and then v0 using the new v1. The char casts
                    // keep both values in 16 bits, so the subtractions wrap modulo 65536.
                    v1 -= ((v0 + sum) ^ ((v0 << 4) + keyCharA) ^ ((v0 >>> 5) + keyCharC));
                    v1 = (char) v1;
                    v0 -= ((v1 + sum) ^ ((v1 << 4) + keyCharD) ^ ((v1 >>> 5) + keyCharB));
                    v0 = (char) v0;
                    sum -= delta;
                    round++;
                }
                out[CounterState.counter] = (char) v0;
                out[CounterState.counter + 1] = (char) v1;
                CounterState.counter += 2;
            }
            // Only the first length chars are kept, so length must lie between 0 and the input
            // length or the String constructor throws.
            return new String(out, 0, length);
        }
    }

    // XORs each char after the first four with one of those four and a position-based key; the first four are dropped.
    private static String decodeWithXor(String text, int bit) {
        // Null or empty input returns an empty string without taking the lock or calling the
        // shuffler.
        if (text == null || text.isEmpty()) return "";
        char[] arr = (text != null) ? text.toCharArray() : null;
        // position and offset are shared statics on CharShuffler, so the whole shuffle-and-XOR
        // sequence runs under its lock.
        synchronized (CharShuffler.lock) {
            // The shuffled array must hold at least four chars, since the result is read from
            // index 4 onward.
            char[] decoded = CharShuffler.shuffleChars(decodeKey, arr, bit);
            for (CharShuffler.position = 4; CharShuffler.position < decoded.length; CharShuffler.position++) {
                CharShuffler.offset = CharShuffler.position - 4;
                // Chars 0 to 3 act as a repeating four-char key and are never changed, because the
                // loop starts at 4. Position 4 (offset 0) is XORed only with decoded[0]. Position
                // 5 uses decoded[1] and (char) decodeKey. Position 9 uses decoded[1] and (char) (5
                // * decodeKey).
                decoded[CharShuffler.position] ^= decoded[CharShuffler.position % 4] ^ ((char) (CharShuffler.offset * decodeKey));

            }
            // Drops the four key chars, so a shuffled array of n chars yields a string of n - 4.
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    /**
     * Sets the fixed keys read by both decoders; a repeated call only rewrites the same values.
     */
    static void initKeys() {
        keyCharA = 11559;
        keyCharB = 18123;
        keyCharC = 58553;
        keyCharD = 21124;
        decodeKey = 2743496471268793310L;
    }
}
