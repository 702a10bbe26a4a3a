package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// Receives a JS bridge's page events: (event json, WebView, [extra,] target), target being the Activity or root View.
public interface PageEventListener {

    void onPageLoad(JSONObject jsonObject, Object webView, Object target);

    void onPageLoadWithExtra(JSONObject jsonObject, Object webView, Object extra, Object target);

    void onPageError(JSONObject jsonObject, Object webView, Object target);

    void onPageFinished(JSONObject jsonObject, Object webView, Object target);

    void onPageFinishedWithExtra(JSONObject jsonObject, Object webView, Object extra, Object target);

    void onPageShow(JSONObject jsonObject, Object webView, Object target);

    void onPageHide(JSONObject jsonObject, Object webView, Object target);

    void onPageHideWithExtra(JSONObject jsonObject, Object webView, Object extra, Object target);
}
