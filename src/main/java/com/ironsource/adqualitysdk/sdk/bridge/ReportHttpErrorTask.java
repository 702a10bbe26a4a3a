package com.ironsource.adqualitysdk.sdk.bridge;

// Hands an upload the backend answered with a non-2xx code to the outer callback as a failure.
final class ReportHttpErrorTask extends Task {
    private EventSendCallback callback;
    private ServerResponse payload;
    private int code;
    private String message;

    ReportHttpErrorTask(EventSendCallback callback, ServerResponse payload, int code, String message) {
        this.callback = callback;
        this.payload = payload;
        this.code = code;
        this.message = message;
    }

    @Override
    public final void execute() {
        this.callback.handler.callback.onLoadFailed(this.payload, this.code + " " + this.message);
    }
}
