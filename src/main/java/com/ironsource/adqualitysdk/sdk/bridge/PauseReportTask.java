/*
 * Marks the tracker as having seen a pause, then tells its listener, if one is set, which activity
 * paused.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class PauseReportTask extends Task {

    private ActivityLifecycleTracker owner;
    private Activity activity;

    PauseReportTask(ActivityLifecycleTracker activityLifecycleTracker, Activity activity) {
        this.owner = activityLifecycleTracker;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        // The flag is set even when no listener is registered.
        this.owner.pauseReported = true;
        if (this.owner.listener != null) {
            this.owner.listener.onActivityPaused(this.activity);
        }
    }
}
