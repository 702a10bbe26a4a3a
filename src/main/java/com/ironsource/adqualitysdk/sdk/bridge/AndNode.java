/*
 * Implements logical AND for the expression tree. Evaluation runs the left operand and converts
 * its result to a boolean, runs the right operand only when the left one was true, and wraps the
 * outcome in a Value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class AndNode extends BinaryNode {
    private static char[] keyChars = {'\ud587', '\ua633'};
    private static long keyMask = 610331417115653044L;

    public AndNode(Expression left, Expression right, Reference reference) {
        super(left, right, reference);
    }

    @Override
    public final Value evaluate(Environment environment, CallContext callContext) {
        // Java's && short-circuits, so any side effects of the right expression, such as an
        // assignment, happen only when the left side is true.
        return new Value(getLeft().execute(environment, callContext).asBoolean()
                && getRight().execute(environment, callContext).asBoolean());
    }

    @Override
    public final String operator() {
        return decodeString(View.combineMeasuredStates(0, 0) + 2, ViewConfiguration.getScrollDefaultDelay() >> 16,
                (char) (54688 - ExpandableListView.getPackedPositionChild(0L))).intern();
    }

    // XOR-decodes a slice of keyChars starting at the given offset.
    private static String decodeString(int length, int offset, char key) {
        // The loop index lives in the shared DecodeState, so the lock keeps concurrent decodes
        // from overwriting each other's counter.
        synchronized (DecodeState.lock) {
            char[] result = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                result[DecodeState.index] = (char) (int) (keyChars[DecodeState.index + offset] ^ DecodeState.index * keyMask ^ key);
                DecodeState.index++;
            }
            return new String(result);
        }
    }
}
