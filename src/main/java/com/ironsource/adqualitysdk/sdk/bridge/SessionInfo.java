package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

// A numeric session state a script sets on its BridgeHandler, written as JSON.
final class SessionInfo {
    private int value;

    private SessionInfo(int value) {
        this.value = value;
    }

    static SessionInfo fromValue(int value) {
        return new SessionInfo(value);
    }

    final JSONObject toJsonObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("value", value);
        } catch (JSONException e) {
            // a plain int always fits
        }
        return json;
    }
}
