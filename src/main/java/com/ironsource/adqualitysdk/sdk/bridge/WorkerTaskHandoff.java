/*
 * Wraps a BaseTask in a Task whose execute passes it to TaskRunner.runOrPost.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class WorkerTaskHandoff extends Task {
    private BaseTask task;

	WorkerTaskHandoff(BaseTask task) {
	super();
		this.task = task;
	}

	@Override
	public final void execute() {
		TaskRunner.runOrPost(task);
	}
}
