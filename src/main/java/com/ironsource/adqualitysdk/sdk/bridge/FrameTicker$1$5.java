package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Choreographer;

final class FrameTicker$1$5 implements Choreographer.FrameCallback {
                private FrameTicker$1 owner;

                FrameTicker$1$5(FrameTicker$1 owner) {
                    this.owner = owner;
                }

                @Override
                public final void doFrame(long j) {
                    owner.run();
                }
            }
