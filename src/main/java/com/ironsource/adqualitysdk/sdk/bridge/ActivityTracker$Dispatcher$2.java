package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ActivityTracker$Dispatcher$2 extends Task {
        private Activity activity;

        ActivityTracker$Dispatcher$2(Activity activity) {
            this.activity = activity;
        }

        @Override
        public final void execute() throws Exception {
            ExtraInfoCollector.collect(activity);
        }
    }
