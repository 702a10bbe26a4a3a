package com.ironsource.adqualitysdk.sdk.bridge;

public interface PayloadCallback {
    void onLoadFailed(Payload payload, String message);

    void onLoaded(Payload payload);
}
