/*
 * A task that takes a forbidden listener but ignores it, so running it has no effect.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ForbiddenNoOpTask extends Task {
    ForbiddenNoOpTask(KeyValueStore.ForbiddenListener listener) {
    }

    @Override
    public final void execute() {
    }
}
