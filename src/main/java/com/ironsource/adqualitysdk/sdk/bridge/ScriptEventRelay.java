/*
 * Forwards each script event to the owning CallContext three times. First comes a direct
 * dispatchEvent call, then two DeferredEventTask jobs scheduled with the flags false and true.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ScriptEventRelay implements Callback {
    final CallContext owner;

	ScriptEventRelay(CallContext callContext) {
		this.owner = callContext;
	}

	@Override
	public final void handle(String eventName, List<Object> args) {
        CallContext.dispatchEvent(owner, eventName, true, false, args);
		CallContext.scheduleTask(owner, new DeferredEventTask(this, eventName, false, args), false);
		CallContext.scheduleTask(owner, new DeferredEventTask(this, eventName, true, args), true);
	}
}
