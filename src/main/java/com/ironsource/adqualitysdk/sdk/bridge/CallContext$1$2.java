package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;

final class CallContext$1$2 extends Task {
	private CallContext$1 outer;
	private String eventName;
	private Activity activity;

	CallContext$1$2(CallContext$1 outer, String eventName, Activity activity) {
	super();
		this.outer = outer;
        this.eventName = eventName;
        this.activity = activity;
	}

	@Override
	public final void execute() throws Exception {
		CallContext.dispatchEvent(outer.owner, eventName, false, false, Collections.singletonList(activity));
	}
}
