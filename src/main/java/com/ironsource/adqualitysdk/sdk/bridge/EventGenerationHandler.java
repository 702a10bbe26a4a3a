package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class EventGenerationHandler implements AsyncEventReporter.EventListener {
    final PayloadCallback callback;
    final EventBuilder builder;
    final JSONArray jsonEvents;
    final List records;

    EventGenerationHandler(EventBuilder eventBuilder, JSONArray jSONArray, List list, PayloadCallback payloadCallback) {
        this.builder = eventBuilder;
        this.jsonEvents = jSONArray;
        this.records = list;
        this.callback = payloadCallback;
    }

    @Override
    public void onEventGenerated(JSONObject jSONObject) {
        EventBuilder.access$32000(this.builder).add(jSONObject);
        EventBuilder.access$30200(this.builder).request(EventBuilder.access$30300(this.builder).resolve(EventBuilder.access$30400(this.builder)), jSONObject, new EventSendCallback(this));
    }
}
