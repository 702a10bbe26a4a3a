/*
 * Turns app-wide activity lifecycle callbacks into a delayed pause signal and a matching resume
 * signal for one listener. Each pause posts a PauseReportTask to a main-looper handler 500 ms
 * later, and every other lifecycle event clears all pending handler messages. So only a pause that
 * no other event follows within that window reaches the task. A resume is forwarded only while
 * pauseReported is true, and the flag is cleared first; the callbacks are registered with the
 * ActivityTracker singleton in the constructor and removed by unregister.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class ActivityLifecycleTracker {

    ActivityLifecycleListener listener;
    private ActivityCallbacks lifecycleCallbacks;
    /**
     * Package-private, so it can be set from outside this class. A resume reaches the listener
     * only while it is true.
     */
    boolean pauseReported = false;
    private Handler handler;

    public ActivityLifecycleTracker(ActivityLifecycleListener activityLifecycleListener) {
        this.listener = activityLifecycleListener;
        // A main-looper handler runs the delayed pause tasks on the UI thread.
        // removeCallbacksAndMessages(null) can then cancel every pending one in a single call.
        this.handler = new Handler(Looper.getMainLooper());
        ActivityLifecycleTracker tracker = this;
        this.lifecycleCallbacks = new ActivityCallbacksAdapter() {
            @Override
            public final void onActivityDestroyed(Activity activity) {
                tracker.handler.removeCallbacksAndMessages(null);
            }

            // A pause is reported only if no other lifecycle event follows within 500 ms
            @Override
            public final void onActivityPaused(Activity activity) {
                tracker.handler.postDelayed(new PauseReportTask(tracker, activity), 500);
            }

            @Override
            public final void onActivityCreated(Activity activity, Bundle bundle) {
                tracker.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityStarted(Activity activity) {
                tracker.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityStopped(Activity activity) {
                tracker.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                tracker.handler.removeCallbacksAndMessages(null);
            }

            @Override
            public final void onActivityResumed(Activity activity) {
                // Clearing the flag before notifying means one reported pause yields at most one
                // resume callback.
                if (tracker.pauseReported) {
                    tracker.pauseReported = false;
                    if (tracker.listener != null) {
                        tracker.listener.onActivityResumed(activity);
                    }
                }
                // Runs after the check, so a pause still pending is dropped too. For example, a
                // pause followed by a resume 200 ms later is never reported.
                tracker.handler.removeCallbacksAndMessages(null);
            }
        };
        ActivityTracker.getInstance().register(this.lifecycleCallbacks);
    }

    public final void unregister() {
        // Pending pause tasks are cancelled first so none fires after unregistering. Nulling the
        // callbacks makes a second call do nothing.
        this.handler.removeCallbacksAndMessages(null);
        if (this.lifecycleCallbacks != null) {
            ActivityTracker.getInstance().unregister(this.lifecycleCallbacks);
            this.lifecycleCallbacks = null;
        }
    }
}
