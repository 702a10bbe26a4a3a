package com.ironsource.adqualitysdk.sdk.bridge;

final class AdCache$1$2 extends Task {
        private AdCache$1 owner;
        private boolean result;

        AdCache$1$2(AdCache$1 owner, boolean valid) {
            this.owner = owner;
            this.result = valid;
        }

        @Override
        public final void execute() {
            owner.callback.onResult(result);
        }
    }
