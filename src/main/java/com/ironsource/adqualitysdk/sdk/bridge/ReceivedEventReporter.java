/*
 * Reports each received event's JSON, unchanged, as EVENT_RECEIVED through the event builder of
 * the controller held by the init task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class ReceivedEventReporter implements EventReceiver {
    private ControllerInitTask initTask;

    ReceivedEventReporter(ControllerInitTask initTask) {
        super();
        this.initTask = initTask;
    }

    @Override
    public void onEventReceived(JSONObject data) {
        EventReporter.report(AdQualityController.getEventBuilder(this.initTask.controller), EventType.EVENT_RECEIVED, data);
    }
}
