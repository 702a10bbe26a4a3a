package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class CallContext$6$2 extends Task {
    private CallContext$6 outer;
    private String eventName;
    private List arguments;

    CallContext$6$2(CallContext$6 outer, String eventName, List arguments) {
		super();
        this.outer = outer;
        this.eventName = eventName;
        this.arguments = arguments;
	}

	@Override
	public final void execute() {
        CallContext$6.dispatchDeferred(outer, this.eventName, this.arguments);
    }
}
