/*
 * On each tick, asks getRunningTasks for at most ten tasks. For every non-null task whose base
 * activity's package passes isSamePackage, it reports that task's top activity to
 * onActivityChanged, in list order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.ActivityManager;
import android.content.Context;

public final class RunningTasksScanner extends ForegroundMonitor {

    public RunningTasksScanner(Context context, ForegroundListener activityListener) {
        super(context, activityListener);
    }

    @Override
    public final void onTick() {
        for (ActivityManager.RunningTaskInfo taskInfo : this.activityManager.getRunningTasks(10)) {
            if (taskInfo != null && isSamePackage(taskInfo.baseActivity.getPackageName())) {
                onActivityChanged(taskInfo.topActivity);
            }
        }
    }
}
