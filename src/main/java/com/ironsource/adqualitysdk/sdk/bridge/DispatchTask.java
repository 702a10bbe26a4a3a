package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.AsyncTask;

import java.io.UncheckedIOException;

// Runs one request of a JsonRequester off the main thread (params: ResponseCallback, ResponseSupplier).
// The answer goes to the callback on the main thread. A request that can't reach the backend while
// the device is offline waits for the network to come back and is sent again; otherwise the
// callback hears the failure.
final class DispatchTask extends AsyncTask<Object, Object, Object> {
    private static final String TAG = "DispatchTask";
    final JsonRequester requester;

    DispatchTask(JsonRequester requester) {
        this.requester = requester;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        final ResponseCallback callback = (ResponseCallback) params[0];
        JsonRequester.ResponseSupplier supplier = (JsonRequester.ResponseSupplier) params[1];
        try {
            TaskRunner.postToMain(new LoadedTask(callback, supplier.getResponse()));
        } catch (final UncheckedIOException e) {
            AdQualityLog.logDebug(TAG, "request failed: " + e.getCause());
            if (!this.requester.networkReceiver.isConnected()) {
                this.requester.networkReceiver.addListener(new DispatchCompletion(this, callback, supplier));
                return null;
            }
            TaskRunner.postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onLoadFailed(null, String.valueOf(e.getCause()));
                }
            });
        }
        return null;
    }
}
