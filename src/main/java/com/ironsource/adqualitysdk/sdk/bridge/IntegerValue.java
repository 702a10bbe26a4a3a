/*
 * Binds an Integer to a Reference by forwarding both to the ValueNode constructor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class IntegerValue extends ValueNode<Integer> {
    public IntegerValue(Integer value, Reference reference) {
        super(value, reference);
    }
}
