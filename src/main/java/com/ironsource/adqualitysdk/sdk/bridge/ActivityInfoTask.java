/*
 * Task that, when run, hands the activity it was built with to ExtraInfoCollector.collect; execute
 * catches no exception, so any failure propagates.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ActivityInfoTask extends Task {
    private Activity activity;

    ActivityInfoTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() throws Exception {
        ExtraInfoCollector.collect(activity);
    }
}
