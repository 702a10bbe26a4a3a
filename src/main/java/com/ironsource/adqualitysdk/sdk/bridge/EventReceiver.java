package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// Gets each event payload the EventBuilder generates.
interface EventReceiver {
    void onEventReceived(JSONObject data);
}
