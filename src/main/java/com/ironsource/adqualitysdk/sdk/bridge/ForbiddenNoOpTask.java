package com.ironsource.adqualitysdk.sdk.bridge;

final class ForbiddenNoOpTask extends Task {
    ForbiddenNoOpTask(AdCache.ListenerHolder listenerHolder) {
    }

    @Override
    public final void execute() {
    }
}
