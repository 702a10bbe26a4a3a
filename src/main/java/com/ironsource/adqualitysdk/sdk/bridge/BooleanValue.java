/*
 * Binds a Boolean to a Reference by passing both straight to the ValueNode constructor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class BooleanValue extends ValueNode<Boolean> {
    public BooleanValue(Boolean value, Reference reference) {
        super(value, reference);
    }
}
