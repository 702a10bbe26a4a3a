package com.ironsource.adqualitysdk.sdk.bridge;

final class NotifyListenersTask extends Task {
    private KeyValueStore.ForbiddenListener listenerHolder;

    NotifyListenersTask(KeyValueStore.ForbiddenListener listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final void execute() {
        this.listenerHolder.onForbidden();
    }
}
