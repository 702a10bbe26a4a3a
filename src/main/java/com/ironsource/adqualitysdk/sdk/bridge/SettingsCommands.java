/*
 * Script commands for JSON settings: merge two JSON objects, copy one, and read or store the
 * context's JSON data. Optional trailing Boolean arguments default to true when they are absent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

public final class SettingsCommands extends BaseCommand {

    public static Object saveSettings(List<Object> arguments) {
        // The third argument is read only when more than two are given; otherwise true goes to
        // mergeJson.
        JsonHelper.mergeJson(getArg(arguments, 0, JSONObject.class), getArg(arguments, 1, JSONObject.class), arguments.size() > 2 ? getArg(arguments, 2, Boolean.class).booleanValue() : true);
        return null;
    }

    public static JSONObject loadSettings(List<Object> arguments) {
        JSONObject data = getArg(arguments, 0, JSONObject.class);
        // Without a second argument, true is passed to copyJsonMaybeStripped.
        return JsonHelper.copyJsonMaybeStripped(data, arguments.size() > 1 ? getArg(arguments, 1, Boolean.class).booleanValue() : true);
    }

    public static JSONObject getData(CallContext context) {
        return context.getJsonData();
    }

    public static Object setData(CallContext context, List<Object> arguments) {
        context.storeJson(getArg(arguments, 0, JSONObject.class));
        return null;
    }
}
