package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// WebView helpers of the trackers: the clients a WebView has now, whether the SDK's client is still the one
// installed, and opening a URL that no client of the page handles.
final class UrlLauncher {

    private UrlLauncher() {
    }

    static WebViewClient getWebViewClient(WebView webView) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? webView.getWebViewClient() : null;
    }

    static WebChromeClient getWebChromeClient(WebView webView) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? webView.getWebChromeClient() : null;
    }

    // True while the WebView still has the SDK's delegating client (the page may have replaced it).
    static boolean hasDelegatingClient(WebView webView) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || getWebViewClient(webView) instanceof DelegatingWebViewClient;
    }

    // Opens the URL in the app that handles it; true if it was handed on.
    static boolean handleUrl(WebView webView, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            webView.getContext().startActivity(intent);
            return true;
        } catch (Exception e) {
            AdQualityLog.logErrorInDebug("UrlLauncher", "cannot open " + url, e);
            return false;
        }
    }
}
