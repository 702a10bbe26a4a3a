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
        synchronized (CharPairDecodeState.lock) {
            char[] table = charTable;
            char width = tableWidth;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                CharPairDecodeState.index = 0;
                while (CharPairDecodeState.index < length) {
                    CharPairDecodeState.first = chars[CharPairDecodeState.index];
                    CharPairDecodeState.second = chars[CharPairDecodeState.index + 1];
                    if (CharPairDecodeState.first == CharPairDecodeState.second) {
                        decoded[CharPairDecodeState.index] = (char) (CharPairDecodeState.first - shift);
                        decoded[CharPairDecodeState.index + 1] = (char) (CharPairDecodeState.second - shift);
                    } else {
                        CharPairDecodeState.firstRow = CharPairDecodeState.first / width;
                        CharPairDecodeState.firstColumn = CharPairDecodeState.first % width;
                        CharPairDecodeState.secondRow = CharPairDecodeState.second / width;
                        CharPairDecodeState.secondColumn = CharPairDecodeState.second % width;
                        if (CharPairDecodeState.firstColumn == CharPairDecodeState.secondColumn) {
                            CharPairDecodeState.firstRow = (CharPairDecodeState.firstRow + width - 1) % width;
                            CharPairDecodeState.secondRow = (CharPairDecodeState.secondRow + width - 1) % width;
                            int first = CharPairDecodeState.firstRow * width + CharPairDecodeState.firstColumn;
                            int second = CharPairDecodeState.secondRow * width + CharPairDecodeState.secondColumn;
                            decoded[CharPairDecodeState.index] = table[first];
                            decoded[CharPairDecodeState.index + 1] = table[second];
                        } else if (CharPairDecodeState.firstRow == CharPairDecodeState.secondRow) {
                            CharPairDecodeState.firstColumn = (CharPairDecodeState.firstColumn + width - 1) % width;
                            CharPairDecodeState.secondColumn = (CharPairDecodeState.secondColumn + width - 1) % width;
                            int first = CharPairDecodeState.firstRow * width + CharPairDecodeState.firstColumn;
                            int second = CharPairDecodeState.secondRow * width + CharPairDecodeState.secondColumn;
                            decoded[CharPairDecodeState.index] = table[first];
                            decoded[CharPairDecodeState.index + 1] = table[second];
                        } else {
                            int first = CharPairDecodeState.firstRow * width + CharPairDecodeState.secondColumn;
                            int second = CharPairDecodeState.secondRow * width + CharPairDecodeState.firstColumn;
                            decoded[CharPairDecodeState.index] = table[first];
                            decoded[CharPairDecodeState.index + 1] = table[second];
                        }
                    }
                    CharPairDecodeState.index += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }
}
