/*
 * Holds one page-hide event with its WebView and target, and passes all three unchanged to the
 * listener's onPageHide when this task executes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class PageHideRelay extends Task {
	private PageEventListener listener;
	private JSONObject json;
	private Object webView;
	private Object target;

	PageHideRelay(PageEventListener listener, JSONObject json, Object webView, Object target) {
	super();
		this.listener = listener;
		this.json = json;
		this.webView = webView;
		this.target = target;
	}

	@Override
	public final void execute() {
        listener.onPageHide(json, webView, target);
    }
}
