package com.ironsource.adqualitysdk.sdk.bridge;

final class CallContext$9 extends Task {
    private BaseTask task;

	CallContext$9(com.ironsource.adqualitysdk.sdk.bridge.BaseTask baseTask) {
	super();
		this.task = baseTask;
	}

	@Override
	public final void execute() {
		TaskRunner.runOrPost(task);
	}
}
