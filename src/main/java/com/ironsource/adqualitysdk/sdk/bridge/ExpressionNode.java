package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Base of every tree node; subclasses compute a Value from an Environment and call context.
 */
public abstract class ExpressionNode {

    /**
     * Вычисляет узел в окружении env и возвращает результат.
     */
    public abstract Value evaluate(Environment env, CallContext callContext);
}
