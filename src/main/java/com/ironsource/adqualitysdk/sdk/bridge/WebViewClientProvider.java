package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebViewClient;

/**
 * Interface for getting a web client of a web view.
 */

public interface WebViewClientProvider {

    /**
     * Get a web client from web view.
     * @return the provided client.
     */
    WebViewClient getWebViewClient();
}
