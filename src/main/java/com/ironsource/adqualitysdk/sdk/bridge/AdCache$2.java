package com.ironsource.adqualitysdk.sdk.bridge;

final class AdCache$2 extends Task {
        private AdCache cache;
        final AdCache.StringCallback callback;
        private String key;

        AdCache$2(AdCache cache2, String key2, AdCache.StringCallback callback2) {
            this.callback = callback2;
            this.cache = cache2;
            this.key = key2;
        }

        @Override
        public final void execute() {
            String value = this.cache.get(this.key);
            TaskRunner.runSafely(new AdCache$2$5(this, value));
        }
    }
