package com.ironsource.adqualitysdk.sdk.bridge;

final class ResetEventTask extends Task {
    private StoreEventHandler handler;

    ResetEventTask(StoreEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute() {
        EventBuilder.onEventStored(this.handler.builder);
    }
}
