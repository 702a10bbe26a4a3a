package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class JsCommandHandler extends BaseCommand {

    private static int flowCounter = 1;
    private static int flowIndex = 0;
    private static char[] encodedChars = {};
    
    public final Task createTask(CallContext context, List<Object> args, Environment environment) {
        int i10 = flowCounter + 97;
        flowIndex = i10 % 128;
        int i11 = i10 % 2;
        try {
            if (i11 != 0 ? hasArg(args, 0, Task.class) : hasArg(args, 0, Task.class)) {
                int i16 = flowCounter + 29;
                flowIndex = i16 % 128;
                int i17 = i16 % 2;
                return (Task) getArg(args, 0, Task.class);
            }
            CommandFunction command = (CommandFunction) getArg(args, 0, CommandFunction.class);
            List<Object> taskArgs;
            if (args.size() <= 2) {
                taskArgs = sliceArgs(args, 1);

            } else {
                int i12 = flowCounter + 111;
                flowIndex = i12 % 128;
                int i13 = i12 % 2;
                if (i13 != 0) {
                    taskArgs = sliceArgs(args, 4);
                } else {
                    taskArgs = sliceArgs(args, 2);
                }
                int i14 = flowCounter + 31;
                flowIndex = i14 % 128;
                int i15 = i14 % 2;
            }
            return new JsCommandHandler$5(taskArgs, command, environment, context);
        } catch (Exception e) {
            DebugLogger.logError(context.getTag(), decodeString(false, new int[]{}, "").intern(), e);
            return null;
        }
    }

    public final Object executeSync(CallContext context, List<Object> args, Environment environment) {
        int i10 = flowCounter + 59;
        flowIndex = i10 % 128;
        if (!(i10 % 2 != 0)) {
            TaskRunner.runSafely(createTask(context, args, environment));
            int i11 = flowIndex + 73;
            flowCounter = i11 % 128;
            int i12 = i11 % 2;
            return null;
        }
        TaskRunner.runSafely(createTask(context, args, environment));

        throw null;
    }

    public final Object executeAsync(CallContext context, List<Object> args, Environment environment) {
        int i10 = flowCounter + 5;
        flowIndex = i10 % 128;
        if (!(i10 % 2 != 0)) {
            TaskRunner.postToMain(createTask(context, args, environment));
            return null;
        }
        TaskRunner.postToMain(createTask(context, args, environment));

        throw null;
    }

    public final Object scheduleRetry(CallContext context, List<Object> args, Environment environment) {
        int i10 = flowIndex + 109;
        flowCounter = i10 % 128;
        int i11 = i10 % 2;
        TaskRunner.postDelayed(createTask(context, args, environment), getDelayMillis(args));
        int i12 = flowCounter + 49;
        flowIndex = i12 % 128;
        if ((i12 % 2 != 0)) {
            int i13 = 10 / 0;
        }
        return null;
    }

    public final Object invokeHandler(CallContext context, List<Object> args, Environment environment) {
        int i10 = flowIndex + 47;
        flowCounter = i10 % 128;
        if (!(i10 % 2 == 0)) {
            TaskRunner.runOrPost(createTask(context, args, environment));
            int i11 = flowCounter + 19;
            flowIndex = i11 % 128;
            int i12 = i11 % 2;
            return null;
        }
        TaskRunner.runOrPost(createTask(context, args, environment));
        throw null;
    }

    public final Object sendResult(CallContext context, List<Object> args, Environment environment) {
        int i10 = flowIndex + 85;
        flowCounter = i10 % 128;
        int i11 = i10 % 2;
        TaskRunner.postWorker(createTask(context, args, environment));
        int i12 = flowCounter + 81;
        flowIndex = i12 % 128;
        if ((i12 % 2 != 0)) {
            super.hashCode();
            throw null;
        }
        return null;
    }

    public final Object cancelTask(CallContext context, List<Object> args, Environment environment) {
        int i10 = flowCounter + 7;
        flowIndex = i10 % 128;
        int i11 = i10 % 2;
        TaskRunner.postWorkerDelayed(createTask(context, args, environment), getDelayMillis(args));
        int i12 = flowIndex + 105;
        flowCounter = i12 % 128;
        int i13 = i12 % 2;
        return null;
    }

    private static long getDelayMillis(List<Object> args) {
        Integer integer;
        int i10 = flowCounter + 81;
        flowIndex = i10 % 128;
        boolean size;
        if ((i10 % 2 != 0)) {
            size = args.size() > 1;
        } else {
            size = args.size() > 1;
        }

        if (size && hasArg(args, 1, Integer.class)) {
            integer = (Integer) getArg(args, 1, Integer.class);
        } else {
            if (args.size() <= 2) {
                return 0L;
            }
            int i11 = flowIndex + 71;
            flowCounter = i11 % 128;
            if (!(i11 % 2 == 0)) {
                integer = (Integer) getArg(args, 2, Integer.class);
            } else {
                integer = (Integer) getArg(args, 4, Integer.class);
            }
        }

        return integer.intValue();
    }

    // Decodes an obfuscated string from the encoded character table.
    private static String decodeString(boolean reverse, int[] params, String mask) {
        if (params.length == 0) return "";
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String result;
            synchronized (SharedState.lock) {
                int baseIndex = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];

                char[] source = encodedChars;
                char[] srcChars = new char[length];

                System.arraycopy(source, baseIndex, srcChars, 0, length);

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

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T{
        throw (T) throwable;
    }

}
