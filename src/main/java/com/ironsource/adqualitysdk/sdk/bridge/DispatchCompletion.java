package com.ironsource.adqualitysdk.sdk.bridge;

final class DispatchCompletion implements Callback2 {
    private DispatchTask task;
    private PayloadCallback callback;
    private JsonRequester.PayloadSupplier supplier;

    DispatchCompletion(DispatchTask task, PayloadCallback callback, JsonRequester.PayloadSupplier supplier) {
        this.task = task;
        this.callback = callback;
        this.supplier = supplier;
    }

    @Override
    public final void onDone() {
        this.task.requester.storage.removeListener(this);
        this.task.requester.dispatchRequest(this.callback, this.supplier);
    }
}
