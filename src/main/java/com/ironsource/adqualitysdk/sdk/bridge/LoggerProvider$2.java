package com.ironsource.adqualitysdk.sdk.bridge;

// The init body: wires the event parts, the shutdown when the backend forbids the uploads or the
// config doesn't take the app key, and the config load.
final class LoggerProvider$2 extends Task {
    final LoggerProvider this$0;

    LoggerProvider$2(LoggerProvider outer) {
        this.this$0 = outer;
    }

    @Override
    public final void execute() {
        this.this$0.createDispatcher(new LoggerProvider$2$8(this), new LoggerProvider$2$4(this), new LoggerProvider$2$2(this));
        ConfigManager.getInstance().runWhenReady(new LoggerProvider$2$1(this, this.this$0.appKey));
        ConfigManager.getInstance().load(this.this$0.context, this.this$0.appKey, new LoggerProvider$2$5(this), new LoggerProvider$2$3(this));
    }
}
