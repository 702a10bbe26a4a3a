package com.ironsource.adqualitysdk.sdk.bridge;

final class AdCache$3 extends Task {
        AdCache$3(AdCache.ListenerHolder listenerHolder) {
        }

        @Override
        public final void execute() {
        }
    }
