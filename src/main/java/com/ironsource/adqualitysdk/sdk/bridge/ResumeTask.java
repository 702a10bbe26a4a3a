package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ResumeTask extends Task {

    private ActivityLifecycleTracker owner;
    private Activity activity;

    ResumeTask(ActivityLifecycleTracker activityLifecycleTracker, Activity activity) {
        this.owner = activityLifecycleTracker;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        this.owner.resumed = true;
        if (this.owner.listener != null) {
            this.owner.listener.onActivityPaused(this.activity);
        }
    }
}
