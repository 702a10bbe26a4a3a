/*
 * Runs EventBuilder.onEventStored for the handler's builder, which counts the queue and lets
 * SendScheduler schedule a send.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class EventStoredTask extends Task {
    private StoreEventHandler handler;

    EventStoredTask(StoreEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute() {
        EventBuilder.onEventStored(this.handler.builder);
    }
}
