package com.ironsource.adqualitysdk.sdk.bridge;

final class ReportSuccessTask extends Task {
    private EventSendCallback callback;
    private Payload payload;

    ReportSuccessTask(EventSendCallback callback, Payload payload) {
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void execute() {
        this.callback.handler.callback.onLoaded(this.payload);
    }
}
