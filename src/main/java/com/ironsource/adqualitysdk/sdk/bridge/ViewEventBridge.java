package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

// PageEventListener base whose target is the WebView's root View: casts the arguments and routes the events to the handle* methods.
public class ViewEventBridge implements PageEventListener {

    @Override
    public void onPageLoad(JSONObject jsonObject, Object webView, Object view) {
        handlePageFinished(jsonObject, (WebView) webView, (View) view);
    }

    @Override
    public void onPageLoadWithExtra(JSONObject jsonObject, Object webView, Object extra, Object view) {
        handlePageHideWithExtra(jsonObject, (WebView) webView, extra, (View) view);
    }

    @Override
    public void onPageError(JSONObject jsonObject, Object webView, Object view) {
        handlePageHide(jsonObject, (WebView) webView, (View) view);
    }

    @Override
    public void onPageFinished(JSONObject jsonObject, Object webView, Object view) {
        handlePageLoad(jsonObject, (WebView) webView, (View) view);
    }

    @Override
    public void onPageFinishedWithExtra(JSONObject jsonObject, Object webView, Object extra, Object view) {
        handlePageErrorWithExtra(jsonObject, (WebView) webView, extra, (View) view);
    }

    @Override
    public void onPageShow(JSONObject jsonObject, Object webView, Object view) {
        handlePageError(jsonObject, (WebView) webView, (View) view);
    }

    @Override
    public void onPageHide(JSONObject jsonObject, Object webView, Object view) {
        handlePageShow(jsonObject, (WebView) webView, (View) view);
    }

    @Override
    public void onPageHideWithExtra(JSONObject jsonObject, Object webView, Object extra, Object view) {
        handlePageLoadWithExtra(jsonObject, (WebView) webView, extra, (View) view);
    }

    public void handlePageShow(JSONObject jsonObject, WebView webView, View view) {}
    public void handlePageFinished(JSONObject jsonObject, WebView webView, View view) {}
    public void handlePageError(JSONObject jsonObject, WebView webView, View view) {}
    public void handlePageLoad(JSONObject jsonObject, WebView webView, View view) {}
    public void handlePageHide(JSONObject jsonObject, WebView webView, View view) {}
    public void handlePageHideWithExtra(JSONObject jsonObject, WebView webView, Object extra, View view) {}
    public void handlePageErrorWithExtra(JSONObject jsonObject, WebView webView, Object extra, View view) {}
    public void handlePageLoadWithExtra(JSONObject jsonObject, WebView webView, Object extra, View view) {}
}
