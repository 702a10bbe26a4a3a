/*
 * Runs after ArrayEventPostTask has built its payload and passes that payload to the owning task's
 * listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ArrayListenerNotifyTask extends Task {

    private ArrayEventPostTask owner;
    private JSONObject payload;

    ArrayListenerNotifyTask(ArrayEventPostTask owner, JSONObject payload) {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void execute() {
        owner.listener.onEventGenerated(payload);
    }

}
