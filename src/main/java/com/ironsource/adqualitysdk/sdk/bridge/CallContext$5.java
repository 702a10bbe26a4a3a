package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class CallContext$5 implements com.ironsource.adqualitysdk.sdk.bridge.Callback {
    final CallContext owner;

	CallContext$5(CallContext callContext) {
		this.owner = callContext;
	}

	@Override
	public final void handle(String eventName, List<Object> args) {
        CallContext.dispatchEvent(owner, eventName, true, false, args);
		CallContext.scheduleTask(owner, new CallContext$5$5(this, eventName, false, args), false);
		CallContext.scheduleTask(owner, new CallContext$5$5(this, eventName, true, args), true);
	}
}
