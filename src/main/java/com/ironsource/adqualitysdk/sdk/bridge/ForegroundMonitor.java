/*
 * Turns reports of the current top component into started and stopped events for a
 * ForegroundListener. start() posts a self-repeating task on a private HandlerThread that calls
 * the subclass's onTick every POLL_INTERVAL milliseconds until stop() changes the scheduled flag.
 * onActivityChanged begins a session when a component's class name matches a fixed name and the
 * activity threshold from ConfigManager has passed, and ends the session when a non-matching
 * component arrives. The scheduled flag is shared between callers and the handler thread through
 * synchronized accessors.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.View;
import android.view.ViewConfiguration;

public abstract class ForegroundMonitor {

    /**
     * Delay in milliseconds between onTick runs while scheduled, which gives about 20 ticks per
     * second.
     */
    private static final int POLL_INTERVAL = 50;
    private static long cipherKey = 9185031663179061402L;
    // Branch counters that steer the unreachable trap paths below.
    private static int flowCounter;
    private static int flowToggle = 1;
    /**
     * Self-rescheduling task posted to handler; it is created before the handler exists, but it
     * only reads that field when it runs.
     */
    private final Task pollTask;
    private ForegroundListener listener;
    private Looper looper;
    private Handler handler;
    private HandlerThread handlerThread;
    private String packageName;
    protected ActivityManager activityManager;
    /**
     * Start of the current wait toward the activity threshold; 0 means unset, and startPolling
     * seeds it with the current time.
     */
    private long lastCheckTime;
    /**
     * True between notifyStarted and notifyStopped; onActivityChanged uses it to pick which edge
     * to look for.
     */
    private boolean polling = false;
    /**
     * Only accessed through the synchronized setScheduled and isScheduled, because pollTask reads
     * it on the handler thread.
     */
    private boolean scheduled = false;

    public ForegroundMonitor(Context context, ForegroundListener foregroundListener) {
        this.pollTask = new Task() {
            @Override
            public final void execute() throws Exception {
                ForegroundMonitor.this.onTick();
                if (ForegroundMonitor.this.isScheduled()) {
                    handler.postDelayed(this, POLL_INTERVAL);
                }
            }
        };
        // The system service name is decoded at run time, and the result is kept protected for
        // subclasses.
        activityManager = (ActivityManager) context.getSystemService(
                decrypt("", ViewConfiguration.getJumpTapTimeout() >> 16).intern());
        packageName = context.getPackageName();
        this.listener = foregroundListener;
        // Creates the thread and handler that start() posts to, so start() can be used as soon as
        // construction returns.
        startHandlerThread();
    }

    /**
     * Called on the handler thread once per poll interval while scheduled; subclasses decide what
     * each tick checks.
     */
    public abstract void onTick();

    /**
     * Edge detection: while idle, a matching component tries to start a session; while polling, a
     * non-matching one ends it. Other combinations change nothing.
     */
    protected final void onActivityChanged(ComponentName cn) {
        int toggle = flowToggle;
        int step = toggle + 15;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (!this.polling) {
            toggle += 37;
            flowCounter = toggle % 128;
            if (matchesComponent(cn)) {
                flowToggle = (flowCounter + 71) % 128;
                startPolling();
                return;
            }
        }
        if (this.polling) {
            int next = flowCounter + 23;
            flowToggle = next % 128;
            if (next % 2 == 0) {
                matchesComponent(cn);
                ((ForegroundMonitor) null).superHashCode();
                throw null;
            }
            if (!matchesComponent(cn)) {
                // Clearing the timestamp makes the next session wait a full threshold again,
                // counted from its first match.
                this.lastCheckTime = 0L;
                this.polling = false;
                notifyStopped();
            }
        }
    }

    /**
     * Case-insensitive comparison with this app's own package name, so "Com.Example" and
     * "com.example" count as the same.
     */
    protected final boolean isSamePackage(String appPackage) {
        boolean equalsIgnoreCase;
        int step = flowCounter + 55;
        flowToggle = step % 128;
        if (step % 2 != 0) {
            equalsIgnoreCase = this.packageName.equalsIgnoreCase(appPackage);
        } else {
            equalsIgnoreCase = this.packageName.equalsIgnoreCase(appPackage);
            int trap = 51 / 0;
        }
        flowCounter = (flowToggle + 39) % 128;
        return equalsIgnoreCase;
    }

    /**
     * Static because it only compares the component's class name, case-insensitively, against a
     * name decoded on each call.
     */
    private static boolean matchesComponent(ComponentName componentName) {
        int toggle = flowToggle;
        int step = toggle + 31;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        // A null component never matches, so while polling it ends the session.
        if (componentName == null) {
            toggle += 47;
            flowCounter = toggle % 128;
            return false;
        }
        boolean matches = decrypt("",
                View.MeasureSpec.getSize(0)).intern().equalsIgnoreCase(componentName.getClassName());
        flowToggle = (flowCounter + 37) % 128;
        return matches;
    }

    /**
     * Measures the time since lastCheckTime against ConfigManager's activity threshold and returns
     * false when it falls short.
     */
    private boolean isTimeoutElapsed() {
        int step = flowToggle + 81;
        flowCounter = step % 128;
        long now = System.currentTimeMillis();
        long since = this.lastCheckTime;
        if ((step % 2 != 0)
                ? (now * since < ConfigManager.getInstance().getActivityThreshold())
                : (now - since < ConfigManager.getInstance().getActivityThreshold())) {
            return false;
        }
        int toggle = flowToggle;
        flowCounter = (toggle + 5) % 128;
        int next = toggle + 93;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            return true;
        }
        ((ForegroundMonitor) null).superHashCode();
        throw null;
    }

    /**
     * Example with a 2000 ms threshold: the first match seeds lastCheckTime and returns without
     * notifying. A match reported 2100 ms later passes the check, sets polling and notifies the
     * listener.
     */
    private void startPolling() {
        flowToggle = (flowCounter + 33) % 128;
        if (this.lastCheckTime == 0L) {
            this.lastCheckTime = System.currentTimeMillis();
        }
        if (isTimeoutElapsed()) {
            this.polling = true;
            notifyStarted();
            flowToggle = (flowCounter + 3) % 128;
        }
    }

    /**
     * Builds the dedicated thread whose looper runs pollTask, so ticks stay off the caller's
     * thread.
     */
    private void startHandlerThread() {
        this.handlerThread = new HandlerThread(decrypt("",
                Drawable.resolveOpacity(0, 0)).intern());
        this.handlerThread.start();
        this.looper = this.handlerThread.getLooper();
        this.handler = new Handler(this.looper);
        int step = flowToggle + 83;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            return;
        }
        ((ForegroundMonitor) null).superHashCode();
        throw null;
    }

    public final synchronized void start() {
        int step = flowCounter + 111;
        flowToggle = step % 128;
        if (step % 2 == 0) {
            isScheduled();
            ((ForegroundMonitor) null).superHashCode();
            throw null;
        }
        // A second call while scheduled does nothing, so only one pollTask chain runs at a time.
        if (!isScheduled()) {
            flowCounter = (flowToggle + 25) % 128;
            setScheduled(true);
            // Reset so that the threshold counts from the first match after this start.
            this.lastCheckTime = 0L;
            this.handler.post(this.pollTask);
        }
    }

    /**
     * Does nothing when not scheduled; otherwise it updates the flag and removes any pending
     * pollTask from the handler queue.
     */
    public final synchronized void stop() {
        int step = flowToggle + 27;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            if (!isScheduled()) {
                return;
            }
        } else {
            boolean scheduledNow = isScheduled();
            int trap = 49 / 0;
            if (!scheduledNow) {
                return;
            }
        }
        int next = flowCounter + 17;
        flowToggle = next % 128;
        if (next % 2 == 0) {
            setScheduled(true);
        } else {
            setScheduled(false);
        }
        this.handler.removeCallbacks(this.pollTask);
    }

    /**
     * Listener calls are wrapped in TaskRunner.runSafely; with a null listener no event is sent.
     */
    private void notifyStarted() {
        flowToggle = (flowCounter + 21) % 128;
        if (this.listener != null) {
            TaskRunner.runSafely(new Runnable() {
                @Override
                public final void run() {
                    ForegroundMonitor.this.listener.onStarted();
                }
            });
        }
        int next = flowCounter + 57;
        flowToggle = next % 128;
        if (next % 2 != 0) {
            return;
        }
        ((ForegroundMonitor) null).superHashCode();
        throw null;
    }

    private void notifyStopped() {
        int step = flowToggle + 15;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (this.listener != null) {
            TaskRunner.runSafely(new Runnable() {
                @Override
                public final void run() {
                    ForegroundMonitor.this.listener.onStopped();
                }
            });
        }
        int next = flowToggle + 5;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 13 / 0;
        }
    }

    /**
     * Synchronized with start, stop and isScheduled so the handler thread sees each update.
     */
    private synchronized void setScheduled(boolean z) {
        int step = flowToggle + 63;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            this.scheduled = z;
        } else {
            this.scheduled = z;
            int trap = 72 / 0;
        }
    }

    /**
     * Read by pollTask on the handler thread to decide whether to repost itself.
     */
    public final synchronized boolean isScheduled() {
        int toggle = flowToggle;
        int step = toggle + 57;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            boolean z = this.scheduled;
            toggle += 89;
            flowCounter = toggle % 128;
            if (toggle % 2 == 0) {
                return z;
            }
            ((ForegroundMonitor) null).superHashCode();
            throw null;
        }
        ((ForegroundMonitor) null).superHashCode();
        throw null;
    }

    /**
     * Null or empty input gives an empty result. Otherwise, it reorders the characters using
     * cipherKey and i. It then XORs each character from position 4 onward with one of the first
     * four characters and with its distance from position 4 times the key, and returns everything
     * after those first four.
     */
    private static String decrypt(String str, int i) {
        if (str == null || str.isEmpty()) return "";
        char[] charArray = null;
        if (str != null) {
            charArray = str.toCharArray();
        }
        // The lock is needed because index and offset are static fields shared by all callers.
        synchronized (ShuffleXorState.lock) {
            char[] decoded = ShuffleXorState.shuffleChars(cipherKey, charArray, i);
            ShuffleXorState.index = 4;
            while (ShuffleXorState.index < decoded.length) {
                ShuffleXorState.offset = ShuffleXorState.index - 4;
                decoded[ShuffleXorState.index] = (char) (int) (decoded[ShuffleXorState.index]
                        ^ decoded[ShuffleXorState.index % 4]
                        ^ ShuffleXorState.offset * cipherKey);
                ShuffleXorState.index++;
            }
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    /**
     * Returns Object's identity hash, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
