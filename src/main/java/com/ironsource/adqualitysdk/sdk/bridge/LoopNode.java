package com.ironsource.adqualitysdk.sdk.bridge;

public final class LoopNode extends StatementNode {
    private Expression init;
    private Expression condition;
    private Expression increment;
    private StatementNode body;

    /**
     * Creates a loop from <code>init</code>, <code>condition</code>, <code>increment</code> and <code>body</code>.
     * All parts run in the given environment.
     * The condition is always evaluated before the first iteration, and the loop stops at the first false condition.
     * If the body returns a result marked as return, that result is returned; otherwise an empty value is returned.
     */
    public LoopNode(Expression init, Expression condition, Expression increment, StatementNode body) {
        this.init = init;
        this.condition = condition;
        this.increment = increment;
        this.body = body;
    }

    @Override
    public final Value evaluate(Environment env, CallContext callContext) {
        for (evaluateStep(this.init, env, callContext); this.condition.evaluate(env, callContext).asBoolean(); evaluateStep(this.increment, env, callContext)) {
            Value res = this.body.evaluate(env, callContext);
            if (res.isBreak()) {
                break;
            }
            if (res.isReturned()) {
                return res;
            }
        }
        return new Value(null);
    }

    private static Value evaluateStep(Expression expression, Environment environment, CallContext callContext) {
        if (expression == null) {
            return new Value(null);
        } else {
            return expression.evaluate(environment, callContext);
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder(decodeText((byte) 63, "\u0001\u0002\u0000\u0005g", 5).intern());
        if (this.init != null) {
            builder.append(this.init);
        }
        builder.append(decodeText((byte) 79, "\u0003\u0004", 2).intern()).append(this.condition).append(decodeText((byte) 79, "\u0003\u0004", 2).intern());
        if (this.increment != null) {
            builder.append(this.increment);
        }
        builder.append(decodeText((byte) 16, "\u0000\u0006", 2).intern()).append(this.body);
        return builder.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LoopNode loopNode = (LoopNode) o;

        if (this.init != null ? !this.init.equals(loopNode.init) : loopNode.init != null) {
            return false;
        }
        if (this.condition != null ? !this.condition.equals(loopNode.condition) : loopNode.condition != null) {
            return false;
        }
        if (this.increment != null ? !this.increment.equals(loopNode.increment) : loopNode.increment != null) {
            return false;
        }
        return this.body != null ? this.body.equals(loopNode.body) : loopNode.body == null;

    }

    @Override
    public final int hashCode() {
        int result = this.init != null ? this.init.hashCode() : 0;
        result = 31 * result + (this.condition != null ? this.condition.hashCode() : 0);
        result = 31 * result + (this.increment != null ? this.increment.hashCode() : 0);
        result = 31 * result + (this.body != null ? this.body.hashCode() : 0);
        return result;
    }

    // ========= String decoding =========
    private static char charKey = '\u0003';
    private static char[] keyTable = {'f', 'o', 'r', ' ', '(', ';', ')', 'g', 'h'};

    private static String decodeText(byte keyMod, String encoded, int length) {
        char[] encrypted = encoded != null ? encoded.toCharArray() : null;
        char[] table;
        char key;
        synchronized (CharPairDecodeState.lock) {
            table = keyTable;
            key = charKey;
            char[] result = new char[length];
            int i = length % 2 != 0 ? length - 1 : length;
            if (i > 1) {
                for (CharPairDecodeState.index = 0; CharPairDecodeState.index < i; CharPairDecodeState.index += 2) {
                    int j = CharPairDecodeState.index;
                    CharPairDecodeState.first = encrypted[j];
                    CharPairDecodeState.second = encrypted[j + 1];
                    if (CharPairDecodeState.first == CharPairDecodeState.second) {
                        result[j] = (char) (CharPairDecodeState.first - keyMod);
                        result[j + 1] = (char) (CharPairDecodeState.second - keyMod);
                    } else {
                        CharPairDecodeState.firstRow = CharPairDecodeState.first / key;
                        CharPairDecodeState.firstColumn = CharPairDecodeState.first % key;
                        CharPairDecodeState.secondRow = CharPairDecodeState.second / key;
                        CharPairDecodeState.secondColumn = CharPairDecodeState.second % key;
                        if (CharPairDecodeState.firstColumn == CharPairDecodeState.secondColumn) {
                            CharPairDecodeState.firstRow = (CharPairDecodeState.firstRow + key - 1) % key;
                            CharPairDecodeState.secondRow = (CharPairDecodeState.secondRow + key - 1) % key;
                            int idxB = CharPairDecodeState.firstRow * key + CharPairDecodeState.firstColumn;
                            int idxA = CharPairDecodeState.secondRow * key + CharPairDecodeState.secondColumn;
                            result[j] = table[idxB];
                            result[j + 1] = table[idxA];
                        } else if (CharPairDecodeState.firstRow == CharPairDecodeState.secondRow) {
                            CharPairDecodeState.firstColumn = (CharPairDecodeState.firstColumn + key - 1) % key;
                            CharPairDecodeState.secondColumn = (CharPairDecodeState.secondColumn + key - 1) % key;
                            int idxB = CharPairDecodeState.firstRow * key + CharPairDecodeState.firstColumn;
                            int idxA = CharPairDecodeState.secondRow * key + CharPairDecodeState.secondColumn;
                            result[j] = table[idxB];
                            result[j + 1] = table[idxA];
                        } else {
                            int idxB = CharPairDecodeState.firstRow * key + CharPairDecodeState.secondColumn;
                            int idxA = CharPairDecodeState.secondRow * key + CharPairDecodeState.firstColumn;
                            result[j] = table[idxB];
                            result[j + 1] = table[idxA];
                        }
                    }
                }
            }
            if (length % 2 != 0) {
                result[length - 1] = (char) (encrypted[length - 1] - keyMod);
            }
            return new String(result);
        }
    }
}
