package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import org.json.JSONObject;

public class WebViewEventBridge implements PageEventListener {

    @Override
    public void onPageLoad(JSONObject jsonObject, Object webView, Object activity) {
        handlePageShow(jsonObject, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onPageLoadWithExtra(JSONObject jsonObject, Object webView, Object extra, Object activity) {
        handlePageFinishedWithExtra(jsonObject, (WebView) webView, extra, (Activity) activity);
    }

    @Override
    public void onPageError(JSONObject jsonObject, Object webView, Object activity) {
        handlePageError(jsonObject, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onPageFinished(JSONObject jsonObject, Object webView, Object activity) {
        handlePageLoad(jsonObject, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onPageFinishedWithExtra(JSONObject jsonObject, Object webView, Object extra, Object activity) {
        handlePageErrorWithExtra(jsonObject, (WebView) webView, extra, (Activity) activity);
    }

    @Override
    public void onPageShow(JSONObject jsonObject, Object webView, Object activity) {
        handlePageHide(jsonObject, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onPageHide(JSONObject jsonObject, Object webView, Object activity) {
        handlePageFinished(jsonObject, (WebView) webView, (Activity) activity);
    }

    @Override
    public void onPageHideWithExtra(JSONObject jsonObject, Object webView, Object extra, Object activity) {
        handlePageHideWithExtra(jsonObject, (WebView) webView, extra, (Activity) activity);
    }

    public void handlePageLoad(JSONObject jsonObject, WebView webView, Activity activity) {};
    public void handlePageError(JSONObject jsonObject, WebView webView, Activity activity) {};
    public void handlePageErrorWithExtra(JSONObject jsonObject, WebView webView, Object extra, Activity activity) {};
    public void handlePageFinished(JSONObject jsonObject, WebView webView, Activity activity) {};
    public void handlePageFinishedWithExtra(JSONObject jsonObject, WebView webView, Object extra, Activity activity) {};
    public void handlePageShow(JSONObject jsonObject, WebView webView, Activity activity) {};
    public void handlePageHide(JSONObject jsonObject, WebView webView, Activity activity) {};
    public void handlePageHideWithExtra(JSONObject jsonObject, WebView webView, Object extra, Activity activity) {};
}
