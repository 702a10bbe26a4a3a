package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Choreographer;

import java.util.HashSet;

final class FrameTicker$1 extends Task {
            private FrameTicker owner;

            FrameTicker$1(FrameTicker ticker) {
                this.owner = ticker;
            }

            @Override
            public final void execute() {
                if (owner.scheduled) {
                    for (Callback2 listener : new HashSet<>(this.owner.listeners)) {
                        listener.onDone();
                    }
                    if (this.owner.frameCallback == null) {
                        this.owner.frameCallback = new FrameTicker$1$5(this);
                    }
                    Choreographer.getInstance().postFrameCallback(this.owner.frameCallback);
                    return;
                }
                this.owner.frameCallback = null;
            }
        }
