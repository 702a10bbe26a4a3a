/*
 * Represents an assignment in the expression tree. Evaluation runs the value expression, stores
 * its raw result in the Environment under the identifier's name, and returns the same Value, so an
 * assignment can itself be used as an expression. equals and hashCode compare the key and value,
 * treating two nulls as equal, and toString joins the key, a decoded separator and the value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;

public final class AssignmentNode extends Expression {
    private static long xorKey = 4997187002880092344L;
    private Identifier key;
    private Expression value;

    public AssignmentNode(Identifier key, Expression value, Reference reference) {
        super(reference);
        this.key = key;
        this.value = value;
    }

    @Override
    public final Value evaluate(Environment environment, CallContext callContext) {
        // The value is evaluated before the store, so an expression that reads the same variable
        // sees the value it held before this assignment.
        Value result = this.value.execute(environment, callContext);
        environment.setVariable(this.key.getName(), result.getValue());
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder().append(this.key)
                .append(decodeString("", 11483 - KeyEvent.normalizeMetaState(0)).intern())
                .append(this.value)
                .toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AssignmentNode other = (AssignmentNode) obj;
        if (this.key != null) {
            if (!this.key.equals(other.key)) {
                return false;
            }
        } else if (other.key != null) {
            return false;
        }
        if (this.value != null) {
            return this.value.equals(other.value);
        }
        if (other.value == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int valueHash = 0;
        // The hash is the key hash times 31 plus the value hash, with null counting as 0; for
        // example, key hash 2 and value hash 5 give 67.
        int hashCode = (this.key != null ? this.key.hashCode() : 0) * 31;
        if (this.value != null) {
            valueHash = this.value.hashCode();
        }
        return hashCode + valueHash;
    }

    public final Identifier getKey() {
        return this.key;
    }

    // XOR-decodes each char with its position times the given multiplier.
    private static String decodeString(String encoded, int multiplier) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The counter and multiplier are static fields shared through XorDecodeState, so the lock
        // serializes callers. Each char is XORed with its index times the multiplier and with
        // xorKey, then truncated to 16 bits.
        synchronized (XorDecodeState.lock) {
            XorDecodeState.mode = multiplier;
            char[] result = new char[chars.length];
            XorDecodeState.counter = 0;
            while (XorDecodeState.counter < chars.length) {
                result[XorDecodeState.counter] = (char) (int) (chars[XorDecodeState.counter] ^ XorDecodeState.counter * XorDecodeState.mode ^ xorKey);
                XorDecodeState.counter++;
            }
            return new String(result);
        }
    }
}
