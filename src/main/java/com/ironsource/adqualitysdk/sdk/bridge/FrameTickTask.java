/*
 * One step of a per-frame loop. While the owning ticker is scheduled, it notifies every listener
 * and then re-posts itself for the next frame through one cached callback; once the flag is
 * cleared, the loop ends at the next frame.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Choreographer;

import java.util.HashSet;

final class FrameTickTask extends Task {
    private FrameTicker owner;

    FrameTickTask(FrameTicker ticker) {
        this.owner = ticker;
    }

    @Override
    public final void execute() {
        if (owner.scheduled) {
            // Iterates over a copy so that listeners can add or remove themselves inside onDone
            // without causing a ConcurrentModificationException.
            for (Completion listener : new HashSet<>(this.owner.listeners)) {
                listener.onDone();
            }
            if (this.owner.frameCallback == null) {
                this.owner.frameCallback = new FrameTickCallback(this);
            }
            Choreographer.getInstance().postFrameCallback(this.owner.frameCallback);
            return;
        }
        // Clearing the cached callback ends the loop, and a later restart builds a new callback
        // through the null check above.
        this.owner.frameCallback = null;
    }
}
