/*
 * Turns WebView navigation callbacks into WebViewTracker events. Page start and finish become page
 * updates, URLs beginning with the tracker's scheme become scheme messages and are blocked, and
 * other navigations are reported with a flag saying whether the page changed. Those other URLs go
 * to UrlLauncher only when the tracker allows forwarding and no custom client is set.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebViewTrackerWebClient extends WebViewClient {

    private WebViewTracker owner;

    private boolean pageStarted = false;
    private boolean pageFinished = false;
    /**
     * Baseline original URL for change detection; it is filled on the first finish or navigation
     * and refreshed by each scheme message.
     */
    private String originalUrl = null;

    WebViewTrackerWebClient(WebViewTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        owner.onPageUpdated(view);
        pageStarted = true;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        owner.onPageUpdated(view);
        pageStarted = false;
        pageFinished = true;
        if (originalUrl == null) originalUrl = view.getOriginalUrl();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Scheme URLs are consumed here; returning true keeps the WebView from loading them.
        if (handleBridgeUrl(view, url)) return true;
        if (originalUrl == null) originalUrl = view.getOriginalUrl();

        owner.onUrlChanged(view, url, hasUrlChanged(view));
        // After a reported navigation the state reads as finished, so a following onPageStarted
        // makes hasUrlChanged true.
        pageFinished = true;
        pageStarted = false;

        // Returning false lets the WebView load the URL itself.
        if (!hasCustomClient() && owner.forwardUnhandled) return UrlLauncher.handleUrl(view, url);
        return false;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    private boolean hasCustomClient() {
        WebViewClientProvider provider = owner.host.getClientProvider();
        // Any subclass of WebViewClient counts as custom; a plain WebViewClient or a null client
        // does not.
        return provider.getWebViewClient() != null && !provider.getWebViewClient().getClass().equals(WebViewClient.class);
    }

    private boolean hasUrlChanged(WebView view) {
        // Example: after page A finishes, onPageStarted for B leaves both flags true, so the next
        // navigation counts as changed. Otherwise, only a differing original URL counts.
        return (pageStarted && pageFinished)
                || (view.getOriginalUrl() != null
                && originalUrl != null
                && !view.getOriginalUrl().equals(originalUrl)
        );
    }

    private boolean handleBridgeUrl(WebView view, String url) {
        // With scheme "track:", the URL "track:ready" yields the message "ready".
        if (url.startsWith(owner.scheme)) {
            originalUrl = view.getOriginalUrl();
            owner.onSchemeMessage(view, owner.scheme, url.substring(owner.scheme.length()));
            return true;
        }
        return false;
    }
}
