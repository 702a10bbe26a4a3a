/*
 * Post-increment of a named variable: it reads the identifier's current value, stores that value
 * plus one back under the same name, and returns the value read before the update.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class IncrementNode extends Expression {
    private Identifier target;

    public IncrementNode(Identifier target, Reference reference) {
        super(reference);
        this.target = target;
    }

    @Override
    public final Value evaluate(Environment environment, CallContext context) {
        Value value = this.target.lookup(environment, context);
        Number number = value.asNumber();
        // The new value goes through intValue, so a Double 2.7 is stored back as the Integer 3,
        // and a Long is narrowed to int.
        environment.setValue(this.target.getName(),
                Integer.valueOf(number.intValue() + 1));
        return value;
    }
}
