/*
 * Gives nine ActivityCallbacks methods empty bodies: the seven Android activity lifecycle
 * callbacks plus onPaused and onResumed. A subclass such as ActivityDestroyListener or
 * ActivityEventRelay then overrides only the events it handles, and every other event does
 * nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.Bundle;

// No-op ActivityCallbacks: subclasses override only the events they need.
public abstract class ActivityCallbacksAdapter implements ActivityCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * onPaused and onResumed are separate from onActivityPaused and onActivityResumed; a subclass
     * that needs both must override both pairs.
     */
    @Override
    public void onPaused(Activity activity) {
    }

    @Override
    public void onResumed(Activity activity) {
    }
}
