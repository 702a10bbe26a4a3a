package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// A script's callback on the network's outgoing events; the JSON it returns is merged into the event.
interface OutgoingEventCallback {
    JSONObject apply(String key, JSONObject json);
}
