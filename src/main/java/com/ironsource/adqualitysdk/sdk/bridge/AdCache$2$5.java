package com.ironsource.adqualitysdk.sdk.bridge;

final class AdCache$2$5 extends Task {
        private AdCache$2 owner;
        private String value;

        AdCache$2$5(AdCache$2 owner, String fetched) {
            this.owner = owner;
            this.value = fetched;
        }

        @Override
        public final void execute() {
            owner.callback.onResult(value);
        }
    }
