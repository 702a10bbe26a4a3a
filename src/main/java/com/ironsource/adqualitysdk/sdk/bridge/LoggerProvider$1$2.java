package com.ironsource.adqualitysdk.sdk.bridge;

// The listener LoggerProvider$1 adds by name; nothing in the tree notifies it or creates LoggerProvider$1.
final class LoggerProvider$1$2 implements ListenerRegistry.ListenerHolder {
    private LoggerProvider$1 this$1;

    LoggerProvider$1$2(LoggerProvider$1 outer) {
        this.this$1 = outer;
    }

    @Override
    public final void notifyListener() {
    }
}
