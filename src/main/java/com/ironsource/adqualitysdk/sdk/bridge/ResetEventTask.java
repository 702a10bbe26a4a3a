package com.ironsource.adqualitysdk.sdk.bridge;

final class ResetEventTask extends Task {
    private ResetEventHandler handler;

    ResetEventTask(ResetEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute() {
        EventBuilder.access$31500(this.handler.builder);
    }
}
