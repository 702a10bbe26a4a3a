/*
 * A JsMessageBridge whose target for a WebView is the root View that ViewFinder.getRootView
 * returns.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

final class RootViewJsBridge extends JsMessageBridge {
    RootViewJsBridge() {
    }

    @Override
    final Object createTarget(WebView webView) {
        return ViewFinder.getRootView(webView);
    }
}
