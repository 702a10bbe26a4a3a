/*
 * Handles each generated event by first adding it to the builder's feed and then enqueueing it for
 * storage, with EventStoredTask as the callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class StoreEventHandler implements AsyncEventReporter.EventListener {
    final EventBuilder builder;

    StoreEventHandler(EventBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onEventGenerated(JSONObject event) {
        EventBuilder.getFeed(this.builder).add(event);
        EventBuilder.enqueue(this.builder, event, new EventStoredTask(this));
    }
}
