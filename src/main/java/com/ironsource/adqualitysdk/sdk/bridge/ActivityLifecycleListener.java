package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

// Debounced activity resume/pause sink (see ActivityLifecycleTracker).
public interface ActivityLifecycleListener {

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);
}
