/*
 * Defers an event to a task: when it runs, the task hands the name, the worker flag and the
 * arguments to CallContext.dispatchEvent for the relay's owner.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DeferredEventTask extends BaseTask {
    private ScriptEventRelay outer;
    private String eventName;
    private boolean onWorker;
    private List arguments;

    DeferredEventTask(ScriptEventRelay outer, String eventName, boolean onWorker, List arguments) {
		super();
        this.outer = outer;
        this.eventName = eventName;
        this.onWorker = onWorker;
        this.arguments = arguments;
	}

	@Override
	public final void execute() {
        CallContext.dispatchEvent(outer.owner, this.eventName, false, this.onWorker, this.arguments);
    }
}
