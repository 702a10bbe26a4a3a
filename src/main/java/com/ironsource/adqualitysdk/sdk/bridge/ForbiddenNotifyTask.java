/*
 * A task that, when run, calls onForbidden on the listener it was built with. A null listener
 * fails only at run time, with a NullPointerException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ForbiddenNotifyTask extends Task {
    private KeyValueStore.ForbiddenListener listenerHolder;

    ForbiddenNotifyTask(KeyValueStore.ForbiddenListener listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final void execute() {
        this.listenerHolder.onForbidden();
    }
}
