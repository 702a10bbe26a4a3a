package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

import java.util.List;

// Maps an object (ad, activity, ...) to its WebViews; a script supplies it (ScriptWebViewResolver).
public interface WebViewResolver {

    List<WebView> resolve(Object object);
}
