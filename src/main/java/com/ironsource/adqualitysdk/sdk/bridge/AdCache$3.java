package com.ironsource.adqualitysdk.sdk.bridge;

final class AdCache$3 extends Task {
        private AdCache.ListenerHolder listenerHolder;

        AdCache$3(AdCache.ListenerHolder listenerHolder) {
            this.listenerHolder = listenerHolder;
        }

        @Override
        public final void execute() {
            this.listenerHolder.onForbidden();
        }
    }
