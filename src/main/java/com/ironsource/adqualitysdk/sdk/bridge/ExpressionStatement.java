/*
 * Wraps one expression as a script statement, evaluated in the caller's environment and call
 * context. Equality and hashing follow only the wrapped expression. toString appends a suffix
 * produced by decodeText, which holds the shared DecodeBuffer lock while it works.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The class is not final, but equals compares exact classes, so a subclass instance never equals a
 * plain ExpressionStatement.
 */
public class ExpressionStatement extends StatementNode {
    /**
     * May be null; evaluate, equals, hashCode and toString each check for that case.
     */
    private Expression inner;

    /**
     * Creates a statement that wraps the expression <code>inner</code>.
     * Evaluating it returns the result of <code>inner</code>, or an empty value when there is none.
     */
    public ExpressionStatement(Expression inner) {
        this.inner = inner;
    }

    final Expression getInner() {
        return this.inner;
    }

    @Override
    public Value evaluate(Environment env, CallContext callContext) {
        // The Value of null is the empty result, so a bare statement evaluates without throwing.
        return this.inner != null ? this.inner.evaluate(env, callContext) : new Value(null);
    }

    @Override
    public String toString() {
        if (this.inner != null) {
            return String.valueOf(inner) + decodeText(127, null, null, "\u0081").intern();
        }
        return decodeText(127, null, null, "\u0081").intern();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is used instead of instanceof, so equality stays symmetric between this class
        // and its subclasses.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ExpressionStatement that = (ExpressionStatement) o;

        // Two statements that both wrap null are equal; this matches hashCode, which gives 0 for
        // both.
        return this.inner != null ? this.inner.equals(that.inner) : that.inner == null;

    }

    @Override
    public int hashCode() {
        return this.inner != null ? this.inner.hashCode() : 0;
    }

    // ========= String decoding =========
    private static int keyOffset = 20;
    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static char[] keyTable = {'O'};

    /**
     * Only one of the three inputs is read, chosen by the useBytes and useChars flags in that
     * order. The input is walked from its last element to its first, and each element is shifted
     * by delta and mapped through keyTable minus keyOffset.
     */
    private static String decodeText(int delta, int[] numericArray, String charData, String byteData) {
        try {
            // ISO-8859-1 turns each char below 256 into exactly one byte, so the byte count equals
            // the string length.
            byte[] bytes = byteData != null ? byteData.getBytes("ISO-8859-1") : null;
            char[] chars = charData != null ? charData.toCharArray() : null;
            char[] table;
            int shift;
            // DecodeBuffer.index and length are static fields shared with the other decoders, so
            // the whole loop runs under their lock.
            synchronized (DecodeBuffer.lock) {
                table = keyTable;
                shift = keyOffset;
                if (useBytes) {
                    DecodeBuffer.length = bytes.length;
                    char[] result = new char[DecodeBuffer.length];
                    DecodeBuffer.index = 0;
                    while (DecodeBuffer.index < DecodeBuffer.length) {
                        int val = bytes[bytes.length - 1 - DecodeBuffer.index] + delta;
                        result[DecodeBuffer.index] = (char) (table[val] - shift);
                        DecodeBuffer.index++;
                    }
                    return new String(result);
                }
                if (useChars) {
                    DecodeBuffer.length = chars.length;
                    char[] result = new char[DecodeBuffer.length];
                    DecodeBuffer.index = 0;
                    while (DecodeBuffer.index < DecodeBuffer.length) {
                        int val = chars[chars.length - 1 - DecodeBuffer.index] - delta;
                        result[DecodeBuffer.index] = (char) (table[val] - shift);
                        DecodeBuffer.index++;
                    }
                    return new String(result);
                }
                DecodeBuffer.length = numericArray.length;
                char[] result = new char[DecodeBuffer.length];
                DecodeBuffer.index = 0;
                while (DecodeBuffer.index < DecodeBuffer.length) {
                    int val = numericArray[numericArray.length - 1 - DecodeBuffer.index] - delta;
                    result[DecodeBuffer.index] = (char) (table[val] - shift);
                    DecodeBuffer.index++;
                }
                return new String(result);
            }
        } catch (Throwable t) {
            // A checked exception from getBytes is rethrown unchanged without being declared.
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
