/*
 * Holds one page-response event with its WebView, a client object and the target, and passes all
 * four unchanged to onPageResponseWithClient when this task executes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class PageResponseWithClientRelay extends Task {
	private PageEventListener listener;
	private JSONObject json;
	private Object webView;
	/**
	 * Passed as the extra argument of onPageResponseWithClient.
	 */
	private Object clientProvider;
	private Object target;

	PageResponseWithClientRelay(PageEventListener listener, JSONObject json, Object webView, Object clientProvider, Object target) {
	super();
		this.listener = listener;
		this.json = json;
		this.webView = webView;
		this.clientProvider = clientProvider;
		this.target = target;
	}

	@Override
	public final void execute() {
        listener.onPageResponseWithClient(json, webView, clientProvider, target);
    }
}
