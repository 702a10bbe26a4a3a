/*
 * Answers each test by asking the held FilterTemplate's matcher to accept the given FieldAccessor.
 * The environment, call context and argument list it passes along are the ones fixed at
 * construction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ScriptFieldPredicate implements FieldPredicate {

    ScriptFieldPredicate(FilterTemplate template, Environment environment, CallContext context, List args) {
        this.template = template;
        this.environment = environment;
        this.context = context;
        this.args = args;
    }

    @Override
    public final boolean test(FieldAccessor accessor) {
        return template.getMatcher().accepts(accessor, environment, context, args);
    }

    private FilterTemplate template;
    private Environment environment;
    private CallContext context;
    private List args;
}
