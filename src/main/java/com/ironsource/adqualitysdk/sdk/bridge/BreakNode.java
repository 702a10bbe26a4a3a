/*
 * Statement node for a break. Evaluating it yields a Value holding null that is flagged through
 * markBreak. toString builds its text with decrypt, a 16-round decoder over pairs of chars keyed
 * by the four static chars.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.widget.ExpandableListView;

public final class BreakNode extends StatementNode {
    // Control-flow counters; their parity picks between the live path and a trap.
    private static int flowState = 1;
    private static int flowMirror = 0;
    private static char key3 = '\u573e';
    private static char key1 = '\uc76b';
    private static char key0 = '\ued00';
    private static char key2 = '\u5c37';

    @Override
    public final Value evaluate(Environment environment, CallContext callContext) {
        Value value = new Value(null);
        value.markBreak();
        // flowState is private and never written, so this always stores (1 + 109) % 128 = 110.
        flowMirror = ((flowState + 109) % 128);
        return value;
    }

    @Override
    public final String toString() {
        // next is 58, so flowMirror becomes 58 and the even branch runs; getPackedPositionType(0L)
        // is 0, so the length asked for is 6.
        int next = flowState + 57;
        flowMirror = next % 128;
        return (next % 2 != 0 ? decrypt("", 114 / ExpandableListView.getPackedPositionType(1L)) : decrypt("", ExpandableListView.getPackedPositionType(0L) + 6)).intern();
    }

    private static String decrypt(String encoded, int length) {
        // Null or empty input returns an empty string before the lock is taken.
        if (encoded == null || encoded.isEmpty()) return "";
        char[] plainBytes = (char[]) (encoded != null ? encoded.toCharArray() : (Object) encoded);
        // counter is a static field of CounterState shared by the decoders that use it, so the
        // lock keeps their runs apart.
        synchronized (CounterState.counterLock) {
            char[] result = new char[plainBytes.length];
            CounterState.counter = 0;
            char[] block = new char[2];
            // Chars are consumed two at a time, so the input needs an even length.
            while (CounterState.counter < plainBytes.length) {
                block[0] = plainBytes[CounterState.counter];
                block[1] = plainBytes[CounterState.counter + 1];
                // 58224 equals 16 × 40503 modulo 65536, and each round subtracts 40503, so the
                // sum's low 16 bits reach 0 after the last round.
                int sum = 58224;
                for (int i = 0; i < 16; ++i) {
                    // Each round undoes block[1] first, then block[0], mixing the other half
                    // shifted left by 4 and right by 5 with the keys and the sum; the char casts
                    // keep results to 16 bits.
                    block[1] = (char) (block[1] - (((block[0] << 4) + key2) ^ (block[0] + sum) ^ ((block[0] >>> 5) + key3)));
                    block[0] = (char) (block[0] - (((block[1] << 4) + key0) ^ (block[1] + sum) ^ ((block[1] >>> 5) + key1)));
                    sum -= 40503;
                }
                result[CounterState.counter] = block[0];
                result[CounterState.counter + 1] = block[1];
                CounterState.counter += 2;
            }
            // A length below the input's size drops the trailing chars, and a larger one throws.
            return new String(result, 0, length);
        }
    }
}
