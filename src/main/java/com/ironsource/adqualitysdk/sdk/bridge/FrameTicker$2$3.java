package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.HashSet;

final class FrameTicker$2$3 extends ActivityCallbacks2 {
                private FrameTicker$2 owner;

                FrameTicker$2$3(FrameTicker$2 owner) {
                    this.owner = owner;
                }

                @Override
                public final void onPaused(Activity activity) {
                    owner.ticker.scheduled = false;
                }

                @Override
                public final void onResumed(Activity activity) {
                    if (!owner.ticker.scheduled && !new HashSet(owner.ticker.listeners).isEmpty()) {
                        owner.ticker.scheduled = true;
                        owner.ticker.mainHandler.post(new FrameTicker$1(owner.ticker));
                    }
                }
            }
