/*
 * Exercises TaskRunner's main-thread, delayed and worker posting, Task's catching of an exception
 * thrown from its hook, and how AdQualityLog and DebugLogger filter lines by the level in
 * LogSettings and by its debug switch. Each test reads printed lines back through printed, and
 * clearing ShadowLog before each test keeps those lines to the current test. tearDown resets the
 * level to INFO and turns debug mode off, because LogSettings is one shared instance that would
 * otherwise carry settings into the next test.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TasksAndLoggingTest {

    @Before
    public void setUp() {
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        LogSettings.getInstance().setLogLevel(ISAdQualityLogLevel.INFO);
        LogSettings.getInstance().setEnabled(false);
    }

    /**
     * Keeps only the captured items whose Android priority equals the one given, such as
     * Log.ERROR, in the order they were printed.
     */
    private static List<String> printed(int priority) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type == priority) {
                messages.add(item.msg);
            }
        }
        return messages;
    }

    @Test
    public void postedTaskRunsItsHookOnTheMainThread() {
        List<String> results = new ArrayList<>();
        // The task is only queued, so results stays empty until the main looper is idled.
        TaskRunner.postToMain(new ResultTask(results::add, "tag", "done"));
        assertTrue(results.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("done"), results);
    }

    @Test
    public void failingHookIsCaughtAndLoggedInDebugMode() {
        LogSettings.getInstance().setEnabled(true);
        // The exception from execute must not escape run; with debug mode on it must yield exactly
        // one error line.
        new Task() {
            @Override
            protected void execute() throws Exception {
                throw new Exception("boom");
            }
        }.run();
        assertEquals(1, printed(Log.ERROR).size());
    }

    @Test
    public void runnerRunsOnMainNowAndPostsWorkerTasksToItsOwnThread() throws Exception {
        List<String> order = new ArrayList<>();
        // On the main thread runSafely runs the work at once, so "main" is already recorded on the
        // next line.
        TaskRunner.runSafely(() -> order.add("main"));
        assertEquals(List.of("main"), order);

        AtomicReference<Thread> worker = new AtomicReference<>();
        // The latch waits for both runs of onWorker; the last thread it recorded must be the
        // worker handler's looper thread and not the test thread.
        CountDownLatch latch = new CountDownLatch(2);
        Runnable onWorker = () -> {
            worker.set(Thread.currentThread());
            latch.countDown();
        };
        TaskRunner.postWorker(onWorker);
        TaskRunner.runOrPost(onWorker);
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), worker.get());
        assertSame(TaskRunner.getWorkerHandler().getLooper().getThread(), worker.get());
    }

    @Test
    public void delayedTaskWaitsForItsDelay() {
        List<String> results = new ArrayList<>();
        TaskRunner.postDelayed(new ResultTask(results::add, "tag", "late"), 1000);
        // 999 ms falls short of the 1000 ms delay and the one further millisecond reaches it, so
        // the task runs exactly at its delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertTrue(results.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("late"), results);
    }

    @Test
    public void linesPrintAtOrAboveTheAppLevelOnly() {
        // At level DEBUG, error, info and debug lines each print at their own priority, while the
        // verbose line falls below the level and is dropped.
        IronSourceAdQuality.setLogLevel(ISAdQualityLogLevel.DEBUG);
        AdQualityLog.logError("t", "error line");
        AdQualityLog.logInfo("t", "info line");
        AdQualityLog.logDebugAtLevel("t", "debug line");
        AdQualityLog.logVerbose("t", "verbose line");
        assertEquals(List.of("error line"), printed(Log.ERROR));
        assertEquals(List.of("info line"), printed(Log.INFO));
        assertEquals(List.of("debug line"), printed(Log.DEBUG));
        assertTrue(printed(Log.VERBOSE).isEmpty());
    }

    @Test
    public void debugModePrintsLinesTheLevelWouldDrop() {
        // At level ERROR the DebugLogger line is dropped. With debug mode on, the same call prints
        // its second argument at INFO, and logDebug prints despite the ERROR level.
        LogSettings.getInstance().setLogLevel(ISAdQualityLogLevel.ERROR);
        DebugLogger.logMessage("internal line", "details");
        assertTrue(printed(Log.INFO).isEmpty());

        LogSettings.getInstance().setEnabled(true);
        DebugLogger.logMessage("internal line", "details");
        AdQualityLog.logDebug("t", "debug line");
        assertEquals(List.of("details"), printed(Log.INFO));
        assertEquals(List.of("debug line"), printed(Log.DEBUG));
    }
}
