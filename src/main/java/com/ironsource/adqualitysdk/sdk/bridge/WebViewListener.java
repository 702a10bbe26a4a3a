package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

public interface WebViewListener {

    void onPageCreated(WebView view);

    void onPageError(WebView view, String url, String message);

    void onPageStarted(WebView view, String url);

    void onUrlChanged(WebView view, String url, boolean redirect);
}
