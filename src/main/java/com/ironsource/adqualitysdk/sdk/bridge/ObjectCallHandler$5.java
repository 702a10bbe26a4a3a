package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ObjectCallHandler$5 implements FieldPredicate {

    ObjectCallHandler$5(Evaluator source, Environment session, CallContext config, List args) {
        this.source = source;
        this.session = session;
        this.config = config;
        this.args = args;
    }

    @Override
    public final boolean test(FieldAccessor fieldaccessor) {
        return source.getResult().accepts(fieldaccessor, session, config, args);
    }

    private Evaluator source;
    private Environment session;
    private CallContext config;
    private List args;
}
