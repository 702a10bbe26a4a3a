/*
 * Completion that retries a request: onDone first unregisters itself from the requester's network
 * receiver, then passes the saved callback and supplier back to dispatchRequest.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DispatchCompletion implements Completion {
    private DispatchTask task;
    private ResponseCallback callback;
    private JsonRequester.ResponseSupplier supplier;

    DispatchCompletion(DispatchTask task, ResponseCallback callback, JsonRequester.ResponseSupplier supplier) {
        this.task = task;
        this.callback = callback;
        this.supplier = supplier;
    }

    @Override
    public final void onDone() {
        this.task.requester.networkReceiver.removeListener(this);
        this.task.requester.dispatchRequest(this.callback, this.supplier);
    }
}
