package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

final class WebViewHashProvider extends JsMessageBridge {
    WebViewHashProvider() {
    }

    @Override
    final Object createTarget(WebView webView) {
        return ViewFinder.getActivity(webView);
    }
}
