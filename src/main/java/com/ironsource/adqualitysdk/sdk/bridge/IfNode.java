/*
 * A statement node for a conditional. evaluate resolves the condition, runs exactly one branch and
 * returns that branch's Value, or Value(false) when the condition is false and there is no else.
 * toString rebuilds text from the condition, the branches and separators that decode produces
 * through CharShuffler under its lock; the separators vary with whether each branch is a
 * SequenceNode. equals and hashCode both use the same three fields, so equal nodes hash alike.
 * Every method also steps the static flowState and flowMirror counters modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

public final class IfNode extends StatementNode {
    // Control-flow counters; their parity picks between the live path and a trap.
    private static int flowState = 1;
    private static long cipherKey = 7508258308312791944L;
    private static int flowMirror = 0;
    /**
     * evaluate dereferences this without a check, so it must be non-null there; equals and
     * hashCode treat null as a value.
     */
    private Expression condition;
    private StatementNode thenBranch;
    /**
     * Optional. When it is null, a false condition yields Value(FALSE) and toString leaves out the
     * whole else part.
     */
    private StatementNode elseBranch;

    public IfNode(Expression condition, StatementNode thenBranch, StatementNode elseBranch) {
        this.condition = condition;
        this.thenBranch = thenBranch;
        this.elseBranch = elseBranch;
    }

    @Override
    public final Value evaluate(Environment environment, CallContext callContext) {
        flowState = ((flowMirror + 87) % 128);
        // Only the chosen branch is evaluated, and its Value becomes the statement's result.
        if (this.condition.resolve(environment, callContext).asBoolean()) {
            return this.thenBranch.evaluate(environment, callContext);
        }
        if (this.elseBranch != null) {
            int next = flowState + 33;
            flowMirror = next % 128;
            boolean trap = next % 2 != 0;
            Value value = this.elseBranch.evaluate(environment, callContext);
            if (!trap) return value;
            try {
                int n;
                n = 54 / 0;
                return value;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        // Without an else, a false condition still returns a Value, holding Boolean.FALSE, rather
        // than null.
        Value value = new Value(Boolean.FALSE);
        flowState = ((flowMirror + 15) % 128);
        return value;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(decode("", ViewConfiguration.getKeyRepeatDelay() >> 16).intern());
        builder.append(this.condition);
        builder.append(decode("", Color.green(0)).intern());
        // A SequenceNode body gets a different decoded separator before it than a single-statement
        // body does.
        if (this.thenBranch instanceof SequenceNode) {
            builder.append(decode("", ViewConfiguration.getJumpTapTimeout() >> 16).intern());
        } else {
            builder.append(decode("", ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern());
        }
        builder.append(this.thenBranch);
        if (this.elseBranch != null) {
            int current = flowState;
            flowMirror = ((current + 23) % 128);
            if (this.elseBranch instanceof SequenceNode) {
                current += 51;
                flowMirror = (current % 128);
                // MeasureSpec.getSize(1) is 1 and getSize(0) is 0, so the parity of the counter
                // chooses between the decode shifts 1 and 0.
                builder.append(decode("", current % 2 != 0 ? View.MeasureSpec.getSize(1) : View.MeasureSpec.getSize(0)).intern());
            } else {
                builder.append(decode("", ViewConfiguration.getScrollBarSize() >> 8).intern());
            }
            builder.append(decode("", android.os.Process.myPid() >> 22).intern());
            if (this.elseBranch instanceof SequenceNode) {
                flowMirror = ((flowState + 109) % 128);
                builder.append(decode("", TextUtils.indexOf("", "", 0)).intern());
            } else {
                // lastIndexOf on an empty string returns -1, so this shift is 0.
                builder.append(decode("", TextUtils.lastIndexOf("", '0') + 1).intern());
            }
            builder.append(this.elseBranch);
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
        IfNode other = (IfNode) object;
        // Null-safe comparison: two null conditions count as equal, while null against non-null
        // does not.
        if (this.condition != null ? !this.condition.equals(other.condition) : other.condition != null) {
            return false;
        }
        if (this.thenBranch != null ? !this.thenBranch.equals(other.thenBranch) : other.thenBranch != null) {
            return false;
        }
        StatementNode otherElse = other.elseBranch;
        if (this.elseBranch == null) {
            if (otherElse == null) {
                int check = flowState + 49;
                flowMirror = check % 128;
                return check % 2 == 0;
            }
            return false;
        }
        boolean equal = this.elseBranch.equals(otherElse);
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
        int conditionHash;
        if (this.condition != null) {
            flowMirror = ((flowState + 45) % 128);
            conditionHash = this.condition.hashCode();
        } else {
            conditionHash = 0;
        }
        // Uses the 31-multiplier scheme (c*31 + t)*31 + e, with a null field counted as 0. For
        // example, c=1, t=2 and e=3 give (31+2)*31+3 = 1026.
        int result = conditionHash * 31;
        int thenHash;
        if (this.thenBranch == null) {
            thenHash = 0;
        } else {
            thenHash = this.thenBranch.hashCode();
            flowState = ((flowMirror + 21) % 128);
        }
        result = (result + thenHash) * 31;
        return result + (this.elseBranch != null ? this.elseBranch.hashCode() : 0);
    }

    /**
     * CharShuffler.shuffleChars reorders the chars using cipherKey and shift. Each char from index
     * 4 on is then XORed with one of the first four chars (position % 4) and with (position - 4) *
     * cipherKey. The first four chars are dropped, so an n-char input decodes to n - 4 chars.
     */
    private static String decode(String encoded, int shift) {
        if (encoded == null || encoded.isEmpty()) return "";
        char[] source = encoded != null ? encoded.toCharArray() : null;
        // CharShuffler.position and offset are static and are also used by
        // InMobiBridge.decryptString, so both decoders lock CharShuffler.lock.
        synchronized (CharShuffler.lock) {
            char[] result = CharShuffler.shuffleChars(cipherKey, source, shift);
            CharShuffler.position = 4;
            while (CharShuffler.position < result.length) {
                CharShuffler.offset = CharShuffler.position - 4;
                // The XOR is computed in long arithmetic and then cast to char, so only the low 16
                // bits of the product matter.
                result[CharShuffler.position] = (char) (result[CharShuffler.position] ^ (result[CharShuffler.position % 4] ^ (CharShuffler.offset * cipherKey)));
                ++CharShuffler.position;
            }
            return new String(result, 4, result.length - 4);
        }
    }
}
