/*
 * On every activity destroy, queues a DestroyReportTask built around this listener on TaskRunner's
 * worker. The task can reach the RevenueReporter through the package-visible field.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ActivityDestroyListener extends ActivityCallbacksAdapter {
    final RevenueReporter reporter;

    ActivityDestroyListener(RevenueReporter revenueReporter) {
        this.reporter = revenueReporter;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        TaskRunner.postWorker(new DestroyReportTask(this));
    }
}
