/*
 * Describes the Smaato SDK to the bridge layer: its name, its class, a name pair, a version, and a
 * SmaatoAdapter built with a decoded bundle id. Every string comes from decode, which copies a
 * slice of encodedChars chosen by params and transforms it while holding SharedState.lock. Each
 * getter also advances the static branchSeed and branchState counters, which are shared across
 * calls without locking.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.core.SmaatoSdk;

/** SdkInfo of the Smaato SDK: present when SmaatoSdk is; its bridge is SmaatoAdapter. */
public final class SmaatoSdkInfo implements SdkInfo {
    // Counters advanced on every call; their parity selects the trap branches.
    private static int branchSeed = 1;
    private static int branchState;
    private static char[] encodedChars = {};

    @Override
    public final String getSdkName() {
        int step = branchState + 89;
        branchSeed = step % 128;
        int stepParity = step % 2;
        String name = decode(true, new int[]{}, "").intern();
        int nextStep = branchSeed + 33;
        branchState = nextStep % 128;
        if (!(nextStep % 2 != 0)) {
            return name;
        }
        int trap = 21 / 0;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int step = branchState + 45;
        branchSeed = step % 128;
        Class<SmaatoSdk> cls;
        if (step % 2 != 0) {
            cls = SmaatoSdk.class;
        } else {
            cls = SmaatoSdk.class;
            int trap = 4 / 0;
        }
        return cls;
    }

    @Override
    public final Request.NamePair getNamePair() {
        Request.NamePair namePair = new Request.NamePair(decode(false, new int[]{}, "").intern(),
                decode(false, new int[]{}, "").intern());
        int step = branchSeed + 55;
        branchState = step % 128;
        if (step % 2 != 0) {
            int trap = 88 / 0;
        }
        return namePair;
    }

    @Override
    public final BridgeBase createBridge() {
        SmaatoAdapter smaatoAdapter = new SmaatoAdapter(decode(true, new int[]{}, "").intern());
        int step = branchSeed + 21;
        branchState = step % 128;
        if (step % 2 == 0) {
            return smaatoAdapter;
        }
        throw null;
    }

    @Override
    public final String getVersion() {
        int step = branchSeed + 59;
        branchState = step % 128;
        String version = (step % 2 != 0 ? decode(false, new int[]{}, "") : decode(true, new int[]{}, "")).intern();
        return version;
    }

    // Rebuilds a string from a slice of the char table: delta-decoding driven by the flag bytes,
    // then rotation, optional reversal and subtraction of the key.
    private static String decode(boolean reverse, int[] params, String flags) {
        // An empty params array returns before params[0..3] are read. Otherwise params must hold
        // offset, length, key and rotation, in that order.
        if (params.length == 0) return "";
        try {
            // If flags is null, the delta step below is skipped. If not, its bytes must be at
            // least length long.
            byte[] bytes = flags != null ? flags.getBytes("") : null;
            synchronized (SharedState.lock) {
                int offset = params[0];
                int length = params[1];
                int key = params[2];
                int rotation = params[3];
                char[] table = encodedChars;
                char[] chars = new char[length];
                // offset + length must lie within encodedChars, or arraycopy throws and the error
                // is rethrown unchanged.
                System.arraycopy(table, offset, chars, 0, length);
                if (bytes != null) {
                    char[] decoded = new char[length];
                    SharedState.index = 0;
                    char previous = 0;
                    while (SharedState.index < length) {
                        // Each char is doubled, one is added where its flag byte is 1, and the
                        // previous decoded char is subtracted. For example, chars 3,5 with flags
                        // 1,0 give 7, then 10 − 7 = 3.
                        decoded[SharedState.index] = (char) ((bytes[SharedState.index] == 1 ? (chars[SharedState.index] << 1) + 1 : chars[SharedState.index] << 1) - previous);
                        previous = decoded[SharedState.index];
                        SharedState.index++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // This rotates left by rotation places: with length 5 and rotation 2, abcde
                    // becomes cdeab. A rotation larger than length makes rest negative, and
                    // arraycopy then throws.
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    SharedState.index = 0;
                    while (SharedState.index < length) {
                        reversed[SharedState.index] = chars[(length - SharedState.index) - 1];
                        SharedState.index++;
                    }
                    chars = reversed;
                }
                if (key > 0) {
                    SharedState.index = 0;
                    while (SharedState.index < length) {
                        // Subtracts the key from every char, wrapping within the char range. For
                        // example, 'd' with key 3 becomes 'a'.
                        chars[SharedState.index] = (char) (chars[SharedState.index] - params[2]);
                        SharedState.index++;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T erases to Throwable, so the original exception, checked or not, is thrown
     * unchanged. The RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
