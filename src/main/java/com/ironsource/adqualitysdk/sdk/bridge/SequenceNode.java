package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;
import java.util.List;

public final class SequenceNode extends StatementNode {
    private static char charKey = '\u74f2';
    private static int intKey;
    private static long longKey;
    private StatementNode[] expressions;

    /**
     * Creates a block: a sequence of statements.
     * The statements run in order in a child environment.
     * Execution stops as soon as a statement's result is marked as return, break or continue.
     * The result of the last statement run is returned.
     */
    public SequenceNode(List<StatementNode> children) {
        this.expressions = new StatementNode[children.size()];
        children.toArray(this.expressions);
    }

    @Override
    public final Value evaluate(Environment environment, CallContext callContext) {
        Value res = new Value(null);
        Environment subenv = new Environment(environment);
        for (StatementNode node : this.expressions) {
            res = node.evaluate(subenv, callContext);
            if (res.isReturned() || res.isBreak() || res.isContinue()) {
                break;
            }
        }
        return res;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(decodeText(0, (char) 49369, "\u0000\u0000\u0000\u0000", "\uFE65\u61BE\uD990\uFAC0", "\uAA10\uE227").intern());
        for (StatementNode expressionNode : this.expressions) {
            builder.append(decodeText(0, (char) 30892, "\u0000\u0000\u0000\u0000", "\u8B9A\u678C\uAC84\u8D78", "\u8C0D\u3428\u6917\uE0B1").intern());
            builder.append(expressionNode.toString());
            builder.append(decodeText(-1989715081, (char) 41906, "\u0000\u0000\u0000\u0000", "\u77B1\u675B\uB289\uFEA3", "\uA841").intern());
        }
        builder.append(decodeText(-695334827, (char) 23561, "\u0000\u0000\u0000\u0000", "\u55CB\u8E08\u09D6\uC65C", "\u51DF").intern());
        return builder.toString();
    }

    @SuppressWarnings({"EqualsReplaceableByObjectsCall", "RedundantIfStatement"})
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        SequenceNode sequence = (SequenceNode) o;
        if (!Arrays.equals(this.expressions, sequence.expressions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return (this.expressions != null) ? Arrays.hashCode(this.expressions) : 0;
    }

    // ========= String decoding =========
    private static String decodeText(int offset, char seed, String state, String key, String encoded) {
        char[] encryptedChars = encoded != null ? encoded.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        String result;
        synchronized (StreamCipherState.lock) {
            char[] keyCopy = keyChars.clone();
            char[] stateCopy = stateChars.clone();
            keyCopy[0] = (char) (seed ^ keyCopy[0]);
            stateCopy[2] += (char) offset;
            int length = encryptedChars.length;
            char[] decoded = new char[length];
            StreamCipherState.position = 0;
            while (StreamCipherState.position < length) {
                int stateIndex = (StreamCipherState.position + 2) % 4;
                int keyIndex = (StreamCipherState.position + 3) % 4;
                StreamCipherState.carry = (char) ((keyCopy[StreamCipherState.position % 4] * 32718 + stateCopy[stateIndex]) % 65535);
                stateCopy[keyIndex] = (char) ((keyCopy[keyIndex] * 32718 + stateCopy[stateIndex]) / 65535);
                keyCopy[keyIndex] = StreamCipherState.carry;
                int outIndex = StreamCipherState.position;
                char encryptedChar = encryptedChars[StreamCipherState.position];
                decoded[outIndex] = (char) (keyCopy[keyIndex] ^ encryptedChar ^ longKey ^ intKey ^ charKey);
                StreamCipherState.position++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
