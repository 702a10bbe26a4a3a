/*
 * A statement node that evaluates its expression as ExpressionStatement does, then marks the
 * resulting Value as returned before handing it back. toString gives decoded text, followed by the
 * inner expression's text when one is present. The static counters pick its branch; decode turns a
 * string into text by shifting, rotating and optionally reversing its chars.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ReturnNode extends ExpressionStatement {
    // Control-flow counters; their parity picks between the live path and a trap.
    private static int charOffset = 23;
    private static int flowMirror = 0;
    private static int flowState = 1;

    public ReturnNode(Expression subject) {
        super(subject);
    }

    @Override
    public final Value evaluate(Environment environment, CallContext callContext) {
        // Only flowMirror changes; flowState is never written in this class, so it stays 1.
        flowMirror = ((flowState + 27) % 128);
        Value value = super.evaluate(environment, callContext);
        value.setReturned(true);
        return value;
    }

    @Override
    public final String toString() {
        int next = flowState + 37;
        flowMirror = next % 128;
        // With flowState at 1, 1 + 37 = 38 is even, so this branch runs on each call.
        if (next % 2 == 0) {
            if (getInner() != null) {
                // Shift is 7 because getPackedPositionChild(0L) is -1; the length is 7, and the
                // offset is 123 for any touch slop under 256.
                String result = decode(ExpandableListView.getPackedPositionChild(0L) + 8, 7 - TextUtils.getOffsetBefore("", 0), false, (ViewConfiguration.getTouchSlop() >> 8) + 123, "").intern() + super.toString();
                flowMirror = ((flowState + 83) % 128);
                return result;
            }
            // Color.rgb(0, 0, 0) is 0xFF000000, or -16777216, so the offset is 127; the shift is 4
            // for fling velocities under 65536.
            return decode((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 4, (ViewConfiguration.getTouchSlop() >> 8) + 7, false, -16777089 - Color.rgb(0, 0, 0), "").intern();
        }
        getInner();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Adds offset minus charOffset to each of the first length chars, rotates the result left by
     * shift, then reverses it if asked. The input must have at least length chars, and shift must
     * not exceed length.
     */
    private static String decode(int shift, int length, boolean reverse, int offset, String encoded) {
        if (encoded == null || encoded.isEmpty()) return "";
        char[] source = encoded != null ? encoded.toCharArray() : null;
        synchronized (ArrayDecodeState.lock) {
            char[] result = new char[length];
            ArrayDecodeState.index = 0;
            while (ArrayDecodeState.index < length) {
                ArrayDecodeState.temp = source[ArrayDecodeState.index];
                // With offset 123 and charOffset 23, each char moves up by 100.
                result[ArrayDecodeState.index] = (char) (ArrayDecodeState.temp + offset);
                result[ArrayDecodeState.index] = (char) (result[ArrayDecodeState.index] - charOffset);
                ++ArrayDecodeState.index;
            }
            // Rotates left: with "abcdefg" and shift 4, chars 4 to 6 move to the front, giving
            // "efgabcd".
            if (shift > 0) {
                ArrayDecodeState.shift = shift;
                char[] rotated = new char[length];
                System.arraycopy(result, 0, rotated, 0, length);
                System.arraycopy(rotated, 0, result, length - ArrayDecodeState.shift, ArrayDecodeState.shift);
                System.arraycopy(rotated, ArrayDecodeState.shift, result, 0, length - ArrayDecodeState.shift);
            }
            if (reverse != false) {
                char[] reversed = new char[length];
                ArrayDecodeState.index = 0;
                while (ArrayDecodeState.index < length) {
                    reversed[ArrayDecodeState.index] = result[length - ArrayDecodeState.index - 1];
                    ++ArrayDecodeState.index;
                }
                result = reversed;
            }
            return new String(result);
        }
    }
}
