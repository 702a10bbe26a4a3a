package com.ironsource.adqualitysdk.sdk.bridge;

final class LoadedTask extends Task {
    private PayloadCallback callback;
    private Payload payload;

    LoadedTask(PayloadCallback callback, Payload payload) {
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void execute() throws Exception {
        this.callback.onLoaded(this.payload);
    }
}
