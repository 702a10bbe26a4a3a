/*
 * Starts a FrameTicker once. The first run registers the lifecycle callback with ActivityTracker
 * and starts the frame loop if listeners are waiting; later runs find the callback already set and
 * do nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;

final class FrameTickerStartTask extends Task {
    final FrameTicker ticker;

    FrameTickerStartTask(FrameTicker ticker) {
        this.ticker = ticker;
    }

    @Override
    public final void execute() {
        if (ticker.lifecycleCallback == null) {
            ticker.lifecycleCallback = new FrameTickerLifecycleCallback(this);
            ActivityTracker.getInstance().register(ticker.lifecycleCallback);
            if (!ticker.scheduled && !new HashSet(ticker.listeners).isEmpty()) {
                // The flag is set before posting, so a resume that arrives before the posted task
                // runs sees it and does not post a second loop.
                ticker.scheduled = true;
                ticker.mainHandler.post(new FrameTickTask(ticker));
            }
        }
    }
}
