/*
 * Runs for an activity-destroy listener: when the listener's reporter has its reported flag set,
 * the task stores a string built by decipherText into that reporter's device parameters and then
 * clears the flag. The static counters stateC and stateD are stepped on each run, and at the
 * parity check both arms do the same work. decipherText holds SharedState.lock for its whole
 * transform because it uses the shared SharedState.index as its loop counter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DestroyReportTask extends Task {
    private static int stateC = 1;
    private static int stateD;
    private static char[] charData = {};
    /**
     * Listener set once by the constructor; its reporter field supplies both the flag and the
     * device parameters.
     */
    private ActivityDestroyListener owner;

    DestroyReportTask(ActivityDestroyListener activityListener) {
        this.owner = activityListener;
    }

    @Override
    public final void execute() throws Exception {
        int step = stateC + 69;
        stateD = step % 128;
        // The 56/40 selection goes on only when isReported returns true.
        if ((RevenueReporter.isReported(this.owner.reporter) ? 56 : 40) != 40) {
            int next = stateC + 25;
            stateD = next % 128;
            DeviceParams deviceParams;
            String decipherText;
            if ((next % 2 != 0 ? 22 : 72) != 22) {
                deviceParams = RevenueReporter.getDeviceParams(this.owner.reporter);
                decipherText = decipherText(true, new int[]{}, "");
            } else {
                deviceParams = RevenueReporter.getDeviceParams(this.owner.reporter);
                decipherText = decipherText(true, new int[]{}, "");
            }
            deviceParams.store(decipherText.intern());
            // Clearing the flag after the store means a later run skips the store until something
            // sets the flag again.
            RevenueReporter.setReported(this.owner.reporter, false);
        }
        int after = stateD + 37;
        stateC = after % 128;
    }

    /**
     * params hold start, count, delta and rotation in that order; the slice is copied, optionally
     * unpacked, rotated left, optionally reversed, then shifted down by delta.
     */
    private static String decipherText(boolean reverse, int[] params, String bitText) {
        if (charData.length == 0) return "";
        try {
            byte[] bytes = bitText != null ? bitText.getBytes("") : null;
            String result;
            synchronized (SharedState.lock) {
                int start = params[0];
                int count = params[1];
                int delta = params[2];
                int rotation = params[3];
                char[] chars = new char[count];
                // start plus count must fit inside charData; otherwise the copy throws, and the
                // catch passes that exception on unchanged.
                System.arraycopy(charData, start, chars, 0, count);
                if (bytes != null) {
                    char[] unpacked = new char[count];
                    SharedState.index = 0;
                    char previous = '\0';
                    while (SharedState.index < count) {
                        if (bytes[SharedState.index] == 1) {
                            // Each char becomes twice its value plus the bit, minus the previous
                            // result; for example, char 5 with bit 1 after previous 3 gives 10 + 1
                            // - 3 = 8.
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
                    char[] copy = new char[count];
                    System.arraycopy(chars, 0, copy, 0, count);
                    // This is a left rotation: with count 5 and rotation 2, "abcde" becomes
                    // "cdeab".
                    int split = count - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[count];
                    SharedState.index = 0;
                    while (SharedState.index < count) {
                        reversed[SharedState.index] = chars[(count - SharedState.index) - 1];
                        SharedState.index++;
                    }
                    chars = reversed;
                }
                if (delta > 0) {
                    for (SharedState.index = 0; SharedState.index < count; SharedState.index++) {
                        // Subtraction wraps as a char; for example, 'd' (100) with delta 3 becomes
                        // 'a' (97).
                        chars[SharedState.index] = (char) (chars[SharedState.index] - params[2]);
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the original throwable propagate unchanged, and the return type
        // lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
