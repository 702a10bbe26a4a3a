/*
 * Describes the bridged SDK whose entry class is MaioAds: its name, class, name pair, version and
 * a new MaioAdapter as its bridge. The strings come from decode, which slices the shared char
 * table encodedChars and transforms the slice. Every accessor also advances the static counters
 * branchState and branchSeed modulo 128 and branches on their parity, so the counters are shared
 * by all instances and by every call order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import jp.maio.sdk.android.MaioAds;

/** SdkInfo of the Maio SDK: present when MaioAds is; its bridge is MaioAdapter. */
public final class MaioSdkInfo implements SdkInfo {
    // Counters advanced on every call; their parity selects the trap branches.
    private static int branchState;
    private static int branchSeed = 1;
    /**
     * Char table that decode slices by offset and length; a slice that runs past its end makes
     * arraycopy throw IndexOutOfBoundsException.
     */
    private static char[] encodedChars = {};

    @Override
    public final String getSdkName() {
        // Counters stay in 0..127 because each new value is taken modulo 128; with branchState 0
        // the step is 43, so branchSeed becomes 43.
        int step = branchState + 43;
        branchSeed = step % 128;
        int stepParity = step % 2;
        // An empty params array makes decode return at its first check, before any charset lookup
        // or table read.
        String name = decode(false, new int[]{}, "").intern();
        int nextStep = branchState + 99;
        branchSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int step = branchState + 73;
        int seed = step % 128;
        branchSeed = seed;
        Class<MaioAds> cls;
        // Both branches assign MaioAds.class; with branchState 0 the step is 73, which is odd, so
        // the first branch runs and branchState then becomes (73 + 21) % 128 = 94.
        if (step % 2 != 0) {
            cls = MaioAds.class;
        } else {
            cls = MaioAds.class;
            int trap = 83 / 0;
        }
        seed += 21;
        branchState = seed % 128;
        int seedParity = seed % 2;
        return cls;
    }

    @Override
    public final Request.NamePair getNamePair() {
        // The second string of the pair goes through decode with reverse set, so its chars are
        // emitted in reverse order.
        Request.NamePair namePair = new Request.NamePair(decode(false, new int[]{}, "").intern(),
                decode(true, new int[]{}, "").intern());
        int step = branchState + 45;
        branchSeed = step % 128;
        int stepParity = step % 2;
        return namePair;
    }

    @Override
    public final BridgeBase createBridge() {
        // Unlike the other accessors, this one reads branchSeed and writes branchState, so it
        // moves the counters in the opposite direction.
        MaioAdapter maioAdapter = new MaioAdapter(decode(false, new int[]{}, "").intern());
        int step = branchSeed + 87;
        branchState = step % 128;
        if (step % 2 != 0) {
            int trap = 23 / 0;
        }
        return maioAdapter;
    }

    @Override
    public final String getVersion() {
        int step = branchState + 67;
        branchSeed = step % 128;
        int stepParity = step % 2;
        String version = decode(false, new int[]{}, "").intern();
        int nextStep = branchSeed + 21;
        branchState = nextStep % 128;
        int nextParity = nextStep % 2;
        return version;
    }

    // Rebuilds a string from a slice of the char table: delta-decoding driven by the flag bytes,
    // then rotation, optional reversal and subtraction of the key.
    private static String decode(boolean reverse, int[] params, String flags) {
        if (params.length == 0) return "";
        try {
            byte[] bytes = flags != null ? flags.getBytes("") : null;
            // The loop index lives in SharedState.index, so the whole decode holds
            // SharedState.lock; concurrent calls would otherwise overwrite each other's index
            // mid-loop.
            synchronized (SharedState.lock) {
                int offset = params[0];
                int length = params[1];
                int key = params[2];
                int rotation = params[3];
                char[] table = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bytes != null) {
                    char[] decoded = new char[length];
                    SharedState.index = 0;
                    char previous = 0;
                    while (SharedState.index < length) {
                        // Each output char is the table char doubled, plus 1 where the flag byte
                        // is 1, minus the previous output char; table chars 3 and 5 with flags 1
                        // and 0 give 7, then 10 - 7 = 3.
                        decoded[SharedState.index] = (char) ((bytes[SharedState.index] == 1 ? (chars[SharedState.index] << 1) + 1 : chars[SharedState.index] << 1) - previous);
                        previous = decoded[SharedState.index];
                        SharedState.index++;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab",
                // as the first two chars move to the end.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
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
                // Subtracts the key from every char, so a key of 3 turns 'd' into 'a'.
                if (key > 0) {
                    SharedState.index = 0;
                    while (SharedState.index < length) {
                        chars[SharedState.index] = (char) (chars[SharedState.index] - params[2]);
                        SharedState.index++;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable thrown) {
            // Any failure, including a checked charset exception, leaves through sneakyThrow
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
     * return type only lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
