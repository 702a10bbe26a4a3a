/*
 * Turns a script function into a ViewMatcher: test passes the view as the only argument, runs the
 * function in the owner's environment, and evaluates the result to a boolean.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.Collections;

final class ScriptViewMatcher implements ViewMatcher {
	private CallContext owner;
	private CommandFunction function;

	ScriptViewMatcher(CallContext callContext, CommandFunction commandFunction) {
	super();
		this.owner = callContext;
		this.function = commandFunction;
	}

	@Override
	public final boolean test(View view) {
		return function.apply(CallContext.getEnvironment(owner), owner, Collections.singletonList(view)).evaluate();
	}
}
