/*
 * Second step of a cache read: delivers the value CacheReadTask fetched, possibly null, to that
 * task's callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class CacheReadResultTask extends Task {
    private CacheReadTask owner;
    private String value;

    CacheReadResultTask(CacheReadTask owner, String fetched) {
        this.owner = owner;
        this.value = fetched;
    }

    @Override
    public final void execute() {
        owner.callback.onResult(value);
    }
}
