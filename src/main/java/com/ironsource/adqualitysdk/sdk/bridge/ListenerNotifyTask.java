/*
 * Runs after EventPostTask has built its payload and passes that payload to the owning task's
 * listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ListenerNotifyTask extends Task {

    private EventPostTask owner;
    private JSONObject payload;

    ListenerNotifyTask(EventPostTask owner, JSONObject payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void execute() {
        owner.listener.onEventGenerated(payload);
    }

}
