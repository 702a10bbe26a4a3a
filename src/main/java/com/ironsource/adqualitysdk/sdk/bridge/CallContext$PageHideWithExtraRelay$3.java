package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class CallContext$PageHideWithExtraRelay$3 extends Task {
	private PageEventListener listener;
	private JSONObject json;
	private Object arg1;
	private Object arg2;
	private Object arg3;

	CallContext$PageHideWithExtraRelay$3(PageEventListener pageEventListener, JSONObject jSONObject, Object obj, Object obj2, Object obj3) {
	super();
		this.listener = pageEventListener;
		this.json = jSONObject;
		this.arg1 = obj;
		this.arg2 = obj2;
		this.arg3 = obj3;
	}

	@Override
	public final void execute() {
        PageEventListener pageEventListener = this.listener;
        JSONObject jSONObject = this.json;
        Object obj = this.arg1;
        Object obj2 = this.arg2;
        Object obj3 = this.arg3;
        pageEventListener.onPageHideWithExtra(jSONObject, obj, obj2, obj3);
    }
}
