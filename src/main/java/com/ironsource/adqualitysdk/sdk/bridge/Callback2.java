package com.ironsource.adqualitysdk.sdk.bridge;

public interface Callback2 {
    void onDone();
}
