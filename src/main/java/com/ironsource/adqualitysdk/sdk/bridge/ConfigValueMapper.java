package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// Maps each entry of the config's function object to a script function.
final class ConfigValueMapper implements JsonHelper.JsonObjectMapper {
    private RemoteConfig config;

    ConfigValueMapper(RemoteConfig config) {
        this.config = config;
    }

    @Override
    public final Object mapValue(JSONObject json, String name) {
        return new CommandFunction(this.config.firstKey, name, json.optJSONObject(name));
    }
}
