/*
 * Relays every JavaScript prompt message to the owning WebViewTracker and reports a page update
 * the first time loading progress reaches 100.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebViewTrackerChromeClient extends WebChromeClient {

    private WebViewTracker owner;
    private boolean pageLoaded = false;

    WebViewTrackerChromeClient(WebViewTracker owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        owner.onPromptMessage(view, message);
        // Returning false leaves the prompt to the WebView's default handling.
        return false;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // pageLoaded makes this a one-time report per client instance; attaching a new client
        // through attachChromeClient starts fresh.
        if (newProgress == 100 && !pageLoaded) {
            pageLoaded = true;
            owner.onPageUpdated(view);
        }
    }
}
