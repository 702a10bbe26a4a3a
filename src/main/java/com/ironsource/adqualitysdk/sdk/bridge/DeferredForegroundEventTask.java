/*
 * Defers an activity event to a task that later dispatches it to the relay's owner through
 * CallContext.dispatchEvent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;

final class DeferredForegroundEventTask extends Task {
	private AppForegroundRelay outer;
	private String eventName;
	private Activity activity;

	DeferredForegroundEventTask(AppForegroundRelay outer, String eventName, Activity activity) {
	super();
		this.outer = outer;
        this.eventName = eventName;
        this.activity = activity;
	}

	@Override
	public final void execute() throws Exception {
		// singletonList builds an immutable one-element list, so the activity is the only argument
		// and it cannot be added to.
		CallContext.dispatchEvent(outer.owner, eventName, false, false, Collections.singletonList(activity));
	}
}
