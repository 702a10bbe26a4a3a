package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;

// Base of the script's expressions: a node that computes a Value, with its debug position.
public abstract class Expression {
    private Reference reference;

    public Expression(Reference reference) {
        this.reference = reference;
    }

    public abstract Value evaluate(Environment environment, CallContext context);

    // The nodes evaluate their operands through this (also spelled resolve and lookup).
    public final Value execute(Environment environment, CallContext context) {
        return evaluate(environment, context);
    }

    public final Value resolve(Environment environment, CallContext context) {
        return execute(environment, context);
    }

    public final Value lookup(Environment environment, CallContext context) {
        return execute(environment, context);
    }

    public final Reference getReference() {
        return this.reference;
    }

    // " at <function>:<line>" when debug positions are kept, else empty.
    public final String describe() {
        return this.reference != null ? " at " + this.reference : "";
    }

    public static String formatArguments(Object[] arguments) {
        String text = Arrays.toString(arguments);
        return text.substring(1, text.length() - 1);
    }
}
