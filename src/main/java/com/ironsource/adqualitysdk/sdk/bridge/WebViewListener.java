/*
 * Callbacks for WebView events: page updates, scheme and prompt messages, and URL changes that
 * carry a flag saying whether the URL changed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

public interface WebViewListener {

    void onPageUpdated(WebView view);

    void onSchemeMessage(WebView view, String scheme, String message);

    void onPromptMessage(WebView view, String message);

    void onUrlChanged(WebView view, String url, boolean urlChanged);
}
