/*
 * Reads the key as text with optString and hands that text to JsonMappings.JsonParser.parse.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class JsonStringReader implements JsonHelper.JsonObjectMapper {

    @Override
    public final Object mapValue(JSONObject json, String key) {
        return JsonMappings.JsonParser.parse(json.optString(key));
    }
}
