/*
 * Turns activity pause and resume calls into a debounced background state. A pause arms a delayed
 * MSG_BACKGROUND on the main looper, and a resume disarms it. When the message fires,
 * BackgroundMessageHandler calls enterBackground. The inBackground flag makes each background
 * spell reach the callbacks as one onPaused followed by one onResumed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

// App-level background/foreground for ActivityTracker: a pause not followed by a resume within
// BACKGROUND_DELAY_MS is the app going to the background (onPaused); the next resume brings it back (onResumed).
final class BackgroundDetector {
    static final int MSG_BACKGROUND = 1;
    static final long BACKGROUND_DELAY_MS = 700;

    private final ActivityTracker tracker;
    private final Handler handler;
    /**
     * The reference is weak so a paused activity can still be collected; if it has been, the
     * callbacks receive null.
     */
    private WeakReference<Activity> pausedActivity = new WeakReference<>(null);
    private boolean inBackground;

    BackgroundDetector(ActivityTracker activityTracker) {
        this.tracker = activityTracker;
        this.handler = new BackgroundMessageHandler(this, Looper.getMainLooper());
    }

    final void onActivityPaused(Activity activity) {
        this.pausedActivity = new WeakReference<>(activity);
        // Removing the pending message first restarts the 700 ms wait on every pause rather than
        // queueing several.
        this.handler.removeMessages(MSG_BACKGROUND);
        this.handler.sendEmptyMessageDelayed(MSG_BACKGROUND, BACKGROUND_DELAY_MS);
    }

    final void onActivityResumed(Activity activity) {
        this.handler.removeMessages(MSG_BACKGROUND);
        // A resume within the delay only cancels the message; onResumed is sent only after a
        // background has been reported.
        if (this.inBackground) {
            this.inBackground = false;
            for (ActivityCallbacks cb : this.tracker.callbacks) {
                cb.onResumed(activity);
            }
        }
    }

    static void enterBackground(BackgroundDetector messageDispatcher) {
        if (messageDispatcher.inBackground) {
            return;
        }
        messageDispatcher.inBackground = true;
        Activity activity = messageDispatcher.pausedActivity.get();
        for (ActivityCallbacks cb : messageDispatcher.tracker.callbacks) {
            cb.onPaused(activity);
        }
    }
}
