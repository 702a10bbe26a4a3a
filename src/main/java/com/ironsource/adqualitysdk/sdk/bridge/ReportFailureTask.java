/*
 * Passes a failed upload's response and message to the callback given to EventGenerationHandler
 * when the task runner executes the task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReportFailureTask extends Task {
    private EventSendCallback callback;
    private ServerResponse payload;
    private String message;

    ReportFailureTask(EventSendCallback callback, ServerResponse payload, String message) {
        this.callback = callback;
        this.payload = payload;
        this.message = message;
    }

    @Override
    public final void execute() {
        this.callback.handler.callback.onLoadFailed(this.payload, this.message);
    }
}
