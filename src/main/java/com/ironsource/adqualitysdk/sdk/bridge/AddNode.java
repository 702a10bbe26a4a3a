package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class AddNode extends BinaryNode {
    private static char tableWidth = '\u0001';
    // Counters that drive the opaque branch conditions.
    private static int flowState;
    private static int flowCounter = 1;
    private static char[] charTable = {43};

    public AddNode(Expression left, Expression right, Reference reference) {
        super(left, right, reference);
    }

    @Override
    public final Value evaluate(Environment environment, CallContext context) {
        int next = flowCounter + 3;
        flowState = next % 128;
        if (next % 2 == 0) {
            Value left = this.getLeft().resolve(environment, context);
            Value right = this.getRight().resolve(environment, context);
            if (left.getValue() instanceof String || right.getValue() instanceof String) {
                return new Value(new StringBuilder().append(left.getValue()).append(right.getValue()).toString());
            }
            Number leftNumber = left.asNumber();
            Number rightNumber = right.asNumber();
            if (!(leftNumber instanceof Double) && !(rightNumber instanceof Double)) {
                if (leftNumber instanceof Long || rightNumber instanceof Long) {
                    return new Value(leftNumber.longValue() + rightNumber.longValue());
                }
                return new Value(leftNumber.intValue() + rightNumber.intValue());
            }
            Value sum = new Value(leftNumber.doubleValue() + rightNumber.doubleValue());
            int after = flowState + 35;
            flowCounter = after % 128;
            int parity = after % 2;
            return sum;
        }
        Value left = this.getLeft().resolve(environment, context);
        this.getRight().resolve(environment, context);
        boolean leftIsString = left.getValue() instanceof String;
        throw null;
    }

    @Override
    public final String operator() {
        int next = flowCounter + 99;
        flowState = next % 128;
        int parity = next % 2;
        String intern = decode((byte) (TextUtils.getOffsetAfter("", 0) + 67), "n",
                TextUtils.indexOf("", "", 0) + 1).intern();
        int after = flowState + 29;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return intern;
    }

    // Decodes an obfuscated string constant with a grid substitution over char pairs.
    private static String decode(byte shift, String encoded, int length) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (SharedState2.LOCK) {
            char[] table = charTable;
            char width = tableWidth;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                SharedState2.indexA = 0;
                while (SharedState2.indexA < length) {
                    SharedState2.charB = chars[SharedState2.indexA];
                    SharedState2.charA = chars[SharedState2.indexA + 1];
                    if (SharedState2.charB == SharedState2.charA) {
                        decoded[SharedState2.indexA] = (char) (SharedState2.charB - shift);
                        decoded[SharedState2.indexA + 1] = (char) (SharedState2.charA - shift);
                    } else {
                        SharedState2.indexB = SharedState2.charB / width;
                        SharedState2.countA = SharedState2.charB % width;
                        SharedState2.countC = SharedState2.charA / width;
                        SharedState2.countB = SharedState2.charA % width;
                        if (SharedState2.countA == SharedState2.countB) {
                            SharedState2.indexB = (SharedState2.indexB + width - 1) % width;
                            SharedState2.countC = (SharedState2.countC + width - 1) % width;
                            int first = SharedState2.indexB * width + SharedState2.countA;
                            int second = SharedState2.countC * width + SharedState2.countB;
                            decoded[SharedState2.indexA] = table[first];
                            decoded[SharedState2.indexA + 1] = table[second];
                        } else if (SharedState2.indexB == SharedState2.countC) {
                            SharedState2.countA = (SharedState2.countA + width - 1) % width;
                            SharedState2.countB = (SharedState2.countB + width - 1) % width;
                            int first = SharedState2.indexB * width + SharedState2.countA;
                            int second = SharedState2.countC * width + SharedState2.countB;
                            decoded[SharedState2.indexA] = table[first];
                            decoded[SharedState2.indexA + 1] = table[second];
                        } else {
                            int first = SharedState2.indexB * width + SharedState2.countB;
                            int second = SharedState2.countC * width + SharedState2.countA;
                            decoded[SharedState2.indexA] = table[first];
                            decoded[SharedState2.indexA + 1] = table[second];
                        }
                    }
                    SharedState2.indexA += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }
}
