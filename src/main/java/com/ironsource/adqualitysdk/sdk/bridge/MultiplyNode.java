/*
 * Multiplies two numbers, promoting to double, long or int according to the operand types, and
 * supplies the operator symbol. That symbol is decoded by XORing each char with its index times a
 * multiplier and with the key. The static XorState fields hold the loop state during a decode and
 * are guarded by its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;

public final  class MultiplyNode extends ArithmeticOperator {
    /**
     * Only the low 16 bits of this key survive the final char cast in decode.
     */
    private static long key = 3983363639282633577L;
    // Counters that drive the opaque branch conditions.
    private static int flowState;
    private static int flowCounter = 1;

    public MultiplyNode(Expression left, Expression right, Reference reference) {
        super(left, right, reference);
    }

    @Override
    public final Number apply(Number left, Number right) {
        // A Double on either side sends control straight to the double product below; otherwise
        // any Long yields a long product.
        if (!(left instanceof Double)) {
            int counter = flowCounter;
            int next = counter + 93;
            flowState = next % 128;
            int parity = next % 2;
            if (!(right instanceof Double)) {
                if (!(left instanceof Long)) {
                    counter += 49;
                    flowState = counter % 128;
                    if (counter % 2 != 0) {
                        boolean rightIsLong = right instanceof Long;
                        ((MultiplyNode) null).superHashCode();
                        throw null;
                    }
                    if (!(right instanceof Long)) {
                        // The int product wraps on overflow: 65536 * 65536 gives 0.
                        Integer intProduct = left.intValue() * right.intValue();
                        int after = flowState + 121;
                        flowCounter = after % 128;
                        if (after % 2 == 0) {
                            int fault = 32 / 0;
                            return intProduct;
                        }
                        return intProduct;
                    }
                }
                // The long product also wraps silently once it passes the long range.
                return left.longValue() * right.longValue();
            }
        }
        // Reached when either operand is Double; 2.5 * 4 gives 10.0.
        Double doubleProduct = left.doubleValue() * right.doubleValue();
        int next = flowCounter + 7;
        flowState = next % 128;
        if (next % 2 == 0) {
            return doubleProduct;
        }
        throw null;
    }

    @Override
    public final String operator() {
        int next = flowCounter + 85;
        flowState = next % 128;
        return decode("\u0b43",
                next % 2 != 0 ? 37561 % Drawable.resolveOpacity(0, 0)
                        : 37561 - Drawable.resolveOpacity(0, 0)).intern();
    }

    // Decodes an obfuscated string constant with a position-dependent XOR.
    private static String decode(String encoded, int multiplier) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The multiplier and index live in shared static XorState fields, so the lock keeps
        // concurrent decodes apart.
        synchronized (XorState.lock) {
            XorState.multiplier = multiplier;
            char[] decoded = new char[chars.length];
            XorState.index = 0;
            while (XorState.index < chars.length) {
                // The multiplication binds before the XORs, and XOR with the long key makes the
                // whole expression long before the char cast keeps the low 16 bits. For example,
                // index 2 with multiplier m XORs in 2*m.
                decoded[XorState.index] = (char) (chars[XorState.index] ^ XorState.index * XorState.multiplier ^ key);
                XorState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
