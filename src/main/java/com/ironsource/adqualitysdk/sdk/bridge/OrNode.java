package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class OrNode extends BinaryNode {
    // Control-flow counters; their parity picks between the live path and a trap.
    private static int flowState = 1;
    private static int charOffset = 111;
    private static int flowMirror = 0;

    public OrNode(Expression left, Expression right, Reference reference) {
        super(left, right, reference);
    }

    @Override
    public final Value evaluate(Environment environment, CallContext callContext) {
        // A truthy left operand is returned as is; otherwise the right one is evaluated.
        Value firstValue = getLeft().resolve(environment, callContext);
        if (firstValue.asBoolean()) {
            int next = flowMirror + 1;
            int wrapped = next % 128;
            flowState = wrapped;
            if (next % 2 != 0) {
                flowMirror = (wrapped + 41) % 128;
                return firstValue;
            }
            try {
                ((OrNode) null).superHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return getRight().resolve(environment, callContext);
    }

    @Override
    public final String operator() {
        int next = flowMirror + 41;
        flowState = next % 128;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        String result = decode((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1, 1 - TextUtils.indexOf("", '0'), false, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 235, "\u0000\u0000").intern();
        int after = flowMirror + 111;
        flowState = after % 128;
        if (after % 2 != 0) {
            return result;
        }
        try {
            ((OrNode) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static String decode(int shift, int length, boolean reverse, int offset, String encoded) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        synchronized (ArrayDecodeState.lock) {
            char[] result = new char[length];
            ArrayDecodeState.index = 0;
            while (ArrayDecodeState.index < length) {
                ArrayDecodeState.temp = source[ArrayDecodeState.index];
                result[ArrayDecodeState.index] = (char) (ArrayDecodeState.temp + offset);
                result[ArrayDecodeState.index] = (char) (result[ArrayDecodeState.index] - charOffset);
                ++ArrayDecodeState.index;
            }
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

    private int superHashCode() {
        return super.hashCode();
    }
}
