package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// Base of the JS bridges: hands each bridge event to the registered PageEventListeners, each call as its own
// task (the Page*Relay tasks) posted to the main thread.
public abstract class BaseJsBridge {
    private final List<PageEventListener> listeners = new CopyOnWriteArrayList<>();

    public final void addListener(PageEventListener listener) {
        if (listener != null && !this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public final void removeListener(PageEventListener listener) {
        this.listeners.remove(listener);
    }

    public abstract String getInterfaceName(Object view);

    // A request from the page (json, WebView, target).
    public void dispatchRequest(JSONObject json, Object webView, Object target) {
        for (PageEventListener listener : this.listeners) {
            TaskRunner.postToMain(new PageRequestRelay(listener, json, webView, target));
        }
    }

    // A response from the page (json, WebView, target).
    public void dispatchResponse(JSONObject json, Object webView, Object target) {
        for (PageEventListener listener : this.listeners) {
            TaskRunner.postToMain(new PageResponseRelay(listener, json, webView, target));
        }
    }

    // A response from the page with the WebView's client provider.
    final void dispatchResponseWithClient(JSONObject json, Object webView, Object clientProvider, Object target) {
        for (PageEventListener listener : this.listeners) {
            TaskRunner.postToMain(new PageResponseWithClientRelay(listener, json, webView, clientProvider, target));
        }
    }

    // A navigation of the page (url event) with the WebView's client provider.
    final void dispatchUrlEvent(JSONObject json, Object webView, Object clientProvider, Object target) {
        for (PageEventListener listener : this.listeners) {
            TaskRunner.postToMain(new PageUrlEventRelay(listener, json, webView, clientProvider, target));
        }
    }

    // A message the page sent through a JS prompt, with the WebView listener that got it.
    final void dispatchPromptMessage(JSONObject json, Object webView, Object listener, Object target) {
        for (PageEventListener pageEventListener : this.listeners) {
            TaskRunner.postToMain(new PagePromptRelay(pageEventListener, json, webView, listener, target));
        }
    }
}
