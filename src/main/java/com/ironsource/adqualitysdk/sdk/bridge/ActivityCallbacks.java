/*
 * Extends the platform activity lifecycle callbacks with two extra hooks, for paused and resumed
 * activities.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;

public interface ActivityCallbacks extends Application.ActivityLifecycleCallbacks {

    void onPaused(Activity activity);

    void onResumed(Activity activity);

}
