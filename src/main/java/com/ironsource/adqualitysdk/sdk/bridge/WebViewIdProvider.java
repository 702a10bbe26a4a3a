package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

final class WebViewIdProvider extends JsMessageBridge {
    WebViewIdProvider() {
    }

    @Override
    final Object createTarget(WebView webView) {
        return ViewFinder.getRootView(webView);
    }
}
