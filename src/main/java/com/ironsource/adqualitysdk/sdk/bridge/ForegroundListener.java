package com.ironsource.adqualitysdk.sdk.bridge;

// Told by a ForegroundMonitor when the watched activity starts or stops being on top.
public interface ForegroundListener {

    void onStarted();

    void onStopped();
}
