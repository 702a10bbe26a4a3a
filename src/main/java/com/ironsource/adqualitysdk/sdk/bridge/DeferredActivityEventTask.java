/*
 * Carries an event name and its arguments so the relay can dispatch them later, when the task
 * runs, through ActivityEventRelay.dispatchDeferred.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DeferredActivityEventTask extends Task {
    private ActivityEventRelay outer;
    private String eventName;
    private List arguments;

    DeferredActivityEventTask(ActivityEventRelay outer, String eventName, List arguments) {
		super();
        this.outer = outer;
        this.eventName = eventName;
        this.arguments = arguments;
	}

	@Override
	public final void execute() {
        ActivityEventRelay.dispatchDeferred(outer, this.eventName, this.arguments);
    }
}
