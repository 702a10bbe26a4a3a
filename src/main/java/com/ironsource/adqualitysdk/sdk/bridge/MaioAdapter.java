/*
 * Resolves requested class names to classes from the maio SDK, reports that SDK's version, and
 * builds one bridge handler. The handler passes its first argument through forwardListener and
 * setListener to MaioAds.setMaioAdsListener. Two static counters, branchCounter and branchSeed,
 * feed each other across calls, so which branch some calls take depends on the order of earlier
 * calls. decodeString supplies the names for both the resolver and the handler key. It builds them
 * from the static table through several steps applied in sequence.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioAdapter extends BridgeBase {
    // Counters that only steer the control flow.
    private static int branchCounter;
    private static int branchSeed = 1;
    /**
     * The source characters for decodeString, which copies slices out of it. When it has no
     * entries, every decodeString call returns an empty string.
     */
    private static char[] table = {};

    /**
     * This is the path the bridge handler uses to reach setListener, which is private; the counter
     * updates around the call do not change its effect.
     */
    static void forwardListener(MaioAdsListenerInterface listener) {
        int next = branchSeed + 111;
        branchCounter = next % 128;
        setListener(listener);
        int after = branchSeed + 77;
        branchCounter = after % 128;
    }

    public MaioAdapter(String bundleId) {
        super(bundleId);
    }

    @Override
    public final String getSdkVersion() {
        // The result is returned only when both sums are odd. For example, with branchCounter at
        // 0, next is 101 and after is 125, both odd, so the version is returned and branchSeed
        // becomes 125.
        int next = branchCounter + 101;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            String sdkVersion = MaioAds.getSdkVersion();
            int after = branchCounter + 125;
            branchSeed = after % 128;
            if (after % 2 != 0) {
                return sdkVersion;
            }
            ((MaioAdapter) null).superHashCode();
            throw null;
        }
        MaioAds.getSdkVersion();
        throw null;
    }

    @Override
    final Class resolveClass(String className) {
        int next = branchCounter + 39;
        branchSeed = next % 128;
        // Starts at 50 rather than -1. A branch that breaks without assigning a value therefore
        // falls to the default case of the second switch and returns null.
        int index = 50;
        switch (className.hashCode()) {
            case -1799290762:
                if (className.equals(decodeString(false, new int[]{}, "").intern())) {
                    int step = branchCounter + 11;
                    branchSeed = step % 128;
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case -1455130644: {
                if (!className.equals(decodeString(false, new int[]{}, "").intern())) {
                    index = -1;
                    break;
                }
                int step = branchSeed + 111;
                int state = branchCounter = step % 128;
                // An odd step gives 3, which resolves to HtmlBasedAdActivity, and an even step
                // gives 2, which resolves to AdFullscreenActivity, so the same name can resolve
                // differently depending on counter history.
                index = step % 2 != 0 ? 3 : 2;
                int after = state + 3;
                branchSeed = after % 128;
                break;
            }
            case -1303622385:
                if (className.equals(decodeString(false, new int[]{}, "").intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case -1069735125:
                if (className.equals(decodeString(false, new int[]{}, "").intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -278703286:
                if (className.equals(decodeString(true, new int[]{}, "").intern())) {
                    int step = branchCounter + 93;
                    branchSeed = step % 128;
                    // An even step leaves index at 50, so this name resolves to null on that call
                    // instead of to MaioAdsListener.
                    if (step % 2 == 0) {
                        break;
                    }
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 357386522:
                if (className.equals(decodeString(false, new int[]{}, "").intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 1819361677:
                if (className.equals(decodeString(true, new int[]{}, "").intern())) {
                    int step = branchCounter + 49;
                    branchSeed = step % 128;
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 1914325723:
                if (!className.equals(decodeString(false, new int[]{}, "").intern())) {
                    index = -1;
                    break;
                }
                index = 4;
                break;
            default:
                index = -1;
                break;
        }
        // Several indices share a class: 1 and 2 both give AdFullscreenActivity, and 3 and 4 both
        // give HtmlBasedAdActivity.
        switch (index) {
            case 0:
                return MaioAds.class;
            case 1:
            case 2:
                return AdFullscreenActivity.class;
            case 3:
            case 4: {
                Class<HtmlBasedAdActivity> activityClass = HtmlBasedAdActivity.class;
                int step = branchCounter + 89;
                branchSeed = step % 128;
                // The class is returned only when the counter sum is odd.
                if (step % 2 != 0) {
                    return activityClass;
                }
                throw null;
            }
            case 5:
                return MaioAdsInstance.class;
            case 6:
                return MaioAdsListener.class;
            case 7:
                return MaioAdsListenerInterface.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, BridgeFunction> createHandlers() {
        Map<String, BridgeFunction> handlers = new HashMap<>();
        // The handler reads only the first argument and casts it to MaioAdsListenerInterface. An
        // empty list or an argument of another type makes invoke throw.
        handlers.put(decodeString(false, new int[]{}, "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                MaioAdapter.forwardListener((MaioAdsListenerInterface) args.get(0));
                return null;
            }
        });
        int next = branchSeed + 43;
        branchCounter = next % 128;
        return handlers;
    }

    /**
     * This is the only place in this class that calls MaioAds.setMaioAdsListener; the counter work
     * around the call only advances the shared counters.
     */
    private static void setListener(MaioAdsListenerInterface listener) {
        int next = branchSeed + 79;
        branchCounter = next % 128;
        MaioAds.setMaioAdsListener(listener);
        int after = branchCounter + 125;
        branchSeed = after % 128;
        if (after % 2 != 0) {
            return;
        }
        int quotient = 34 / 0;
    }

    /**
     * params is read as offset, length, key and rotation, so it needs at least four entries. table
     * must hold offset + length characters, and flags, when non-null, must encode to at least
     * length bytes.
     */
    private static String decodeString(boolean reverse, int[] params, String flags) {
        if (table.length == 0) return "";
        byte[] bits;
        try {
            bits = flags != null ? flags.getBytes("") : null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
        // The shared SharedState index is reused by every loop, so the lock keeps concurrent
        // decodes from overwriting each other.
        synchronized (SharedState.lock) {
            int offset = params[0];
            int length = params[1];
            int key = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            if (bits != null) {
                char[] tmp = new char[length];
                SharedState.index = 0;
                char previous = 0;
                // Each output character is twice the input plus its bit, minus the previous output
                // character. For example, inputs 3 and 4 with bits 1 and 0 give 7, then 8 - 7 = 1.
                while (SharedState.index < length) {
                    if (bits[SharedState.index] == 1) {
                        tmp[SharedState.index] = (char) (((chars[SharedState.index] << 1) + 1) - previous);
                    } else {
                        tmp[SharedState.index] = (char) ((chars[SharedState.index] << 1) - previous);
                    }
                    previous = tmp[SharedState.index];
                    SharedState.index++;
                }
                chars = tmp;
            }
            // This rotates left, as in FyberAdapter, and runs before the reversal, so the order of
            // the steps changes the result.
            if (rotation > 0) {
                char[] tmp = new char[length];
                System.arraycopy(chars, 0, tmp, 0, length);
                System.arraycopy(tmp, 0, chars, length - rotation, rotation);
                System.arraycopy(tmp, rotation, chars, 0, length - rotation);
            }
            if (reverse) {
                char[] tmp = new char[length];
                SharedState.index = 0;
                while (SharedState.index < length) {
                    tmp[SharedState.index] = chars[(length - SharedState.index) - 1];
                    SharedState.index++;
                }
                chars = tmp;
            }
            // This step is skipped when key is zero or negative. Otherwise params[2], the same
            // value as key, is subtracted from every character.
            if (key > 0) {
                SharedState.index = 0;
                while (SharedState.index < length) {
                    chars[SharedState.index] = (char) (chars[SharedState.index] - params[2]);
                    SharedState.index++;
                }
            }
            return new String(chars);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
