/*
 * On each tick, walks the app's own tasks from ActivityManager.getAppTasks. For every task whose
 * base activity passes isSamePackage, it passes the top activity to onActivityChanged. Tasks whose
 * info is null or that have no base activity are skipped, and several matching tasks each trigger
 * a call in turn.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.ActivityManager;
import android.content.Context;

public final class RecentTasksScanner extends ForegroundMonitor {

    public RecentTasksScanner(Context context, ForegroundListener activityListener) {
        super(context, activityListener);
    }

    @Override
    public final void onTick() {
        for (ActivityManager.AppTask appTask : this.activityManager.getAppTasks()) {
            ActivityManager.RecentTaskInfo taskInfo = appTask.getTaskInfo();
            if (taskInfo != null) {
                if (taskInfo.baseActivity != null && isSamePackage(taskInfo.baseActivity.getPackageName())) {
                    onActivityChanged(taskInfo.topActivity);
                }
            }
        }
    }
}
