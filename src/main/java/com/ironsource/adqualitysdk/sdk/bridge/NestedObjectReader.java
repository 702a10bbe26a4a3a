/*
 * Reads one key of a JSON object as a child object, using optJSONObject, and wraps it in a
 * NestedJsonData.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class NestedObjectReader implements JsonHelper.JsonObjectMapper {
    NestedObjectReader() {
    }

    @Override
    public final Object mapValue(JSONObject json, String key) {
        return new NestedJsonData(json.optJSONObject(key));
    }
}
