package com.ironsource.adqualitysdk.sdk.bridge;

final class AdCache$1 extends Task {
        private AdCache cache;
        final AdCache.BoolCallback callback;
        private String key;
        private long timeout;

        AdCache$1(AdCache cache2, String key2, long timeout2, AdCache.BoolCallback callback2) {
            this.callback = callback2;
            this.cache = cache2;
            this.key = key2;
            this.timeout = timeout2;
        }

        @Override
        public final void execute() {
            boolean result = this.cache.isValid(this.key, this.timeout);
            TaskRunner.runSafely(new AdCache$1$2(this, result));
        }
    }
