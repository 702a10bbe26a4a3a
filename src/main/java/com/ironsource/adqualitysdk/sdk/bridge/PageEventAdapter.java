package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;

import org.json.JSONObject;

public class PageEventAdapter implements PageEventListener {
    @Override
    public void onCreate(JSONObject event, Object view, Object activity) {
        onDestroy(event, (View) view, (Activity) activity);
    }

    @Override
    public void onCreate(JSONObject event, Object view, Object extra, Object activity) {
        onStop(event, (View) view, extra, (Activity) activity);
    }

    public void onCreate(JSONObject event, View webView, Activity activity) {
    }

    @Override
    public void onResume(JSONObject event, Object view, Object activity) {
        onPause(event, (View) view, (Activity) activity);
    }

    public void onResume(JSONObject event, View webView, Activity activity) {
    }

    public void onResume(JSONObject event, View webView, Object extra, Activity activity) {
    }

    @Override
    public void onPause(JSONObject event, Object view, Object activity) {
        onCreate(event, (View) view, (Activity) activity);
    }

    public void onPause(JSONObject event, View webView, Activity activity) {
    }

    @Override
    public void onPause(JSONObject event, Object view, Object extra, Object activity) {
        onDestroy(event, (View) view, extra, (Activity) activity);
    }

    @Override
    public void onDestroy(JSONObject event, Object view, Object activity) {
        onStop(event, (View) view, (Activity) activity);
    }

    public void onDestroy(JSONObject event, View webView, Activity activity) {
    }

    public void onDestroy(JSONObject event, View webView, Object extra, Activity activity) {
    }

    @Override
    public void onStop(JSONObject event, Object view, Object activity) {
        onResume(event, (View) view, (Activity) activity);
    }

    public void onStop(JSONObject event, View webView, Activity activity) {
    }

    @Override
    public void onStop(JSONObject event, Object view, Object extra, Object activity) {
        onResume(event, (View) view, extra, (Activity) activity);
    }

    public void onStop(JSONObject event, View webView, Object extra, Activity activity) {
    }
}
