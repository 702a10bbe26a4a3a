/*
 * Maps a named entry of a JSON object to a CommandFunction that carries the fixed command, the
 * entry's name and the entry's value. The value is null when the entry is absent or is not a JSON
 * object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class FunctionMapper implements JsonHelper.JsonObjectMapper {
    private String command;

    FunctionMapper(String command) {
        this.command = command;
    }

    @Override
    public final Object mapValue(JSONObject json, String name) {
        return new CommandFunction(this.command, name, json.optJSONObject(name));
    }
}
