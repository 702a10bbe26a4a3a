/*
 * JsMessageBridge whose target for a WebView is the activity that ViewFinder.getActivity returns
 * for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

final class ActivityJsBridge extends JsMessageBridge {
    ActivityJsBridge() {
    }

    @Override
    final Object createTarget(WebView webView) {
        return ViewFinder.getActivity(webView);
    }
}
