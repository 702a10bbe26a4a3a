/*
 * Takes one generated event payload, appends it to the builder's feed, then sends it to the upload
 * URL resolved from the current remote config. The response goes to an EventSendCallback, which
 * reaches this handler's events, records and caller callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class EventGenerationHandler implements AsyncEventReporter.EventListener {
    final ResponseCallback callback;
    final EventBuilder builder;
    final JSONArray jsonEvents;
    final List<JsonEnvelope> records;

    EventGenerationHandler(EventBuilder builder, JSONArray events, List<JsonEnvelope> records, ResponseCallback callback) {
        this.builder = builder;
        this.jsonEvents = events;
        this.records = records;
        this.callback = callback;
    }

    @Override
    public void onEventGenerated(JSONObject payload) {
        EventBuilder.getFeed(this.builder).add(payload);
        EventBuilder.getRequester(this.builder).request(EventBuilder.getBuilder(this.builder).resolveUploadUrl(EventBuilder.currentRemoteConfig(this.builder)), payload, new EventSendCallback(this));
    }
}
