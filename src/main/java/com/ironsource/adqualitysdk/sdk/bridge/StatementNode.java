package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Base of the statement nodes (blocks, if, loops, try, return, break, expression statements);
 * subclasses compute a Value from an Environment and call context.
 */
public abstract class StatementNode {

    /**
     * Evaluates the node in the environment env and returns the result.
     */
    public abstract Value evaluate(Environment env, CallContext callContext);
}
