package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class ResetEventHandler implements AsyncEventReporter.EventListener {
    final EventBuilder builder;

    ResetEventHandler(EventBuilder eventBuilder) {
        this.builder = eventBuilder;
    }

    @Override
    public void onEventGenerated(JSONObject jSONObject) {
        EventBuilder.access$32000(this.builder).add(jSONObject);
        EventBuilder.access$32100(this.builder, jSONObject, new ResetEventTask(this));
    }
}
