package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// Reports what an EventBuilder's receivers get to the SDK's debug log (it does not send it again,
// which would generate a new event for the receivers).
final class EventReporter {
    private static final String TAG = "EventReporter";

    private EventReporter() {
    }

    static void report(EventBuilder source, EventType type, JSONObject data) {
        AdQualityLog.logDebug(TAG, type.getName(), data);
    }
}
