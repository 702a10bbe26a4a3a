/*
 * Adapts the untyped PageEventListener callbacks to typed hooks. Each onPage* override casts its
 * view argument to View and its activity argument to Activity. It passes the event JSON and any
 * extra object through unchanged to the matching hook, and a subclass overrides only the hooks it
 * needs. A cast throws ClassCastException when an argument has another type, while null arguments
 * pass through the casts as null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

// Hands each page event to the typed hook of its own kind (onPageRequest to onRequest, ...), with the WebView as a View and the target as an Activity.
public class PageEventAdapter implements PageEventListener {
    @Override
    public void onPageRequest(JSONObject event, Object view, Object activity) {
        onRequest(event, (View) view, (Activity) activity);
    }

    @Override
    public void onPageUrlEvent(JSONObject event, Object view, Object extra, Object activity) {
        // The extra object is forwarded without a cast, since the hook keeps it typed as Object.
        onUrlEvent(event, (View) view, extra, (Activity) activity);
    }

    /**
     * Empty by default, so an event whose hook a subclass does not override is dropped after the
     * casts succeed.
     */
    public void onRequest(JSONObject event, View webView, Activity activity) {
    }

    @Override
    public void onPageError(JSONObject event, Object view, Object activity) {
        onError(event, (View) view, (Activity) activity);
    }

    public void onError(JSONObject event, View webView, Activity activity) {
    }

    public void onUrlEvent(JSONObject event, View webView, Object extra, Activity activity) {
    }

    @Override
    public void onPageResponse(JSONObject event, Object view, Object activity) {
        onResponse(event, (View) view, (Activity) activity);
    }

    public void onResponse(JSONObject event, View webView, Activity activity) {
    }

    @Override
    public void onPageResponseWithClient(JSONObject event, Object view, Object extra, Object activity) {
        onResponseWithClient(event, (View) view, extra, (Activity) activity);
    }

    @Override
    public void onPageShow(JSONObject event, Object view, Object activity) {
        onShow(event, (View) view, (Activity) activity);
    }

    public void onShow(JSONObject event, View webView, Activity activity) {
    }

    public void onResponseWithClient(JSONObject event, View webView, Object extra, Activity activity) {
    }

    @Override
    public void onPageHide(JSONObject event, Object view, Object activity) {
        onHide(event, (View) view, (Activity) activity);
    }

    public void onHide(JSONObject event, View webView, Activity activity) {
    }

    @Override
    public void onPagePrompt(JSONObject event, Object view, Object extra, Object activity) {
        onPrompt(event, (View) view, extra, (Activity) activity);
    }

    public void onPrompt(JSONObject event, View webView, Object extra, Activity activity) {
    }
}
