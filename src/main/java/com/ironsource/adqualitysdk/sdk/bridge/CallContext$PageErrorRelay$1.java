package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class CallContext$PageErrorRelay$1 extends Task {
	private PageEventListener listener;
	private JSONObject json;
	private Object arg1;
	private Object arg2;

	CallContext$PageErrorRelay$1(PageEventListener pageEventListener, JSONObject jSONObject, Object obj, Object obj2) {
	super();
		this.listener = pageEventListener;
		this.json = jSONObject;
		this.arg1 = obj;
		this.arg2 = obj2;
	}

	@Override
	public final void execute() {
        PageEventListener pageEventListener = this.listener;
        JSONObject jSONObject = this.json;
        Object obj = this.arg1;
        Object obj2 = this.arg2;
        pageEventListener.onPageError(jSONObject, obj, obj2);
    }
}
