/*
 * Schedules Runnables onto the main thread or onto one lazily created background HandlerThread.
 * Helpers run a task inline or post it, post it after a delay, or hand it to a caller's Executor.
 * The main handler is built at class load, right after initTables sets the character grid that
 * decodeString reads when naming the worker thread. Most methods also advance the static flowIndex
 * and flowCounter modulo 128, and some branches depend on their parity, so these two values are
 * state shared by every call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.concurrent.Executor;

public class TaskRunner {
    private static char gridSize;
    private static Handler mainHandler;
    private static int flowIndex = 0;
    private static int flowCounter = 1;
    private static Handler workerHandler;
    private static char[] table;

    static {
        initTables();
        // Bound to the main Looper, so anything posted through this handler runs on the main
        // thread, whichever thread posts it.
        TaskRunner.mainHandler = new Handler(Looper.getMainLooper());
        // Moves flowCounter from 1 to (0 + 69) % 128 = 69. Every later update of either counter is
        // a sum of non-negative values taken % 128, so both stay between 0 and 127.
        flowCounter = (flowIndex + 69) % 128;
    }

    public static Handler getMainHandler() {
        int counter = flowCounter;
        flowIndex = (counter + 77) % 128;
        // Returns the cached main handler when the updated flowIndex is even; from the initial
        // flowCounter of 69, flowIndex becomes (69 + 77) % 128 = 18, which takes this path.
        if ((flowIndex % 2 != 0 ? 91 : 77) == 77) {
            Handler handler = TaskRunner.mainHandler;
            flowIndex = (counter + 91) % 128;
            return handler;
        }
        try {
            ((TaskRunner) null).hashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Runs the task directly on the main thread, otherwise posts it to the main handler.
    public static void runSafely(Runnable task) {
        int next = flowCounter + 11;
        flowIndex = next % 128;
        if ((next % 2 != 0 ? 6 : 74) != 74) {
            boolean onMainThread = isMainThread();
            try {
                int trap = 87 / 0;
            } catch (Throwable th) {
                throw th;
            }
            if (!onMainThread) {
                postToMain(task);
                return;
            }
        } else if (!isMainThread()) {
            postToMain(task);
            return;
        }
        task.run();
        int after = flowIndex + 91;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public static void postToMain(Runnable runnable) {
        flowIndex = (flowCounter + 3) % 128;
        getMainHandler().post(runnable);
        flowIndex = (flowCounter + 55) % 128;
    }

    /**
     * Handler.postDelayed accepts Task here only because Task is a Runnable; the delay is counted
     * in uptime milliseconds from the moment of posting.
     */
    public static void postDelayed(Task showTask, long delayMillis) {
        flowIndex = (flowCounter + 21) % 128;
        getMainHandler().postDelayed(showTask, delayMillis);
        flowCounter = (flowIndex + 73) % 128;
    }

    // Runs the task directly off the main thread, otherwise posts it to the worker handler.
    public static void runOrPost(Runnable runnable) {
        flowIndex = (flowCounter + 111) % 128;
        // On a background thread the runnable runs inline at once; from the main thread it is
        // queued on the worker thread's Looper instead.
        if (!isMainThread()) {
            runnable.run();
            int next = flowCounter + 9;
            flowIndex = next % 128;
            if ((next % 2 != 0 ? 41 : 6) == 6) {
                return;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
        getWorkerHandler().post(runnable);
    }

    public static void postWorker(Runnable runnable) {
        flowCounter = (flowIndex + 69) % 128;
        getWorkerHandler().post(runnable);
        flowCounter = (flowIndex + 115) % 128;
    }

    public static void postWorkerDelayed(Runnable runnable, long delayMillis) {
        flowIndex = (flowCounter + 1) % 128;
        getWorkerHandler().postDelayed(runnable, delayMillis);
        flowCounter = (flowIndex + 103) % 128;
    }

    public static void execute(Runnable runnable, Executor executor) {
        executor.execute(runnable);
    }

    public static Handler getWorkerHandler() {
        Handler handler;
        // The class lock makes the null check and the creation one step, so concurrent first
        // callers share one HandlerThread.
        synchronized (TaskRunner.class) {
            if (TaskRunner.workerHandler == null) {
                // View.getDefaultSize(0, 0) returns its size argument 0 for an unspecified spec,
                // so the shift is 83; the length is 10 whenever the scroll delay is below 65536
                // ms.
                HandlerThread handlerThread = new HandlerThread(decodeString("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 10, (byte) (83 - View.getDefaultSize(0, 0))).intern());
                // start must come before getLooper, which blocks until the new thread has prepared
                // its Looper and returns null for a thread that was never started.
                handlerThread.start();
                TaskRunner.workerHandler = new Handler(handlerThread.getLooper());
            }
            handler = TaskRunner.workerHandler;
        }
        return handler;
    }

    private static boolean isMainThread() {
        int next = flowIndex + 39;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            Looper looper = Looper.myLooper();
            Looper mainLooper = Looper.getMainLooper();
            boolean same;
            try {
                int trap = 75 / 0;
                same = looper == mainLooper;
            } catch (Throwable th) {
                throw th;
            }
            if (!same) {
                return false;
            }
        } else if (Looper.myLooper() != Looper.getMainLooper()) {
            return false;
        }
        int after = flowCounter + 15;
        flowIndex = after % 128;
        return after % 2 == 0;
    }

    // Decodes an encoded string constant pairwise through the character grid.
    private static String decodeString(String str, int length, byte shift) {
        if (str == null || str.isEmpty()) return "";
        char[] source = str != null ? str.toCharArray() : null;
        String result;
        // The pair index, rows and columns live in shared static fields of CharPairDecodeState, so
        // the lock keeps concurrent calls from overwriting each other's working values.
        synchronized (CharPairDecodeState.lock) {
            char[] grid = TaskRunner.table;
            char size = TaskRunner.gridSize;
            // The output size comes from the length argument, so source must hold at least that
            // many chars, or the reads below go out of bounds.
            char[] decoded = new char[length];
            // An odd length has its last char shifted on its own and is cut by one, so the loop
            // sees only whole pairs; with length 5, index 4 is shifted here and pairs 0-1 and 2-3
            // follow.
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (source[length] - shift);
            }
            if (length > 1) {
                CharPairDecodeState.index = 0;
                while (CharPairDecodeState.index < length) {
                    CharPairDecodeState.first = source[CharPairDecodeState.index];
                    CharPairDecodeState.second = source[CharPairDecodeState.index + 1];
                    // A pair of identical chars skips the grid, and each of the two chars is
                    // lowered by shift.
                    if (CharPairDecodeState.first == CharPairDecodeState.second) {
                        decoded[CharPairDecodeState.index] = (char) (CharPairDecodeState.first - shift);
                        decoded[CharPairDecodeState.index + 1] = (char) (CharPairDecodeState.second - shift);
                    } else {
                        // Each char value is split into a row and a column of the size-wide grid;
                        // with size 3, the value 7 gives row 2, column 1.
                        CharPairDecodeState.firstRow = CharPairDecodeState.first / size;
                        CharPairDecodeState.firstColumn = CharPairDecodeState.first % size;
                        CharPairDecodeState.secondRow = CharPairDecodeState.second / size;
                        CharPairDecodeState.secondColumn = CharPairDecodeState.second % size;
                        // In the same column both rows move up one with wrap-around, so row 0
                        // becomes (0 + 3 - 1) % 3 = 2.
                        if (CharPairDecodeState.firstColumn == CharPairDecodeState.secondColumn) {
                            CharPairDecodeState.firstRow = (CharPairDecodeState.firstRow + size - 1) % size;
                            CharPairDecodeState.secondRow = (CharPairDecodeState.secondRow + size - 1) % size;
                            int first = CharPairDecodeState.firstRow * size + CharPairDecodeState.firstColumn;
                            int second = CharPairDecodeState.secondRow * size + CharPairDecodeState.secondColumn;
                            decoded[CharPairDecodeState.index] = grid[first];
                            decoded[CharPairDecodeState.index + 1] = grid[second];
                        } else if (CharPairDecodeState.firstRow == CharPairDecodeState.secondRow) {
                            CharPairDecodeState.firstColumn = (CharPairDecodeState.firstColumn + size - 1) % size;
                            CharPairDecodeState.secondColumn = (CharPairDecodeState.secondColumn + size - 1) % size;
                            int first = CharPairDecodeState.firstRow * size + CharPairDecodeState.firstColumn;
                            int second = CharPairDecodeState.secondRow * size + CharPairDecodeState.secondColumn;
                            decoded[CharPairDecodeState.index] = grid[first];
                            decoded[CharPairDecodeState.index + 1] = grid[second];
                        } else {
                            int first = CharPairDecodeState.firstRow * size + CharPairDecodeState.secondColumn;
                            int second = CharPairDecodeState.secondRow * size + CharPairDecodeState.firstColumn;
                            decoded[CharPairDecodeState.index] = grid[first];
                            decoded[CharPairDecodeState.index + 1] = grid[second];
                        }
                    }
                    CharPairDecodeState.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    static void initTables() {
        TaskRunner.gridSize = 3;
        TaskRunner.table = new char[]{};
    }
}
