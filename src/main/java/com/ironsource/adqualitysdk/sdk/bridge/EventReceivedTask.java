/*
 * Delivers one JSON event to every receiver in the list, in list order, when the task runner
 * executes the task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

final class EventReceivedTask extends Task {
    private JSONObject event;
    private List receivers;

    EventReceivedTask(List list, JSONObject jSONObject) {
        this.receivers = list;
        this.event = jSONObject;
    }

    @Override
    public final void execute() {
        for (EventReceiver receiver : (List<EventReceiver>) this.receivers) {
            receiver.onEventReceived(this.event);
        }
    }
}
