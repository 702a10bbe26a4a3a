package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

public final class ChainedProvider extends ExpressionNode {
    // Control-flow counters; their parity picks between the live path and a trap.
    private static int flowState = 1;
    private static long cipherKey = 7508258308312791944L;
    private static int flowMirror = 0;
    private Expression inner;
    private ExpressionNode primary;
    private ExpressionNode fallback;

    public ChainedProvider(Expression expression, ExpressionNode primary, ExpressionNode fallback) {
        this.inner = expression;
        this.primary = primary;
        this.fallback = fallback;
    }

    @Override
    public final Value evaluate(Environment environment, CallContext callContext) {
        flowState = ((flowMirror + 87) % 128);
        if (this.inner.resolve(environment, callContext).asBoolean()) {
            return this.primary.evaluate(environment, callContext);
        }
        ExpressionNode currentFallback = this.fallback;
        if (currentFallback != null) {
            int next = flowState + 33;
            flowMirror = next % 128;
            boolean trap = next % 2 != 0;
            Value value = currentFallback.evaluate(environment, callContext);
            if (!trap) return value;
            try {
                int n;
                n = 54 / 0;
                return value;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        Value value = new Value(Boolean.FALSE);
        flowState = ((flowMirror + 15) % 128);
        return value;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(decode("", ViewConfiguration.getKeyRepeatDelay() >> 16).intern());
        builder.append(this.inner);
        builder.append(decode("", Color.green(0)).intern());
        if (this.primary instanceof SequenceNode) {
            builder.append(decode("", ViewConfiguration.getJumpTapTimeout() >> 16).intern());
        } else {
            builder.append(decode("", ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern());
        }
        builder.append(this.primary);
        ExpressionNode currentFallback = this.fallback;
        if (currentFallback != null) {
            int current = flowState;
            flowMirror = ((current + 23) % 128);
            if (currentFallback instanceof SequenceNode) {
                current += 51;
                flowMirror = (current % 128);
                builder.append(decode("", current % 2 != 0 ? View.MeasureSpec.getSize(1) : View.MeasureSpec.getSize(0)).intern());
            } else {
                builder.append(decode("", ViewConfiguration.getScrollBarSize() >> 8).intern());
            }
            builder.append(decode("", android.os.Process.myPid() >> 22).intern());
            if (this.fallback instanceof SequenceNode) {
                flowMirror = ((flowState + 109) % 128);
                builder.append(decode("", TextUtils.indexOf("", "", 0)).intern());
            } else {
                builder.append(decode("", TextUtils.lastIndexOf("", '0') + 1).intern());
            }
            builder.append(this.fallback);
        }
        return builder.toString();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            flowState = ((flowMirror + 59) % 128);
            return true;
        }
        if (object == null) {
            return false;
        }
        int next = flowState + 39;
        flowMirror = next % 128;
        if (next % 2 == 0) {
            if (getClass() != object.getClass()) {
                return false;
            }
        } else {
            Class<?> ownClass = getClass();
            Class<?> otherClass = object.getClass();
            try {
                int n = 22 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (ownClass != otherClass) {
                return false;
            }
        }
        ChainedProvider other = (ChainedProvider) object;
        if (this.inner != null ? !this.inner.equals(other.inner) : other.inner != null) {
            return false;
        }
        if (this.primary != null ? !this.primary.equals(other.primary) : other.primary != null) {
            return false;
        }
        ExpressionNode otherFallback = other.fallback;
        if (this.fallback == null) {
            if (otherFallback == null) {
                int check = flowState + 49;
                flowMirror = check % 128;
                return check % 2 == 0;
            }
            return false;
        }
        boolean equal = this.fallback.equals(otherFallback);
        int check = flowMirror + 65;
        flowState = check % 128;
        if (check % 2 == 0) {
            try {
                int n = 7 / 0;
                return equal;
            } catch (Throwable e) {
                throw e;
            }
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        int innerHash;
        if (this.inner != null) {
            flowMirror = ((flowState + 45) % 128);
            innerHash = this.inner.hashCode();
        } else {
            innerHash = 0;
        }
        int result = innerHash * 31;
        int primaryHash;
        if (this.primary == null) {
            primaryHash = 0;
        } else {
            primaryHash = this.primary.hashCode();
            flowState = ((flowMirror + 21) % 128);
        }
        result = (result + primaryHash) * 31;
        return result + (this.fallback != null ? this.fallback.hashCode() : 0);
    }

    private static String decode(String encoded, int shift) {
        if (encoded == null || encoded.isEmpty()) return "";
        char[] source = encoded != null ? encoded.toCharArray() : null;
        synchronized (CharShuffler.lock) {
            char[] result = CharShuffler.shuffleChars(cipherKey, source, shift);
            CharShuffler.position = 4;
            while (CharShuffler.position < result.length) {
                CharShuffler.offset = CharShuffler.position - 4;
                result[CharShuffler.position] = (char) (result[CharShuffler.position] ^ (result[CharShuffler.position % 4] ^ (CharShuffler.offset * cipherKey)));
                ++CharShuffler.position;
            }
            return new String(result, 4, result.length - 4);
        }
    }
}
