/*
 * Greater-than node: matchesCompareResult accepts only a strictly positive compareTo result, and
 * operator returns an interned string that decode builds from table, a key and a mask. decode
 * shares SharedState with LessThanOperator's decode.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public final  class GreaterThanOperator extends OrderingOperator {
    // Counters that drive the opaque branch conditions.
    private static int flowState;
    /**
     * XORed into each decoded char after being multiplied by the char's position.
     */
    private static long key = 3884477122624150903L;
    private static int flowCounter = 1;

    private static char[] table = {62};

    public GreaterThanOperator(Expression left, Expression right, Reference reference) {
        super(left, right, reference);
    }

    @Override
    final boolean matchesCompareResult(int compareResult) {
        int next = flowCounter + 63;
        int state = next % 128;
        flowState = state;
        if (next % 2 == 0) {
            // Only a strictly positive result passes, so equal operands (result 0) give false.
            if (compareResult > 0) {
                state += 51;
                flowCounter = state % 128;
                int parity = state % 2;
                return true;
            }
            return false;
        }
        ((GreaterThanOperator) null).superHashCode();
        throw null;
    }

    @Override
    public final String operator() {
        int next = flowCounter + 59;
        flowState = next % 128;
        int parity = next % 2;
        // The length, offset and mask come from TextUtils and ViewConfiguration calls, and offset
        // plus length must not exceed table's single entry.
        String intern = decode(1 - TextUtils.getOffsetBefore("", 0),
                ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                (char) (ViewConfiguration.getFadingEdgeLength() >> 16)).intern();
        int after = flowCounter + 115;
        flowState = after % 128;
        if (after % 2 == 0) {
            return intern;
        }
        throw null;
    }

    // Decodes an obfuscated string constant from the character table.
    private static String decode(int length, int offset, char mask) {
        String result;
        // SharedState.index is also used by LessThanOperator's decode, so both lock
        // SharedState.lock around their loops.
        synchronized (SharedState.lock) {
            char[] chars = new char[length];
            SharedState.index = 0;
            while (SharedState.index < length) {
                // Char i is table[i + offset] XOR (i * key) XOR mask, narrowed to 16 bits; at i =
                // 0 the key term is 0.
                chars[SharedState.index] = (char) (table[SharedState.index + offset] ^ SharedState.index * key ^ mask);
                SharedState.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
