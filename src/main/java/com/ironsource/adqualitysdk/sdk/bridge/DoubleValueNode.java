/*
 * A literal expression node whose constant is a Double.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class DoubleValueNode extends ValueNode<Double> {
    public DoubleValueNode(Double number, Reference reference) {
        super(number, reference);
    }
}
