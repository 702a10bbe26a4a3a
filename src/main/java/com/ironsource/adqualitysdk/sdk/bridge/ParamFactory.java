package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class ParamFactory implements JsonHelper.JsonObjectMapper {
    private String type;

    ParamFactory(String command) {
        this.type = command;
    }

    @Override
    public final Object mapValue(JSONObject json, String name) {
        return new CommandFunction(this.type, name, json.optJSONObject(name));
    }
}
