package com.ironsource.adqualitysdk.sdk.bridge;

final class CacheReadTask extends Task {
    private AdCache cache;
    final AdCache.StringCallback callback;
    private String key;

    CacheReadTask(AdCache cache, String key, AdCache.StringCallback callback) {
        this.callback = callback;
        this.cache = cache;
        this.key = key;
    }

    @Override
    public final void execute() {
        String value = this.cache.get(this.key);
        TaskRunner.runSafely(new CacheReadResultTask(this, value));
    }
}
