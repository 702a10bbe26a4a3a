package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Class to track web view events by a special scheme.
 * Supports multiple listeners for the same web view.
 */
public class WebViewTracker implements WebViewListener {

    private static Map<WebView, WebViewTracker> instances = new WeakHashMap<>();

    private Set<WebViewListener> listeners = new HashSet<>();
    WebViewWrapper host;
    String scheme;
    boolean forwardUnhandled;

    private WebViewTracker(WebView webView, String scheme, boolean forwardUnhandled) {
        this.scheme = scheme;
        this.host = new WebViewWrapper(webView);
        this.forwardUnhandled = forwardUnhandled;
        host.setWebViewClient(new WebViewTrackerWebClient(this));
        host.setWebChromeClient(new WebViewTrackerChromeClient(this));
    }

    public static WebViewTracker getInstance(WebView webView, String scheme, boolean forwardUnhandled) {
        WebViewTracker instance = instances.get(webView);
        if (instance == null) {
            instance = new WebViewTracker(webView, scheme, forwardUnhandled);
            instances.put(webView, instance);
        }
        return instance;
    }

    public final void attachWebViewClient() {
        host.setWebViewClient(new WebViewTrackerWebClient(this));
    }

    public final void attachChromeClient() {
        host.setWebChromeClient(new WebViewTrackerChromeClient(this));
    }

    /**
     * Adds a web view listener {@link WebViewListener} to receive events.
     * @param listener - listener to add.
     */
    public final void addListener(WebViewListener listener) {
        listeners.add(listener);
    }

    /**
     * Removes web view listener {@link WebViewListener} from collection.
     * @param listener - listener to remove.
     */
    public final void removeListener(WebViewListener listener) {
        listeners.remove(listener);
    }

    /**
     * Checks if the Web View Tracker is ready.
     * @return true in case the WebViewTracker is ready.
     */
    public final boolean isReady() {
        return host.isClientSet();
    }

    /**
     * Gets a web view.
     * @return internal web view.
     */
    public final WebView getWebView() {
        return host.getWebView();
    }

    /**
     * Gets the web view client provider.
     * @return internal web view client provider.
     */
    public final WebViewClientProvider getClientProvider() {
        return host.getClientProvider();
    }

    @Override
    public final void onPageUpdated(WebView webView) {
        for (WebViewListener listener : new HashSet<>(listeners)) {
            if (listener != null) listener.onPageUpdated(webView);
        }
    }

    @Override
    public final void onSchemeMessage(WebView webView, String scheme, String message) {
        for (WebViewListener listener : new HashSet<>(listeners)) {
            if (listener != null) listener.onSchemeMessage(webView, scheme, message);
        }
    }

    @Override
    public final void onUrlChanged(WebView webView, String url, boolean urlChanged) {
        for (WebViewListener listener : new HashSet<>(listeners)) {
            if (listener != null) listener.onUrlChanged(webView, url, urlChanged);
        }
    }

    @Override
    public final void onPromptMessage(WebView webView, String message) {
        for (WebViewListener listener : new HashSet<>(listeners)) {
            if (listener != null) listener.onPromptMessage(webView, message);
        }
    }
}
