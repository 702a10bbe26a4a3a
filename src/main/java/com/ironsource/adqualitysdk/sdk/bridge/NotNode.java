/*
 * Logical negation: evaluate coerces the operand's resolved value with asBoolean and wraps the
 * inverse in a new Value. toString puts a decoded label in front of the operand's own text. The
 * label's decode shuffles the encoded chars, then unmasks everything after the first four chars
 * using those four chars and the key.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final  class NotNode extends Expression {
    // Counters that drive the opaque branch conditions.
    private static int flowCounter = 1;
    private static int flowState;
    /**
     * The key seeds CharShuffler.shuffleChars and is XORed into each output char, scaled by that
     * char's position.
     */
    private static long key = -1525480587036638503L;
    private Expression operand;

    public NotNode(Expression operand, Reference reference) {
        super(reference);
        this.operand = operand;
    }

    @Override
    public final Value evaluate(Environment environment, CallContext context) {
        return new Value(!this.operand.resolve(environment, context).asBoolean());
    }

    @Override
    public final String toString() {
        // StringBuilder.append(Object) prints a null operand as "null" instead of throwing.
        String text = new StringBuilder().append(decode("\ue22d\ue20c\u8d59\uc461\u5fcf",
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1).intern())
                .append(this.operand).toString();
        int next = flowState + 51;
        flowCounter = next % 128;
        int parity = next % 2;
        return text;
    }

    // Decodes an obfuscated string constant; the first four chars hold the key stream.
    private static String decode(String encoded, int variant) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (CharShuffler.lock) {
            char[] shuffled = CharShuffler.shuffleChars(key, chars, variant);
            // Positions 0 to 3 of the shuffled array hold the mask chars, so unmasking starts at
            // 4.
            CharShuffler.position = 4;
            while (CharShuffler.position < shuffled.length) {
                CharShuffler.offset = CharShuffler.position - 4;
                // Position 5, for example, is XORed with shuffled[1] and with 1 * key, and the
                // char cast keeps the low 16 bits.
                shuffled[CharShuffler.position] = (char) (shuffled[CharShuffler.position] ^ shuffled[CharShuffler.position % 4] ^ CharShuffler.offset * key);
                CharShuffler.position++;
            }
            // The four mask chars are dropped, so the result is four chars shorter than the input.
            result = new String(shuffled, 4, shuffled.length - 4);
        }
        return result;
    }
}
