package com.ironsource.adqualitysdk.sdk.bridge;

// Work held back until the config is loaded (ConfigManager.runWhenReady).
interface Drainable {
    void drain();
}
