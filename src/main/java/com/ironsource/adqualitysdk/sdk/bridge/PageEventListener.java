package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// Receives a JS bridge's page events: (event json, WebView, [extra,] target), target being the Activity or root View.
public interface PageEventListener {

    void onPageRequest(JSONObject jsonObject, Object webView, Object target);

    void onPageUrlEvent(JSONObject jsonObject, Object webView, Object extra, Object target);

    void onPageError(JSONObject jsonObject, Object webView, Object target);

    void onPageResponse(JSONObject jsonObject, Object webView, Object target);

    void onPageResponseWithClient(JSONObject jsonObject, Object webView, Object extra, Object target);

    void onPageShow(JSONObject jsonObject, Object webView, Object target);

    void onPageHide(JSONObject jsonObject, Object webView, Object target);

    void onPagePrompt(JSONObject jsonObject, Object webView, Object extra, Object target);
}
