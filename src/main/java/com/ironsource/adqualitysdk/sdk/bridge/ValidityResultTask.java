/*
 * Carries one validity flag and, when executed, hands it to the onResult callback of its owning
 * CacheValidityTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ValidityResultTask extends Task {
    private CacheValidityTask owner;
    private boolean result;

    ValidityResultTask(CacheValidityTask owner, boolean valid) {
        this.owner = owner;
        this.result = valid;
    }

    @Override
    public final void execute() {
        owner.callback.onResult(result);
    }
}
