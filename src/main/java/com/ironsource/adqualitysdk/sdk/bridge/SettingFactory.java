package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class SettingFactory implements JsonHelper.JsonObjectMapper {
    SettingFactory() {
    }

    @Override
    public final Object map(JSONObject json, String key) {
        return new SettingConfig(json.optJSONObject(key));
    }
}
