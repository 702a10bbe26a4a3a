package com.ironsource.adqualitysdk.sdk.bridge;

final class CacheValidityTask extends Task {
    private AdCache cache;
    final AdCache.BoolCallback callback;
    private String key;
    private long timeout;

    CacheValidityTask(AdCache cache, String key, long timeout, AdCache.BoolCallback callback) {
        this.callback = callback;
        this.cache = cache;
        this.key = key;
        this.timeout = timeout;
    }

    @Override
    public final void execute() {
        boolean result = this.cache.isValid(this.key, this.timeout);
        TaskRunner.runSafely(new ValidityResultTask(this, result));
    }
}
