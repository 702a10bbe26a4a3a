package com.ironsource.adqualitysdk.sdk.bridge;

final class LoggerProvider$1$2 implements ListenerRegistry.ListenerHolder {
    private LoggerProvider$1 this$1;

    LoggerProvider$1$2(LoggerProvider$1 outer) {
        this.this$1 = outer;
    }

    @Override
    public final void notifyListener() {
        LoggerProvider.access$33200(this.this$1.this$0);
    }
}
