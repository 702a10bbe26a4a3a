/*
 * Holds one named script function and runs it: invoke parses the code text once through
 * ScriptParser, then evaluates the resulting statement tree in a fresh child Environment of the
 * caller's and wraps the result in a new Value; execute and apply both go straight to invoke.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// A script function of a network's config: {"args": [names...], "code": "statements"}.
// Its code is parsed on the first call; each call binds the arguments in a child scope.
public final class CommandFunction {
    static final String ARGS = "args";
    static final String CODE = "code";

    private String tag;
    private String name;
    private JSONObject body;
    private StatementNode code;
    private boolean parsed;

    public CommandFunction(String tag, String name, JSONObject body) {
        this.tag = tag;
        this.name = StringPool.intern(name);
        // A null body becomes an empty object, so later lookups find no code and no argument names
        // instead of failing.
        this.body = body != null ? body : new JSONObject();
    }

    private synchronized StatementNode getCode() {
        // The flag is set before parsing and the method is synchronized, so concurrent first calls
        // parse once and a parse that yields null is not retried.
        if (!this.parsed) {
            this.parsed = true;
            this.code = new ScriptParser(this.tag, this.name).parse(this.body.optString(CODE));
        }
        return this.code;
    }

    public final Value invoke(Environment environment, CallContext context, List<Object> args) {
        StatementNode node = getCode();
        // Without parsed code the call yields a Value holding null.
        if (node == null) {
            return new Value(null);
        }
        Environment local = new Environment(environment);
        JSONArray names = this.body.optJSONArray(ARGS);
        for (int i = 0; names != null && i < names.length(); i++) {
            // Missing trailing arguments bind to null and extra ones are ignored: names [a, b]
            // with args [1] gives a=1 and b=null.
            local.put(StringPool.intern(names.optString(i)), args != null && i < args.size() ? args.get(i) : null);
        }
        return new Value(node.evaluate(local, context).getValue());
    }

    public final Value execute(Environment environment, CallContext context, List<Object> args) {
        return invoke(environment, context, args);
    }

    public final Value apply(Environment environment, CallContext context, List<Object> args) {
        return invoke(environment, context, args);
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
