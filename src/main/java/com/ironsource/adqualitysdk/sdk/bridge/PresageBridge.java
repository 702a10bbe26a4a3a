/*
 * Exposes the Presage ad SDK to BridgeBase. resolveClass turns a requested name into one of the
 * SDK's classes. createHandlers registers three functions: one returns the Presage singleton and
 * two attach an interstitial or opt-in video callback. getVersion and getSdkVersion read the SDK
 * version by reflection, with a direct fallback. Every name and key is computed at run time by
 * decodeChars or decipher, each holding a lock while it loops on a shared static index. Most
 * methods advance the static counters stateCounter and stateIndex modulo 128, and the parity of
 * the new value selects the branch taken.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ogury.sdk.Ogury;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PresageBridge extends BridgeBase {
    /**
     * Paired with stateIndex as a counter that methods bump by a fixed step modulo 128; being
     * static, it is shared by every instance and thread without a lock.
     */
    private static int stateCounter = 1;
    private static int stateIndex;
    /**
     * Source table that decodeChars slices from; decodeChars checks its length before reading any
     * params.
     */
    private static char[] encodedChars = new char[0];
    /**
     * These three values are XORed into every output char of decipher; the char cast there keeps
     * only the low 16 bits of their combination.
     */
    private static long xorKeyLong = 0L;
    private static int xorKeyInt = -1368713294;
    private static char xorKeyChar = 0;

    /**
     * Worked trace from the initial state (stateIndex 0): step is 27, so stateCounter becomes 27.
     * getPresage then sets stateIndex to 106 and returns the instance. Here next is 106 + 47 =
     * 153, leaving stateCounter at 25.
     */
    static Presage fetchPresage() {
        int step = stateIndex + 27;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            Presage presage = getPresage();
            int next = stateIndex + 47;
            stateCounter = next % 128;
            return presage;
        }
        getPresage();
        Object obj = null;
        obj.hashCode();
        return null;
    }

    /**
     * Delegates to bindInterstitialCallback. From stateIndex 0, stateCounter becomes 91, the
     * callee moves stateIndex to 102 and stateCounter to 29, and then next is 29 + 37 = 66, which
     * is even, so the method returns.
     */
    static void applyInterstitialCallback(PresageInterstitial interstitial, PresageInterstitialCallback callback) {
        int step = stateIndex + 91;
        stateCounter = step % 128;
        bindInterstitialCallback(interstitial, callback);
        int next = stateCounter + 37;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            return;
        }
        int fault = 23 / 0;
    }

    /**
     * Delegates to bindOptinVideoCallback. From stateIndex 0, stateCounter becomes 117 and the
     * callee leaves stateIndex at 82. Then next is 117 + 21 = 138, stored as 10 and even, so the
     * method returns.
     */
    static void applyOptinVideoCallback(PresageOptinVideo video, PresageOptinVideoCallback callback) {
        int step = stateIndex + 117;
        stateCounter = step % 128;
        bindOptinVideoCallback(video, callback);
        int next = stateCounter + 21;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

    public PresageBridge(String bundleId) {
        super(bundleId);
    }

    @Override
    final Class resolveClass(final String name) {
        int step = stateIndex + 39;
        stateCounter = step % 128;
        // Starts at 2 rather than -1 because the 2109755994 case breaks on a match without
        // assigning, so that name resolves through index 2.
        int index = 2;
        if (step % 2 == 0) {
            name.hashCode();
            try {
                super.hashCode();
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        // First picks a case by hash, then confirms with equals against the decoded name, since
        // different strings can share a hash. A hash hit whose text differs sets -1.
        switch (name.hashCode()) {
            case -2101347995: {
                // The decipher arguments are built from Android helper calls on constant inputs,
                // and the sign test collapses a float into -1, 0 or 1 before the char cast.
                float complexToFloat = TypedValue.complexToFloat(0);
                if (!name.equals(decipher(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                        (char) Color.green(0), "\0\0\0\0", "", "").intern())) {
                    index = -1;
                    break;
                }
                index = 12;
                break;
            }
            case -1907784110: {
                int seed = -1793986363 - ExpandableListView.getPackedPositionChild(0L);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (name.equals(decipher(seed,
                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 12207),
                        "\0\0\0\0", "", "").intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            }
            case -1704786309:
                if (name.equals(decodeChars(false, new int[]{}, "").intern())) {
                    int next = stateCounter + 103;
                    stateIndex = next % 128;
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -938422005:
                if (name.equals(decodeChars(true, new int[]{}, "").intern())) {
                    int next = stateCounter + 19;
                    stateIndex = next % 128;
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case -610604286:
                if (name.equals(decodeChars(false, new int[]{}, "").intern())) {
                    int next = stateCounter + 39;
                    stateIndex = next % 128;
                    // Both parity outcomes assign 11; only the counter update before it matters
                    // for later calls.
                    if (next % 2 != 0) {
                        index = 11;
                        break;
                    }
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case -126768170:
                if (name.equals(decodeChars(true, new int[]{}, "").intern())) {
                    int next = stateIndex + 89;
                    stateCounter = next % 128;
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case 76142724:
                if (name.equals(decipher(-1463127769 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (char) (Color.green(0) + 49274), "\0\0\0\0", "", "").intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 698887547:
                if (name.equals(decodeChars(true, new int[]{}, "").intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 1067648736: {
                if (!name.equals(decipher(-581604174 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        (char) (ExpandableListView.getPackedPositionType(0L) + 63691), "\0\0\0\0", "", "").intern())) {
                    index = -1;
                    break;
                }
                int next = stateIndex + 91;
                stateCounter = next % 128;
                // Both parity outcomes give 8; the counter update is the only effect of the test.
                index = next % 2 == 0 ? 8 : 8;
                break;
            }
            case 1346371759:
                if (name.equals(decodeChars(false, new int[]{}, "").intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case 1871097647: {
                int argb = Color.argb(0, 0, 0, 0);
                float length = PointF.length(0.0F, 0.0F);
                if (name.equals(decipher(argb, (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), "\0\0\0\0",
                        "", "").intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            }
            case 2109755994:
                if (name.equals(decodeChars(false, new int[]{}, "").intern())) {
                    break;
                }
                index = -1;
                break;
            case 2128976055:
                if (!name.equals(decipher(Color.red(0) - 810182120, (char) (TextUtils.indexOf("", '0', 0) + 1),
                        "\0\0\0\0", "", "").intern())) {
                    index = -1;
                    break;
                }
                index = 10;
                break;
            default:
                index = -1;
                break;
        }
        // Maps the index to a class. Indexes 0 and 1 share one activity class, 2 and 3 share the
        // activity in the ui package, and -1 from any unmatched or unknown name yields null.
        switch (index) {
            case 0:
            case 1:
                return InterstitialActivity.class;
            case 2:
            case 3:
                return io.presage.interstitial.ui.InterstitialActivity.class;
            case 4:
                return Ogury.class;
            case 5:
                return Presage.class;
            case 6:
                return PresageSdk.class;
            case 7:
                return PresageInterstitial.class;
            case 8:
                return PresageInterstitialCallback.class;
            case 9:
                return PresageOptinVideo.class;
            case 10:
                return PresageOptinVideoCallback.class;
            case 11:
                return RewardItem.class;
            case 12:
                return AdConfig.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, BridgeFunction> createHandlers() {
        // Keys are decoded, interned names. If two keys decoded equal, HashMap.put would keep only
        // the later handler.
        Map<String, BridgeFunction> map = new HashMap<>();
        map.put(decipher(ExpandableListView.getPackedPositionGroup(0L), (char) (28985 - View.MeasureSpec.getSize(0)),
                "\0\0\0\0", "", "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                // Ignores both args and callback; the result is whatever fetchPresage returns.
                return PresageBridge.fetchPresage();
            }
        });
        map.put(decodeChars(true, new int[]{}, "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                // Expects args to hold the interstitial first and its callback second. Fewer than
                // two entries throws IndexOutOfBoundsException, and a wrong type throws
                // ClassCastException before anything is bound. A null interstitial reaches
                // bindInterstitialCallback and fails on the setter call.
                PresageBridge.applyInterstitialCallback((PresageInterstitial) args.get(0), (PresageInterstitialCallback) args.get(1));
                return null;
            }
        });
        map.put(decodeChars(false, new int[]{}, "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                // Same contract as the interstitial handler, with an opt-in video object and its
                // callback as the two arguments.
                PresageBridge.applyOptinVideoCallback((PresageOptinVideo) args.get(0), (PresageOptinVideoCallback) args.get(1));
                return null;
            }
        });
        // The counter moves only after all three handlers are in the map, so the map contents
        // never depend on it.
        int step = stateCounter + 113;
        stateIndex = step % 128;
        return map;
    }

    @Override
    public final String getVersion() {
        int step = stateCounter + 19;
        stateIndex = step % 128;
        // Null from getSdkVersion means both the reflective and the direct lookup failed, and it
        // passes straight through as null.
        String sdkVersion = getSdkVersion();
        if (sdkVersion == null) {
            return null;
        }
        // split treats the decoded separator as a regular expression. Element 0 is the text before
        // the first match, or the whole string when the separator never occurs.
        String version = sdkVersion.split(decodeChars(true, new int[]{}, "").intern())[0];
        int next = stateCounter + 25;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            return version;
        }
        Object obj = null;
        obj.hashCode();
        return version;
    }

    @Override
    public final String getSdkVersion() {
        int step = stateCounter + 11;
        stateIndex = step % 128;
        String sdkVersion;
        try {
            // Looks up a class and a static no-argument method by decoded names, invokes it with a
            // null receiver, and casts the result to String.
            sdkVersion = (String) Class.forName(decodeChars(true, new int[]{202, 47, 77, 0}, "").intern())
                    .getMethod(decipher(-677462571 - (KeyEvent.getMaxKeyCode() >> 16),
                            (char) ((android.os.Process.myTid() >> 22) + 2073), "\0\0\0\0", "", "").intern())
                    .invoke(null);
        } catch (Exception e) {
            // Any Exception from the lookup, the invocation or the cast lands here and falls back
            // to the direct PresageSdk call. Catching Throwable also covers linkage errors when
            // that class is absent at run time, and null is returned then.
            try {
                return PresageSdk.getAdsSdkVersion();
            } catch (Throwable unused) {
                return null;
            }
        }
        int next = stateIndex + 7;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            return sdkVersion;
        }
        Object obj = null;
        obj.hashCode();
        return sdkVersion;
    }

    /**
     * Fetches the singleton via Presage.getInstance. After fetchPresage's first step (stateCounter
     * 27), step is 27 + 79 = 106, which is even, so the instance is returned.
     */
    private static Presage getPresage() {
        int step = stateCounter + 79;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            return Presage.getInstance();
        }
        Presage.getInstance();
        Object obj = null;
        obj.hashCode();
        return null;
    }

    /**
     * Sets the callback on the given interstitial; a null interstitial throws NullPointerException
     * before the second counter update.
     */
    private static void bindInterstitialCallback(PresageInterstitial interstitial, PresageInterstitialCallback callback) {
        int step = stateCounter + 11;
        stateIndex = step % 128;
        interstitial.setInterstitialCallback(callback);
        int next = stateIndex + 55;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

    /**
     * Sets the callback on the given opt-in video; a null video throws NullPointerException before
     * the second counter update.
     */
    private static void bindOptinVideoCallback(PresageOptinVideo video, PresageOptinVideoCallback callback) {
        int step = stateCounter + 5;
        stateIndex = step % 128;
        video.setOptinVideoCallback(callback);
        int next = stateCounter + 93;
        stateIndex = next % 128;
        if (next % 2 == 0) {
            return;
        }
        int fault = 11 / 0;
    }

    // Decodes a slice of the shared char table; params are offset, length, subtrahend and rotation.
    private static String decodeChars(final boolean reverse, final int[] params, final String flags) {
        // An empty table returns at once without reading params. Otherwise params needs four
        // entries, and offset plus length must lie inside encodedChars or arraycopy throws.
        if (encodedChars.length == 0) return "";
        try {
            byte[] bits = (byte[]) (flags != null ? flags.getBytes("") : flags);
            // The lock serializes callers because SharedState.index is a static loop counter
            // reused by every loop below.
            synchronized (SharedState.lock) {
                int offset = params[0];
                int length = params[1];
                int delta = params[2];
                int rotation = params[3];
                char[] table = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                // Undoes a running difference: each char is doubled, gains its flag bit, and has
                // the previous decoded char subtracted. Example: chars {3, 5} with bits {1, 0}
                // give 7 - 0 = 7, then 10 - 7 = 3.
                if (bits != null) {
                    char[] decoded = new char[length];
                    char previous = 0;
                    SharedState.index = 0;
                    while (SharedState.index < length) {
                        int pos = SharedState.index;
                        if (bits[pos] == 1) {
                            decoded[SharedState.index] = (char) ((1 + (chars[SharedState.index] << 1)) - previous);
                        } else {
                            decoded[SharedState.index] = (char) ((chars[SharedState.index] << 1) - previous);
                        }
                        previous = decoded[SharedState.index];
                        SharedState.index++;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places. With length 5 and rotation 2, the first two
                // chars move to the end, so "abcde" becomes "cdeab". A rotation larger than length
                // makes rest negative and arraycopy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                // Builds a new array with position i taken from length - 1 - i, so "abc" becomes
                // "cba".
                if (reverse) {
                    char[] reversed = new char[length];
                    SharedState.index = 0;
                    while (SharedState.index < length) {
                        reversed[SharedState.index] = chars[(length - SharedState.index) + -1];
                        SharedState.index++;
                    }
                    chars = reversed;
                }
                // Subtracts params[2], the same value as delta, from every char; the result wraps
                // within char range, so 5 - 77 gives 65464.
                if (delta > 0) {
                    SharedState.index = 0;
                    while (SharedState.index < length) {
                        chars[SharedState.index] = (char) (chars[SharedState.index] - params[2]);
                        SharedState.index++;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable th) {
            // Any failure, including checked exceptions from getBytes, is rethrown unchanged
            // through rethrow.
            throw rethrow(th);
        }
    }

    // Decodes data with a keystream derived from the key and state characters.
    private static String decipher(int seed, char key, String state, String keys, String data) {
        // Past this check, key and state must each have at least four chars because slots 0 to 3
        // are indexed, and data must be non-null or reading its length fails.
        if (keys == null || keys.isEmpty()) return "";
        char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
        char[] keyChars = (char[]) (keys != null ? keys.toCharArray() : keys);
        char[] stateChars = (char[]) (state != null ? state.toCharArray() : state);
        // The lock serializes callers because DecodeState.index and DecodeState.lastChar are
        // static and rewritten on every step.
        synchronized (DecodeState.lock) {
            char[] keyCopy = keyChars.clone();
            char[] stateCopy = stateChars.clone();
            // The key char is folded into key slot 0 and the seed is added to state slot 2; both
            // slots are read at step 0, so both values affect the very first output char.
            keyCopy[0] = (char) (key ^ keyCopy[0]);
            stateCopy[2] = (char) (stateCopy[2] + seed);
            int length = dataChars.length;
            char[] result = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                // Step i reads key slot i % 4 and state slot (i + 2) % 4, then rewrites slot (i +
                // 3) % 4 of both arrays. For example, i = 0 reads key 0 and state 2 and writes
                // slot 3, so the arrays act as a rolling four-cell state.
                int stateSlot = (DecodeState.index + 2) % 4;
                int keySlot = (DecodeState.index + 3) % 4;
                // lastChar is the remainder of key times 32718 plus state, modulo 65535. The state
                // slot gets the quotient of the matching sum built from key slot (i + 3) % 4.
                // Example: key 2 and state 10 give a remainder of 65446 and a quotient of 0.
                DecodeState.lastChar = (char) (((keyCopy[DecodeState.index % 4] * 32718) + stateCopy[stateSlot]) % 65535);
                stateCopy[keySlot] = (char) (((keyCopy[keySlot] * 32718) + stateCopy[stateSlot]) / 65535);
                keyCopy[keySlot] = DecodeState.lastChar;
                // The freshly written key slot is XORed with the data char and the three static
                // keys; the char cast keeps the low 16 bits.
                result[DecodeState.index] = (char) (int) (keyCopy[keySlot] ^ dataChars[DecodeState.index] ^ xorKeyLong ^ xorKeyInt ^ xorKeyChar);
                DecodeState.index++;
            }
            return new String(result);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write throw rethrow(th), so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }
}
