/*
 * Implements SdkInfo for the SDK whose DTBAdRequest class getSdkClass returns. The name, both
 * name-pair parts, the version and the argument of the AmazonBidAdapter built by createBridge all
 * come from decode, which copies a slice of the private chars table and reshapes it. Each public
 * method derives a value from counter and uses its parity to pick a branch. counter is private and
 * never assigned in this class, so it stays 0 and each branch test resolves the same way on every
 * call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.amazon.device.ads.DTBAdRequest;

public final class AmazonSdkInfo implements SdkInfo {
    // Control-flow counters; they only steer which branch is taken.
    private static int counter;
    private static int state = 1;
    private static char[] chars = {};

    @Override
    public final String getSdkName() {
        // With counter at 0, next is 107 and nextCheck below is 95; nextCheck is odd, so the
        // interned string is returned.
        int next = counter + 107;
        state = next % 128;
        String decodeString = (next % 2 != 0 ? decode(true, new int[]{}, null)
                : decode(true, new int[]{}, null)).intern();
        int nextCheck = counter + 95;
        state = nextCheck % 128;
        if (nextCheck % 2 != 0) {
            return decodeString;
        }
        try {
            ((AmazonSdkInfo) null).superHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final Class getSdkClass() {
        // seed is 0, so next is 29 (odd) and nextCheck is 67 (odd), and the first branch returns
        // the DTBAdRequest class.
        int seed = counter;
        int next = seed + 29;
        state = next % 128;
        if (next % 2 != 0) {
            Class<DTBAdRequest> cls = DTBAdRequest.class;
            int nextCheck = seed + 67;
            state = nextCheck % 128;
            if (nextCheck % 2 != 0) {
                return cls;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        Class<DTBAdRequest> cls = DTBAdRequest.class;
        try {
            ((AmazonSdkInfo) null).superHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final Request.NamePair getNamePair() {
        Request.NamePair namePair = new Request.NamePair(decode(true, new int[]{},
                "").intern(),
                decode(true, new int[]{}, "").intern());
        int next = counter + 33;
        state = next % 128;
        int parity = next % 2;
        return namePair;
    }

    @Override
    public final BridgeBase createBridge() {
        AmazonBidAdapter amazonBidAdapter = new AmazonBidAdapter(decode(true, new int[]{}, "").intern());
        int next = counter + 47;
        state = next % 128;
        int parity = next % 2;
        return amazonBidAdapter;
    }

    @Override
    public final String getVersion() {
        int next = counter + 25;
        state = next % 128;
        int parity = next % 2;
        String decodeString = decode(true, new int[]{}, "").intern();
        // With counter at 0, nextCheck is 83, which is odd, so the decoded version is returned.
        int nextCheck = counter + 83;
        state = nextCheck % 128;
        if (nextCheck % 2 != 0) {
            return decodeString;
        }
        try {
            throw null;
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
            // The lock is required because the loop index is the static SharedState.index, which
            // two concurrent decodes would otherwise advance for each other.
            synchronized (SharedState.lock) {
                int offset = layout[0];
                int length = layout[1];
                int shift = layout[2];
                int rotation = layout[3];
                char[] table = chars;
                char[] buffer = new char[length];
                // offset + length must fit within chars, or arraycopy throws
                // IndexOutOfBoundsException, which the catch passes on unchanged.
                System.arraycopy(table, offset, buffer, 0, length);
                if (maskBytes != null) {
                    char[] unfolded = new char[length];
                    SharedState.index = 0;
                    char previous = '\0';
                    // Each output char is twice the input char, plus the mask bit, minus the
                    // previous output. For example, inputs {3, 5} with bits {1, 0} give 2*3+1-0 =
                    // 7 and then 2*5-7 = 3. Any byte other than 1 counts as 0, and maskBytes needs
                    // at least length entries.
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
                // Rotates left: for ABCDE with rotation 2, remaining is 3, AB moves to the tail
                // and CDE to the front, giving CDEAB.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(buffer, 0, copy, 0, length);
                    int remaining = length - rotation;
                    System.arraycopy(copy, 0, buffer, remaining, rotation);
                    System.arraycopy(copy, rotation, buffer, 0, remaining);
                }
                // Reversal runs after rotation, so the step order matters: CDEAB reversed is
                // BAEDC.
                if (reverse) {
                    char[] reversed = new char[length];
                    SharedState.index = 0;
                    while (SharedState.index < length) {
                        reversed[SharedState.index] = buffer[length - SharedState.index - 1];
                        SharedState.index++;
                    }
                    buffer = reversed;
                }
                // Subtracts shift (read again as layout[2]) from each char, so 100 becomes 97 with
                // shift 3; results below zero wrap modulo 65536.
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
        // The cast to T is erased and never checked at runtime, so the original throwable escapes
        // as is. The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
