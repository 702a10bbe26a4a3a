/*
 * Passes a successful upload's response to the callback given to EventGenerationHandler when the
 * task runner executes the task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReportSuccessTask extends Task {
    private EventSendCallback callback;
    private ServerResponse payload;

    ReportSuccessTask(EventSendCallback callback, ServerResponse payload) {
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void execute() {
        this.callback.handler.callback.onLoaded(this.payload);
    }
}
