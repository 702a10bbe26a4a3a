/*
 * Adapts a FrameTickTask to a Choreographer frame callback. Each delivered frame runs the task
 * once, and the frame time is ignored.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Choreographer;

final class FrameTickCallback implements Choreographer.FrameCallback {
    private FrameTickTask owner;

    FrameTickCallback(FrameTickTask owner) {
        this.owner = owner;
    }

    @Override
    public final void doFrame(long j) {
        owner.run();
    }
}
