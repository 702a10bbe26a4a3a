/*
 * Maps each key of a JSON object to an EventHandlerSetting built from the nested object under that
 * key.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class SettingFactory implements JsonHelper.JsonObjectMapper {
    SettingFactory() {
    }

    @Override
    public final Object mapValue(JSONObject json, String key) {
        return new EventHandlerSetting(json.optJSONObject(key));
    }
}
