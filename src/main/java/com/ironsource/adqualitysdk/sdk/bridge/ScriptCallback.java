/*
 * Adapts a script function to the OutgoingEventCallback interface by holding the function, its
 * environment and call context from construction and running them on every apply.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;

import org.json.JSONObject;

final class ScriptCallback implements OutgoingEventCallback {

    private CommandFunction function;
    private Environment scope;
    private CallContext context;

    ScriptCallback(CommandFunction fn, Environment sc, CallContext ctx) {
        function = fn;
        scope = sc;
        context = ctx;
    }

    @Override
    public final JSONObject apply(String key, JSONObject json) {
        // Key and json go in as a two-element argument list; a non-JSONObject result fails the
        // cast, while a null result is returned as null.
        return (JSONObject) function.execute(scope, context, Arrays.asList(new Object[]{key, json})).getResult();
    }
}
