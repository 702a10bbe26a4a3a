package com.ironsource.adqualitysdk.sdk.bridge;

final class NotifyListenersTask extends Task {
    private AdCache.ListenerHolder listenerHolder;

    NotifyListenersTask(AdCache.ListenerHolder listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final void execute() {
        this.listenerHolder.onForbidden();
    }
}
