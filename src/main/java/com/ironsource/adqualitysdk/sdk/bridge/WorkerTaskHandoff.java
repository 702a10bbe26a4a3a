package com.ironsource.adqualitysdk.sdk.bridge;

final class WorkerTaskHandoff extends Task {
    private BaseTask task;

	WorkerTaskHandoff(com.ironsource.adqualitysdk.sdk.bridge.BaseTask baseTask) {
	super();
		this.task = baseTask;
	}

	@Override
	public final void execute() {
		TaskRunner.runOrPost(task);
	}
}
