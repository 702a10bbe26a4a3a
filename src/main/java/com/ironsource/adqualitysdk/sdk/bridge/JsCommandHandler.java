/*
 * Turns script arguments into a Task and hands it to TaskRunner in one of several scheduling
 * modes. createTask either passes through a Task already at position 0 or wraps a CommandFunction
 * and its trailing arguments in a CommandTask. Each of the six other public methods calls
 * createTask and then a different TaskRunner method, and the two delayed variants read their delay
 * through getDelayMillis. The static counters flowCounter and flowIndex are rewritten on every
 * call, and the parity of sums with them picks between branches. When building a task fails,
 * decodeString supplies the logged message, working from encodedChars under SharedState's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class JsCommandHandler extends BaseCommand {

    /**
     * Read and written by every method with no synchronization. Its parity, after adding a
     * constant, selects branches such as createTask's slice offset.
     */
    private static int flowCounter = 1;
    private static int flowIndex = 0;
    /**
     * decodeString copies its source characters from this table, starting at params[0].
     */
    private static char[] encodedChars = {};
    
    /**
     * Returns args[0] as is when it is already a Task. Otherwise args[0] is taken as the
     * CommandFunction and the later entries become its arguments. Any exception is logged and
     * turns into a null result, which every caller passes straight on to TaskRunner.
     */
    public final Task createTask(CallContext context, List<Object> args, Environment environment) {
        int next = flowCounter + 97;
        flowIndex = next % 128;
        int parity = next % 2;
        try {
            // Both arms of the ternary run the same test, so the parity has no effect on the
            // outcome here.
            if (parity != 0 ? hasArg(args, 0, Task.class) : hasArg(args, 0, Task.class)) {
                int after = flowCounter + 29;
                flowIndex = after % 128;
                int afterParity = after % 2;
                return getArg(args, 0, Task.class);
            }
            CommandFunction command = getArg(args, 0, CommandFunction.class);
            List<Object> taskArgs;
            // With one or two arguments, everything after the function is passed on. For example,
            // [fn, 500] gives the task the arguments [500].
            if (args.size() <= 2) {
                taskArgs = sliceArgs(args, 1);

            } else {
                int later = flowCounter + 111;
                flowIndex = later % 128;
                int laterParity = later % 2;
                // With more than two arguments the slice starts at 2 or 4, depending on parity.
                // With flowCounter at 1, the sum is 112, which is even, so [fn, 250, a, b] yields
                // [a, b].
                if (laterParity != 0) {
                    taskArgs = sliceArgs(args, 4);
                } else {
                    taskArgs = sliceArgs(args, 2);
                }
                int last = flowCounter + 31;
                flowIndex = last % 128;
                int lastParity = last % 2;
            }
            // The environment and context travel with the task, so the function runs with them
            // whenever TaskRunner executes it.
            return new CommandTask(taskArgs, command, environment, context);
        } catch (Exception e) {
            // Logs under the context's tag instead of propagating the failure, so callers receive
            // null rather than an exception.
            DebugLogger.logError(context.getTag(), decodeString(false, new int[]{}, "").intern(), e);
            return null;
        }
    }

    /**
     * Builds the task and runs it immediately through TaskRunner.runSafely. The normal path
     * returns null.
     */
    public final Object executeSync(CallContext context, List<Object> args, Environment environment) {
        int next = flowCounter + 59;
        flowIndex = next % 128;
        if (!(next % 2 != 0)) {
            TaskRunner.runSafely(createTask(context, args, environment));
            int after = flowIndex + 73;
            flowCounter = after % 128;
            int afterParity = after % 2;
            return null;
        }
        TaskRunner.runSafely(createTask(context, args, environment));

        throw null;
    }

    /**
     * Same pattern as executeSync, except the task goes to TaskRunner.postToMain instead of
     * running in place.
     */
    public final Object executeAsync(CallContext context, List<Object> args, Environment environment) {
        int next = flowCounter + 5;
        flowIndex = next % 128;
        if (!(next % 2 != 0)) {
            TaskRunner.postToMain(createTask(context, args, environment));
            return null;
        }
        TaskRunner.postToMain(createTask(context, args, environment));

        throw null;
    }

    /**
     * Posts the task through TaskRunner.postDelayed, using the delay that getDelayMillis finds in
     * args.
     */
    public final Object scheduleRetry(CallContext context, List<Object> args, Environment environment) {
        int next = flowIndex + 109;
        flowCounter = next % 128;
        int parity = next % 2;
        TaskRunner.postDelayed(createTask(context, args, environment), getDelayMillis(args));
        int after = flowCounter + 49;
        flowIndex = after % 128;
        if ((after % 2 != 0)) {
            int trap = 10 / 0;
        }
        return null;
    }

    /**
     * Hands the task to TaskRunner.runOrPost. The normal path returns null.
     */
    public final Object invokeHandler(CallContext context, List<Object> args, Environment environment) {
        int next = flowIndex + 47;
        flowCounter = next % 128;
        if (!(next % 2 == 0)) {
            TaskRunner.runOrPost(createTask(context, args, environment));
            int after = flowCounter + 19;
            flowIndex = after % 128;
            int afterParity = after % 2;
            return null;
        }
        TaskRunner.runOrPost(createTask(context, args, environment));
        throw null;
    }

    /**
     * Queues the task with TaskRunner.postWorker and returns null.
     */
    public final Object sendResult(CallContext context, List<Object> args, Environment environment) {
        int next = flowIndex + 85;
        flowCounter = next % 128;
        int parity = next % 2;
        TaskRunner.postWorker(createTask(context, args, environment));
        int after = flowCounter + 81;
        flowIndex = after % 128;
        if ((after % 2 != 0)) {
            super.hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Like scheduleRetry, but the delayed task goes through TaskRunner.postWorkerDelayed.
     */
    public final Object cancelTask(CallContext context, List<Object> args, Environment environment) {
        int next = flowCounter + 7;
        flowIndex = next % 128;
        int parity = next % 2;
        TaskRunner.postWorkerDelayed(createTask(context, args, environment), getDelayMillis(args));
        int after = flowIndex + 105;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return null;
    }

    /**
     * Uses args[1] when it is an Integer. Otherwise, with three or more arguments, it reads index
     * 2 or 4 by parity, and with two or fewer it returns 0. For example, [fn, 250, x] gives 250,
     * while [fn, x] gives 0.
     */
    private static long getDelayMillis(List<Object> args) {
        Integer delay;
        int next = flowCounter + 81;
        flowIndex = next % 128;
        boolean hasSecondArg;
        // Both branches compute the same test, so the parity does not matter here.
        if ((next % 2 != 0)) {
            hasSecondArg = args.size() > 1;
        } else {
            hasSecondArg = args.size() > 1;
        }

        if (hasSecondArg && hasArg(args, 1, Integer.class)) {
            delay = getArg(args, 1, Integer.class);
        } else {
            if (args.size() <= 2) {
                return 0L;
            }
            int after = flowIndex + 71;
            flowCounter = after % 128;
            if (!(after % 2 == 0)) {
                delay = getArg(args, 2, Integer.class);
            } else {
                delay = getArg(args, 4, Integer.class);
            }
        }

        // The int is widened to the long that the delayed TaskRunner calls take.
        return delay.intValue();
    }

    // Decodes an obfuscated string from the encoded character table.
    private static String decodeString(boolean reverse, int[] params, String mask) {
        // params holds, in order, the start offset, the length, an amount subtracted from each
        // char and a rotation count. An empty array skips all decoding.
        if (params.length == 0) return "";
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String result;
            // Every loop below uses the static SharedState.index as its counter, so the whole
            // decode must hold SharedState.lock. A concurrent decode would otherwise corrupt the
            // shared index.
            synchronized (SharedState.lock) {
                int baseIndex = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];

                char[] source = encodedChars;
                char[] srcChars = new char[length];

                System.arraycopy(source, baseIndex, srcChars, 0, length);

                // Each output char is twice the input char minus the previous output char, plus
                // one where the mask byte is 1. For example, inputs 3,5 with mask 1,0 give 7 and
                // then 10-7=3. maskBytes must be at least length long.
                if (maskBytes != null) {
                    char[] decoded = new char[length];
                    SharedState.index = 0;
                    char prevChar = '\0';
                    while (SharedState.index < length) {
                        if (maskBytes[SharedState.index] == 1) {
                            decoded[SharedState.index] = (char) ((srcChars[SharedState.index] << 1) + 1 - prevChar);
                        } else {
                            decoded[SharedState.index] = (char) ((srcChars[SharedState.index] << 1) - prevChar);
                        }
                        prevChar = decoded[SharedState.index];
                        SharedState.index++;
                    }
                    srcChars = decoded;
                }
                // Rotates left by rotation places, moving the first rotation chars to the end. For
                // example, ABCDE with rotation 2 becomes CDEAB. rotation must not exceed length.
                if (rotation > 0) {
                    char[] shiftChars = new char[length];
                    System.arraycopy(srcChars, 0, shiftChars, 0, length);
                    int remaining = length - rotation;
                    System.arraycopy(shiftChars, 0, srcChars, remaining, rotation);
                    System.arraycopy(shiftChars, rotation, srcChars, 0, remaining);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    SharedState.index = 0;
                    while (SharedState.index < length) {
                        reversed[SharedState.index] = srcChars[length - SharedState.index - 1];
                        SharedState.index++;
                    }
                    srcChars = reversed;
                }
                // params[2] is the same value as shift, so every char is lowered by shift.
                if (shift > 0) {
                    SharedState.index = 0;
                    while (SharedState.index < length) {
                        srcChars[SharedState.index] = (char) (srcChars[SharedState.index] - params[2]);
                        SharedState.index++;
                    }
                }
                result = new String(srcChars);
            }
            return result;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping, because the cast to T is
     * erased. The RuntimeException return type lets callers write throw sneakyThrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T{
        throw (T) throwable;
    }

}
