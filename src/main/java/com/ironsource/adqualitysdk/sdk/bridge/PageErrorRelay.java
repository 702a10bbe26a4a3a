/*
 * Holds one page-error event with its WebView and target, and passes all three unchanged to the
 * listener's onPageError when this task executes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class PageErrorRelay extends Task {
	private PageEventListener listener;
	private JSONObject json;
	private Object webView;
	private Object target;

	PageErrorRelay(PageEventListener listener, JSONObject json, Object webView, Object target) {
	super();
		this.listener = listener;
		this.json = json;
		this.webView = webView;
		this.target = target;
	}

	@Override
	public final void execute() {
        listener.onPageError(json, webView, target);
    }
}
