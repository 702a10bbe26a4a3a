package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;

final class FrameTicker$2 extends Task {
            final FrameTicker ticker;

            FrameTicker$2(FrameTicker ticker) {
                this.ticker = ticker;
            }

            @Override
            public final void execute() {
                if (ticker.lifecycleCallback == null) {
                    ticker.lifecycleCallback = new FrameTicker$2$3(this);
                    ActivityTracker.getInstance().register(ticker.lifecycleCallback);
                    if (!ticker.scheduled && !new HashSet(ticker.listeners).isEmpty()) {
                        ticker.scheduled = true;
                        ticker.mainHandler.post(new FrameTicker$1(ticker));
                    }
                }
            }
        }
