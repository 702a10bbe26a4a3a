/*
 * Task that delivers a ready ServerResponse to its callback's onLoaded when executed; any
 * exception the callback throws propagates out of execute.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class LoadedTask extends Task {
    private ResponseCallback callback;
    private ServerResponse payload;

    LoadedTask(ResponseCallback callback, ServerResponse payload) {
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void execute() throws Exception {
        this.callback.onLoaded(this.payload);
    }
}
