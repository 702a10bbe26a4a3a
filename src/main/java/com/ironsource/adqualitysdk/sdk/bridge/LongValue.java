/*
 * Binds a Long to a Reference; the final class only forwards both to ValueNode.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class LongValue extends ValueNode<Long> {
    public LongValue(Long value, Reference reference) {
        super(value, reference);
    }
}
