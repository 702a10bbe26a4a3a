/*
 * Adapts the untyped PageEventListener callbacks to typed ones. Each on-method casts its webView
 * argument to WebView and its last argument to Activity, then forwards to the handle-method for
 * the same event; an extra argument is passed on uncast. Every handle-method body is empty, so a
 * subclass picks its events by overriding handle-methods and keeps the casts for free.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class ActivityPageEventBridge implements PageEventListener {

    @Override
    public void onPageRequest(JSONObject jsonObject, Object webView, Object activity) {
        // A value of another type throws ClassCastException here; null casts through and reaches
        // the handler as null.
        handlePageRequest(jsonObject, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onPageUrlEvent(JSONObject jsonObject, Object webView, Object extra, Object activity) {
        // extra is passed as Object; only the WebView and the activity are cast.
        handlePageUrlEvent(jsonObject, (WebView) webView, extra, (Activity) activity);
    }

    @Override
    public void onPageError(JSONObject jsonObject, Object webView, Object activity) {
        handlePageError(jsonObject, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onPageResponse(JSONObject jsonObject, Object webView, Object activity) {
        handlePageResponse(jsonObject, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onPageResponseWithClient(JSONObject jsonObject, Object webView, Object extra, Object activity) {
        handlePageResponseWithClient(jsonObject, (WebView) webView, extra, (Activity) activity);
    }

    @Override
    public void onPageShow(JSONObject jsonObject, Object webView, Object activity) {
        handlePageShow(jsonObject, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onPageHide(JSONObject jsonObject, Object webView, Object activity) {
        handlePageHide(jsonObject, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onPagePrompt(JSONObject jsonObject, Object webView, Object extra, Object activity) {
        handlePagePrompt(jsonObject, (WebView) webView, extra, (Activity) activity);
    }

    /**
     * Empty defaults: an event whose handler a subclass doesn't override is dropped after the
     * cast.
     */
    public void handlePageResponse(JSONObject jsonObject, WebView webView, Activity activity) {};
    public void handlePageError(JSONObject jsonObject, WebView webView, Activity activity) {};
    public void handlePageResponseWithClient(JSONObject jsonObject, WebView webView, Object extra, Activity activity) {};
    public void handlePageHide(JSONObject jsonObject, WebView webView, Activity activity) {};
    public void handlePageUrlEvent(JSONObject jsonObject, WebView webView, Object extra, Activity activity) {};
    public void handlePageRequest(JSONObject jsonObject, WebView webView, Activity activity) {};
    public void handlePageShow(JSONObject jsonObject, WebView webView, Activity activity) {};
    public void handlePagePrompt(JSONObject jsonObject, WebView webView, Object extra, Activity activity) {};
}
