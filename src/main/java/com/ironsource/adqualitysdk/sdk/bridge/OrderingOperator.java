/*
 * Base for comparison operators that order values, with the string and object tests overridden.
 * Neither test answers: each builds a message from two decoded strings around the left and right
 * operands and throws it as a RuntimeException. decodeString rebuilds those strings from slices of
 * the static table through delta, rotation, reversal and subtraction steps, all under the lock of
 * ShiftDecodeCounter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class OrderingOperator extends ComparisonOperator {
    /**
     * Char table that decodeString slices by start and length.
     */
    private static char[] table = {};

    public OrderingOperator(Expression left, Expression right, Reference reference) {
        super(left, right, reference);
    }

    @Override
    final boolean matchesStrings(String left, String right) {
        StringBuilder stringBuilder = new StringBuilder();
        // The message is the first decoded string, the left operand, the second decoded string,
        // then the right operand; null operands print as "null".
        stringBuilder.append(decodeString(true, new int[]{}, "").intern());
        stringBuilder.append(left);
        // A null flags value skips the delta step, though an empty params array returns before
        // flags matter at all.
        stringBuilder.append(decodeString(true, new int[]{}, null).intern());
        stringBuilder.append(right);
        throw new RuntimeException(stringBuilder.toString());
    }

    @Override
    final boolean matchesObjects(Object left, Object right) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(decodeString(true, new int[]{}, "").intern());
        stringBuilder.append(left);
        stringBuilder.append(decodeString(true, new int[]{}, null).intern());
        stringBuilder.append(right);
        throw new RuntimeException(stringBuilder.toString());
    }

    // params: start, length, shift, rotation; flags select the odd bit per char.
    private static String decodeString(boolean reverse, int[] params, String flags) {
        // An empty params array returns here, before any charset lookup, lock or table read.
        if (params.length == 0) return "";
        try {
            byte[] flagBytes = flags != null ? flags.getBytes("") : null;
            // ShiftDecodeCounter.counter is the shared loop index, so every loop runs under its
            // lock to keep concurrent decodes from advancing each other's counter.
            synchronized (ShiftDecodeCounter.lock) {
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = table;
                char[] result = new char[length];
                // The slice must fit in the table; start plus length past its end throws
                // IndexOutOfBoundsException.
                System.arraycopy(source, start, result, 0, length);
                if (flagBytes != null) {
                    char[] decoded = new char[length];
                    ShiftDecodeCounter.counter = 0;
                    char previous = '\0';
                    // Each char is the source char doubled, plus 1 when its flag byte is 1, minus
                    // the previous decoded char; source chars 3 and 5 with flags 1 and 0 give 7,
                    // then 10 - 7 = 3.
                    while (ShiftDecodeCounter.counter < length) {
                        if (flagBytes[ShiftDecodeCounter.counter] == 1) {
                            decoded[ShiftDecodeCounter.counter] = (char) ((result[ShiftDecodeCounter.counter] << 1) + 1 - previous);
                        } else {
                            decoded[ShiftDecodeCounter.counter] = (char) ((result[ShiftDecodeCounter.counter] << 1) - previous);
                        }
                        previous = decoded[ShiftDecodeCounter.counter];
                        ShiftDecodeCounter.counter++;
                    }
                    result = decoded;
                }
                // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    int tail = length - rotation;
                    System.arraycopy(copy, 0, result, tail, rotation);
                    System.arraycopy(copy, rotation, result, 0, tail);
                }
                // Reversal comes after rotation, so the two steps do not commute; swapping them
                // would change the output whenever rotation is set.
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftDecodeCounter.counter = 0;
                    while (ShiftDecodeCounter.counter < length) {
                        reversed[ShiftDecodeCounter.counter] = result[length - ShiftDecodeCounter.counter - 1];
                        ShiftDecodeCounter.counter++;
                    }
                    result = reversed;
                }
                // The third param is subtracted from every char last, so a value of 3 turns 'd'
                // into 'a'.
                if (shift > 0) {
                    ShiftDecodeCounter.counter = 0;
                    while (ShiftDecodeCounter.counter < length) {
                        result[ShiftDecodeCounter.counter] = (char) (result[ShiftDecodeCounter.counter] - params[2]);
                        ShiftDecodeCounter.counter++;
                    }
                }
                return new String(result);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
