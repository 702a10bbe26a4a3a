/*
 * Receives a request's outcome: onLoaded with the server response, or onLoadFailed with it and a
 * message.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface ResponseCallback {
    void onLoadFailed(ServerResponse payload, String message);

    void onLoaded(ServerResponse payload);
}
