package com.ironsource.adqualitysdk.sdk.bridge;

// Holder of the marker type that the SDK's WebView client wrappers carry (WebChromeClientWrapper).
public interface JsBridge {

    interface Callback {
    }
}
