package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

// Hands each page event to the typed hook of its own step: load = create, error = resume, finished = pause, show = destroy, hide = stop.
public class PageEventAdapter implements PageEventListener {
    @Override
    public void onPageLoad(JSONObject event, Object view, Object activity) {
        onCreate(event, (View) view, (Activity) activity);
    }

    @Override
    public void onPageLoadWithExtra(JSONObject event, Object view, Object extra, Object activity) {
        onCreate(event, (View) view, extra, (Activity) activity);
    }

    public void onCreate(JSONObject event, View webView, Activity activity) {
    }

    @Override
    public void onPageError(JSONObject event, Object view, Object activity) {
        onResume(event, (View) view, (Activity) activity);
    }

    public void onResume(JSONObject event, View webView, Activity activity) {
    }

    public void onCreate(JSONObject event, View webView, Object extra, Activity activity) {
    }

    @Override
    public void onPageFinished(JSONObject event, Object view, Object activity) {
        onPause(event, (View) view, (Activity) activity);
    }

    public void onPause(JSONObject event, View webView, Activity activity) {
    }

    @Override
    public void onPageFinishedWithExtra(JSONObject event, Object view, Object extra, Object activity) {
        onPause(event, (View) view, extra, (Activity) activity);
    }

    @Override
    public void onPageShow(JSONObject event, Object view, Object activity) {
        onDestroy(event, (View) view, (Activity) activity);
    }

    public void onDestroy(JSONObject event, View webView, Activity activity) {
    }

    public void onPause(JSONObject event, View webView, Object extra, Activity activity) {
    }

    @Override
    public void onPageHide(JSONObject event, Object view, Object activity) {
        onStop(event, (View) view, (Activity) activity);
    }

    public void onStop(JSONObject event, View webView, Activity activity) {
    }

    @Override
    public void onPageHideWithExtra(JSONObject event, Object view, Object extra, Object activity) {
        onStop(event, (View) view, extra, (Activity) activity);
    }

    public void onStop(JSONObject event, View webView, Object extra, Activity activity) {
    }
}
