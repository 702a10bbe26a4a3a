/*
 * Ties the frame loop to activity visibility. A pause clears the ticker's scheduled flag, so the
 * running FrameTickTask stops at its next frame. A resume restarts the loop on the main handler
 * only when listeners are waiting and no loop is already scheduled.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.HashSet;

final class FrameTickerLifecycleCallback extends ActivityCallbacksAdapter {
    private FrameTickerStartTask owner;

    FrameTickerLifecycleCallback(FrameTickerStartTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onPaused(Activity activity) {
        owner.ticker.scheduled = false;
    }

    @Override
    public final void onResumed(Activity activity) {
        // The scheduled check keeps a resume from posting a second loop while one is still
        // running.
        if (!owner.ticker.scheduled && !new HashSet(owner.ticker.listeners).isEmpty()) {
            owner.ticker.scheduled = true;
            owner.ticker.mainHandler.post(new FrameTickTask(owner.ticker));
        }
    }
}
