/*
 * Reads one key from a KeyValueStore inside a task, then hands the value to CacheReadResultTask
 * through TaskRunner.runSafely, which passes it to the callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class CacheReadTask extends Task {
    private KeyValueStore cache;
    /**
     * This field is package-private so CacheReadResultTask can reach it.
     */
    final KeyValueStore.StringCallback callback;
    private String key;

    CacheReadTask(KeyValueStore cache, String key, KeyValueStore.StringCallback callback) {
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
