/*
 * Holds one page-prompt event with its WebView, an extra object and the target, and passes all
 * four unchanged to onPagePrompt when this task executes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class PagePromptRelay extends Task {
	private PageEventListener pageListener;
	private JSONObject json;
	private Object webView;
	/**
	 * The extra argument of onPagePrompt, distinct from the PageEventListener in pageListener.
	 */
	private Object listener;
	private Object target;

	PagePromptRelay(PageEventListener pageListener, JSONObject json, Object webView, Object listener, Object target) {
	super();
		this.pageListener = pageListener;
		this.json = json;
		this.webView = webView;
		this.listener = listener;
		this.target = target;
	}

	@Override
	public final void execute() {
        pageListener.onPagePrompt(json, webView, listener, target);
    }
}
