/*
 * A literal expression that wraps its fixed constant in a new Value on every evaluation. toString,
 * equals and hashCode all defer to the constant, so two nodes of the same class with equal
 * constants are interchangeable as map keys.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class ValueNode<T> extends Expression {
    private T constant;

    public ValueNode(T constant, Reference reference) {
        super(reference);
        this.constant = constant;
    }

    @Override
    public final Value evaluate(Environment environment, CallContext context) {
        return new Value(this.constant);
    }

    @Override
    public String toString() {
        return new StringBuilder().append(this.constant).toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Because the classes are compared with getClass, a DoubleValueNode never equals a plain
        // ValueNode, even when both hold the same constant.
        if (other != null && getClass() == other.getClass()) {
            ValueNode node = (ValueNode) other;
            T own = this.constant;
            Object theirs = node.constant;
            if (own != null) {
                return own.equals(theirs);
            }
            // Two null constants count as equal, which matches hashCode returning 0 for null.
            if (theirs == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        T own = this.constant;
        if (own != null) {
            return own.hashCode();
        }
        return 0;
    }
}
