package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

// The server config's settings entry in force, and the injection of a script into an ad's WebView.
final class WebViewScriptInjector {
    private static ConfigSettings settings;
    private String script;
    private boolean evaluate;

    WebViewScriptInjector(String script, boolean evaluate) {
        this.script = script;
        this.evaluate = evaluate;
    }

    static synchronized void setActiveSettings(ConfigSettings entry) {
        settings = entry;
    }

    final void applyTo(WebView view) {
        if (evaluate) {
            view.evaluateJavascript(script, null);
        } else {
            view.loadUrl("javascript:" + script);
        }
    }
}
