package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// A nested JSON object of the config, kept as read.
final class NestedJsonData {
    private final JSONObject data;

    NestedJsonData(JSONObject data) {
        this.data = data;
    }
}
