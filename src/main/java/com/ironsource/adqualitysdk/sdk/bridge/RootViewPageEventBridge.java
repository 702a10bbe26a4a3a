/*
 * Each of the eight listener callbacks casts its webView argument to WebView and its last argument
 * to View. It passes any extra object through unchanged and calls the handle method of the same
 * event. Subclasses override only the handle methods they need; here every handle method is empty,
 * so an event that nobody overrides is dropped. A null argument passes the casts, but an object of
 * another type throws ClassCastException before any handler runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

// PageEventListener base whose target is the WebView's root View: casts the arguments and routes the events to the handle* methods.
public class RootViewPageEventBridge implements PageEventListener {

    @Override
    public void onPageRequest(JSONObject jsonObject, Object webView, Object view) {
        handlePageRequest(jsonObject, (WebView) webView, (View) view);
    }

    @Override
    public void onPageUrlEvent(JSONObject jsonObject, Object webView, Object extra, Object view) {
        // The extra object gets no cast here, so the overriding handler receives it exactly as the
        // caller passed it.
        handlePageUrlEvent(jsonObject, (WebView) webView, extra, (View) view);
    }

    @Override
    public void onPageError(JSONObject jsonObject, Object webView, Object view) {
        handlePageError(jsonObject, (WebView) webView, (View) view);
    }

    @Override
    public void onPageResponse(JSONObject jsonObject, Object webView, Object view) {
        handlePageResponse(jsonObject, (WebView) webView, (View) view);
    }

    @Override
    public void onPageResponseWithClient(JSONObject jsonObject, Object webView, Object extra, Object view) {
        handlePageResponseWithClient(jsonObject, (WebView) webView, extra, (View) view);
    }

    @Override
    public void onPageShow(JSONObject jsonObject, Object webView, Object view) {
        handlePageShow(jsonObject, (WebView) webView, (View) view);
    }

    @Override
    public void onPageHide(JSONObject jsonObject, Object webView, Object view) {
        handlePageHide(jsonObject, (WebView) webView, (View) view);
    }

    @Override
    public void onPagePrompt(JSONObject jsonObject, Object webView, Object extra, Object view) {
        handlePagePrompt(jsonObject, (WebView) webView, extra, (View) view);
    }

    /**
     * These defaults do nothing. Overrides must stay public because Java forbids narrowing the
     * access, and their parameters arrive already cast by the on methods above.
     */
    public void handlePageHide(JSONObject jsonObject, WebView webView, View view) {}
    public void handlePageRequest(JSONObject jsonObject, WebView webView, View view) {}
    public void handlePageShow(JSONObject jsonObject, WebView webView, View view) {}
    public void handlePageResponse(JSONObject jsonObject, WebView webView, View view) {}
    public void handlePageError(JSONObject jsonObject, WebView webView, View view) {}
    public void handlePageUrlEvent(JSONObject jsonObject, WebView webView, Object extra, View view) {}
    public void handlePageResponseWithClient(JSONObject jsonObject, WebView webView, Object extra, View view) {}
    public void handlePagePrompt(JSONObject jsonObject, WebView webView, Object extra, View view) {}
}
