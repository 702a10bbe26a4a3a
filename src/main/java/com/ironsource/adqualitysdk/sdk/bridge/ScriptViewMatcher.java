package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.Collections;

final class ScriptViewMatcher implements ViewMatcher {
	private com.ironsource.adqualitysdk.sdk.bridge.CallContext owner;
	private com.ironsource.adqualitysdk.sdk.bridge.CommandFunction function;

	ScriptViewMatcher(com.ironsource.adqualitysdk.sdk.bridge.CallContext callContext, com.ironsource.adqualitysdk.sdk.bridge.CommandFunction commandFunction) {
	super();
		this.owner = callContext;
		this.function = commandFunction;
	}

	@Override
	public final boolean test(View view) {
		com.ironsource.adqualitysdk.sdk.bridge.Value varValue = function.apply(CallContext.getContext(owner), owner, Collections.singletonList(view));
		return varValue.evaluate();
	}
}
