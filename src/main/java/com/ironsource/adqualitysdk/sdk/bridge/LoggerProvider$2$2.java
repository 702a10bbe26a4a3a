package com.ironsource.adqualitysdk.sdk.bridge;

final class LoggerProvider$2$2 implements AdCache.ListenerHolder {
    private LoggerProvider$2 this$1;

    LoggerProvider$2$2(LoggerProvider$2 outer) {
        super();
        this.this$1 = outer;
    }

    @Override
    public final void onForbidden() {
        LoggerProvider.access$33200(this.this$1.this$0);
    }
}
