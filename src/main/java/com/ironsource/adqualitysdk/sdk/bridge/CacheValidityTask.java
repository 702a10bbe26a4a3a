/*
 * Checks, inside a task, whether a KeyValueStore entry is still valid for the given timeout. It
 * then passes this task and the boolean result to ValidityResultTask through TaskRunner.runSafely.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class CacheValidityTask extends Task {
    private KeyValueStore cache;
    final KeyValueStore.BoolCallback callback;
    private String key;
    private long timeout;

    CacheValidityTask(KeyValueStore cache, String key, long timeout, KeyValueStore.BoolCallback callback) {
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
