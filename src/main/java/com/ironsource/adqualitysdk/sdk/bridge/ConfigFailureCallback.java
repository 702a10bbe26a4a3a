/*
 * Turns a failed config load into an init failure of the controller. ConfigManager's load task
 * calls onNoNetwork when there is no connection and onTimeout when fetching or applying the config
 * throws. Each handler passes the matching ISAdQualityInitError and a message built by decodeChars
 * to AdQualityController.onInitFailure. decodeChars runs under SharedState's lock because it
 * reuses SharedState.index as its loop counter. The static counters are stepped modulo 128 on each
 * call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

final class ConfigFailureCallback implements ConfigManager.ConfigCallback {
    private static int flowCounter = 1;
    private static int flowIndex = 0;
    private static char[] charTable = {};
    private ControllerInitTask initTask;

    ConfigFailureCallback(ControllerInitTask initTask) {
        this.initTask = initTask;
    }

    @Override
    public final void onTimeout() {
        flowIndex = (flowCounter + 19) % 128;
        // This path is reached by any exception from fetching or applying the config, not only a
        // timeout, and all of them are reported as CONFIG_LOAD_TIMEOUT.
        AdQualityController.onInitFailure(this.initTask.controller, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT, decodeChars(false, "", new int[0]).intern());
    }

    @Override
    public final void onNoNetwork() {
        flowCounter = (flowIndex + 53) % 128;
        // ConfigManager has already dropped the work held for the config before this call, so
        // nothing that waited on it will run.
        AdQualityController.onInitFailure(this.initTask.controller, ISAdQualityInitError.NO_NETWORK_CONNECTION, decodeChars(false, "", new int[0]).intern());
        int next = flowCounter + 123;
        flowIndex = next % 128;
        if ((next % 2 != 0 ? 34 : 0) != 0) {
            try {
                int trap = 65 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    // Decodes an encoded string constant from the shared character table.
    private static String decodeChars(boolean reverse, String bitString, int[] params) {
        // With an empty table there is nothing to copy, so the method returns before it reads
        // params.
        if (charTable.length == 0) return "";
        try {
            byte[] bits = bitString != null ? bitString.getBytes("") : null;
            String result;
            synchronized (SharedState.lock) {
                // params holds offset, length, shift and rotation in that order; the slice
                // starting at offset is copied, so offset plus length must fit inside the table.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bits != null) {
                    char[] unpacked = new char[length];
                    SharedState.index = 0;
                    char previous = '\0';
                    while (SharedState.index < length) {
                        // Each mask byte supplies a low bit: the output is twice the input, plus
                        // the bit, minus the previous output; for example, input 5 with bit 1
                        // after a previous 3 gives 10+1-3 = 8.
                        if (bits[SharedState.index] == 1) {
                            unpacked[SharedState.index] = (char) ((chars[SharedState.index] << 1) + 1 - previous);
                        } else {
                            unpacked[SharedState.index] = (char) ((chars[SharedState.index] << 1) - previous);
                        }
                        previous = unpacked[SharedState.index];
                        SharedState.index++;
                    }
                    chars = unpacked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // This is a left rotation: with length 5 and rotation 2, the chars abcde
                    // become cdeab.
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    SharedState.index = 0;
                    while (SharedState.index < length) {
                        reversed[SharedState.index] = chars[length - SharedState.index - 1];
                        SharedState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    SharedState.index = 0;
                    while (SharedState.index < length) {
                        // Every char is lowered by the shift; for example, 'd' with shift 3
                        // becomes 'a'.
                        chars[SharedState.index] = (char) (chars[SharedState.index] - params[2]);
                        SharedState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
