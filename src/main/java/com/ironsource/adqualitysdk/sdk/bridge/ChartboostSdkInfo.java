/*
 * Implements SdkInfo for the SDK whose Chartboost class getSdkClass returns. The name, the name
 * pair, the version and the ChartboostBridge argument are built by decode from the private chars
 * table. decode applies mask unfolding, left rotation, optional reversal and subtraction in that
 * order, under SharedState.lock. The methods read one of counter and state and write the other, so
 * the branch a method takes depends on which methods ran before it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.chartboost.sdk.Chartboost;

public final class ChartboostSdkInfo implements SdkInfo {
    // Control-flow counters; they only steer which branch is taken.
    private static int counter;
    private static int state = 1;
    private static char[] chars = {};

    @Override
    public final String getSdkName() {
        // The parity of counter + 3 decides whether decode reverses; from a fresh start counter is
        // 0, next is 3, and the reversing call runs.
        int next = counter + 3;
        state = next % 128;
        return (next % 2 != 0
                ? decode(true, new int[]{},
                "")
                : decode(false, new int[]{},
                ""))
                .intern();
    }

    @Override
    public final Class getSdkClass() {
        // This method reads state but writes counter, which shifts the branches of later calls.
        // From state 1, next is 86 and nextCheck is 84, so counter ends at 84.
        int seed = state;
        int next = seed + 85;
        counter = next % 128;
        int parity = next % 2;
        Class<Chartboost> cls = Chartboost.class;
        int nextCheck = seed + 83;
        counter = nextCheck % 128;
        int checkParity = nextCheck % 2;
        return cls;
    }

    @Override
    public final Request.NamePair getNamePair() {
        Request.NamePair namePair = new Request.NamePair(decode(false, new int[]{},
                "").intern(),
                decode(true, new int[]{}, "").intern());
        // namePair is returned only when counter + 67 is odd, which means counter is even, as it
        // is at its starting value 0.
        int next = counter + 67;
        state = next % 128;
        if (next % 2 != 0) {
            return namePair;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final BridgeBase createBridge() {
        ChartboostBridge placementSettings = new ChartboostBridge(decode(false, new int[]{}, "").intern());
        int next = state + 21;
        counter = next % 128;
        int parity = next % 2;
        return placementSettings;
    }

    @Override
    public final String getVersion() {
        int next = counter + 125;
        state = next % 128;
        // From a fresh start, next is 125, so state becomes 125 and the non-reversing decode runs.
        // nextCheck is then 214, which is even, so version is returned and counter becomes 86.
        String version = (next % 2 != 0
                ? decode(false, new int[]{}, "")
                : decode(true, new int[]{}, "")).intern();
        int nextCheck = state + 89;
        counter = nextCheck % 128;
        if (nextCheck % 2 == 0) {
            return version;
        }
        try {
            int fault = 46 / 0;
            return version;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Builds a string from a slice of the char table: optional mask unfolding,
     * rotation, optional reversal and a final subtraction.
     * layout holds offset, length, shift and rotation.
     */
    private static String decode(boolean reverse, int[] layout, String mask) {
        if (layout.length == 0) return "";
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String result;
            // The lock is held because the loop index is the shared static SharedState.index.
            synchronized (SharedState.lock) {
                int offset = layout[0];
                int length = layout[1];
                int shift = layout[2];
                int rotation = layout[3];
                char[] table = chars;
                char[] buffer = new char[length];
                // offset + length must fit within chars, or arraycopy throws
                // IndexOutOfBoundsException, which is rethrown unchanged below.
                System.arraycopy(table, offset, buffer, 0, length);
                if (maskBytes != null) {
                    char[] unfolded = new char[length];
                    SharedState.index = 0;
                    char previous = '\0';
                    // Output i is 2 * input i + mask bit - output i-1. For example, inputs {4, 6}
                    // with bits {0, 1} give 8 and then 12+1-8 = 5. maskBytes needs at least length
                    // entries.
                    while (SharedState.index < length) {
                        if (maskBytes[SharedState.index] == 1) {
                            unfolded[SharedState.index] = (char) ((buffer[SharedState.index] << 1) + 1 - previous);
                        } else {
                            unfolded[SharedState.index] = (char) ((buffer[SharedState.index] << 1) - previous);
                        }
                        previous = unfolded[SharedState.index];
                        SharedState.index++;
                    }
                    buffer = unfolded;
                }
                // Rotates left: for WXYZ with rotation 1, the result is XYZW. A rotation above
                // length makes remaining negative, and arraycopy then throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(buffer, 0, copy, 0, length);
                    int remaining = length - rotation;
                    System.arraycopy(copy, 0, buffer, remaining, rotation);
                    System.arraycopy(copy, rotation, buffer, 0, remaining);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    SharedState.index = 0;
                    while (SharedState.index < length) {
                        reversed[SharedState.index] = buffer[length - SharedState.index - 1];
                        SharedState.index++;
                    }
                    buffer = reversed;
                }
                // Chars wrap modulo 65536, so a char smaller than shift ends up near 65535.
                if (shift > 0) {
                    SharedState.index = 0;
                    while (SharedState.index < length) {
                        buffer[SharedState.index] = (char) (buffer[SharedState.index] - layout[2]);
                        SharedState.index++;
                    }
                }
                result = new String(buffer);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure leaves the cast to T unchecked at runtime, so the original throwable propagates
        // unchanged.
        throw (T) thrown;
    }
}
