/*
 * Computes the remainder of two numbers, choosing the result type from the operand types, and
 * supplies the operator's display symbol. The symbol comes from a table lookup in decode, which
 * keeps its loop position in shared static state under a lock. Checked exceptions raised while
 * decoding leave through rethrow without being wrapped.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final  class ModuloNode extends ArithmeticOperator {
    // Counters that drive the opaque branch conditions.
    private static int flowCounter = 1;
    private static int flowState;
    private static boolean useChars = true;
    private static int charShift = 278;
    /**
     * useBytes is tested before useChars in decode, so while both are true only the Latin-1 byte
     * input is read.
     */
    private static boolean useBytes = true;
    private static char[] charTable = {'\u013b'};

    public ModuloNode(Expression left, Expression right, Reference reference) {
        super(left, right, reference);
    }

    @Override
    public final Number apply(Number left, Number right) {
        // Type promotion: any Double gives a double remainder, otherwise any Long gives a long
        // remainder, otherwise the result is an int.
        if (!(left instanceof Double) && !(right instanceof Double)) {
            if (!(left instanceof Long)) {
                int next = flowState + 11;
                flowCounter = next % 128;
                int parity = next % 2;
                if (!(right instanceof Long)) {
                    // The int remainder takes the dividend's sign, so -7 % 3 is -1 and 7 % -3 is
                    // 1, and a zero divisor throws ArithmeticException.
                    Integer remainder = left.intValue() % right.intValue();
                    int after = flowCounter + 113;
                    flowState = after % 128;
                    int afterParity = after % 2;
                    return remainder;
                }
            }
            // Reached when neither side is Double but at least one is Long; an Integer on the
            // other side is widened, so 10L % 4 gives 2L.
            return left.longValue() % right.longValue();
        }
        // The floating remainder of 5.5 % 2 is 1.5, and a zero divisor gives NaN instead of
        // throwing.
        return left.doubleValue() % right.doubleValue();
    }

    @Override
    public final String operator() {
        int next = flowState + 77;
        flowCounter = next % 128;
        int parity = next % 2;
        String intern = decode(127 - (ViewConfiguration.getJumpTapTimeout() >> 16), (int[]) null, (String) null,
                "\u0081").intern();
        int after = flowCounter + 5;
        flowState = after % 128;
        if (after % 2 == 0) {
            return intern;
        }
        ((ModuloNode) null).superHashCode();
        throw null;
    }

    // Decodes an obfuscated string constant by reverse lookup in the character table.
    private static String decode(int offset, int[] codes, String text, String latinText) {
        // Output position i reads input position length-1-i, so the input is reversed. That unit
        // is shifted by offset (added for bytes, subtracted for chars and codes), used as a table
        // index, and charShift is subtracted from the looked-up char.
        try {
            // ISO-8859-1 maps each char from 0 to 255 to a single byte, but Java bytes are signed,
            // so values above 127 turn negative before offset is added.
            byte[] bytes = latinText != null ? latinText.getBytes("ISO-8859-1") : null;
            char[] chars = text != null ? text.toCharArray() : null;
            String result;
            // DecodeBuffer's static index and length are shared by all callers, so the lock stops
            // concurrent decodes from overwriting each other's loop state.
            synchronized (DecodeBuffer.lock) {
                char[] table = charTable;
                int shift = charShift;
                if (useBytes) {
                    char[] decoded = new char[DecodeBuffer.length = bytes.length];
                    DecodeBuffer.index = 0;
                    while (DecodeBuffer.index < DecodeBuffer.length) {
                        decoded[DecodeBuffer.index] = (char) (table[bytes[DecodeBuffer.length - 1 - DecodeBuffer.index] + offset] - shift);
                        DecodeBuffer.index++;
                    }
                    return new String(decoded);
                }
                if (useChars) {
                    char[] decoded = new char[DecodeBuffer.length = chars.length];
                    DecodeBuffer.index = 0;
                    while (DecodeBuffer.index < DecodeBuffer.length) {
                        decoded[DecodeBuffer.index] = (char) (table[chars[DecodeBuffer.length - 1 - DecodeBuffer.index] - offset] - shift);
                        DecodeBuffer.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[DecodeBuffer.length = codes.length];
                DecodeBuffer.index = 0;
                while (DecodeBuffer.index < DecodeBuffer.length) {
                    decoded[DecodeBuffer.index] = (char) (table[codes[DecodeBuffer.length - 1 - DecodeBuffer.index] - offset] - shift);
                    DecodeBuffer.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            // getBytes declares UnsupportedEncodingException; passing it through rethrow lets
            // decode skip the throws clause while the original exception still propagates.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable passes unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
