/*
 * Decides "not equal" for the comparison node base: a nonzero compare result, two strings that
 * differ by equals, or two objects that are different references. operator() gets its symbol text
 * by decoding constants from byteTable, under DeltaDecodeState.lock. Every method updates the
 * static flowCounter and flowState modulo 128, so all instances share them and their parity picks
 * each method's path.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final  class NotEqualsOperator extends ComparisonOperator {
    // Counters that drive the opaque branch conditions.
    private static int flowCounter = 1;
    private static int flowState;
    private static short[] shortTable;
    /**
     * Fixed biases: lengthOffset is added to decode's length argument, charOffset to its first
     * character, and indexOffset to its table positions.
     */
    private static int lengthOffset = 109;
    private static int charOffset = 1174379376;
    private static int indexOffset = 1185000884;
    private static byte[] byteTable = {-10, 0};

    public NotEqualsOperator(Expression left, Expression right, Reference reference) {
        super(left, right, reference);
    }

    @Override
    final boolean matchesCompareResult(int compareResult) {
        // Any nonzero result, negative or positive, counts as not equal; only 0 gives false.
        if (compareResult != 0) {
            int next = flowState + 115;
            flowCounter = next % 128;
            int parity = next % 2;
            return true;
        }
        int next = flowCounter + 35;
        flowState = next % 128;
        if (next % 2 != 0) {
            int fault = 0 / 0;
            return false;
        }
        return false;
    }

    @Override
    final boolean matchesStrings(String first, String second) {
        int next = flowState + 67;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            // Value comparison by String.equals, so a null first throws NullPointerException,
            // while a null second with a non-null first gives true.
            if (!first.equals(second)) {
                int after = flowCounter + 59;
                flowState = after % 128;
                int parity = after % 2;
                return true;
            }
            int after = flowState + 125;
            flowCounter = after % 128;
            int parity = after % 2;
            return false;
        }
        first.equals(second);
        ((NotEqualsOperator) null).superHashCode();
        throw null;
    }

    @Override
    final boolean matchesObjects(Object first, Object second) {
        int counter = flowCounter;
        int next = counter + 97;
        flowState = next % 128;
        if (next % 2 == 0) {
            // Reference identity, not equals: two distinct but equal strings are reported as not
            // equal here.
            if (first == second) {
                counter += 121;
                flowState = counter % 128;
                if (counter % 2 == 0) {
                    return false;
                }
                throw null;
            }
            return true;
        }
        throw null;
    }

    @Override
    public final String operator() {
        int next = flowCounter + 39;
        flowState = next % 128;
        int parity = next % 2;
        // Each argument is a fixed base plus a platform call's result, and the decoded text is
        // interned so repeated calls share one String.
        String intern = decode((byte) (TextUtils.indexOf("", '0', 0, 0) - 21),
                (short) View.resolveSizeAndState(0, 0, 0),
                MotionEvent.axisFromString("") - 1174379342, -107 - KeyEvent.getDeadChar(0, 0),
                -1185000884 - (ViewConfiguration.getLongPressTimeout() >> 16))
                .intern();
        int after = flowCounter + 75;
        flowState = after % 128;
        int afterParity = after % 2;
        return intern;
    }

    // Decodes an obfuscated string constant as a chain of XOR-ed character deltas.
    private static String decode(byte key, short delta, int firstChar, int lengthBase, int tableIndex) {
        String result;
        // All running state lives in DeltaDecodeState statics, so the whole decode holds its lock.
        synchronized (DeltaDecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            int offset = lengthOffset;
            // When length is -1, the real length is read from the table at tableIndex; a result of
            // 0 or less gives an empty string.
            int length = lengthBase + offset;
            boolean fromTable = length == -1;
            if (fromTable) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    length = (byte) (bytes[indexOffset + tableIndex] + offset);
                } else {
                    length = (short) (shortTable[indexOffset + tableIndex] + offset);
                }
            }
            if (length > 0) {
                // Starts at the slot of the last character needed and counts down, so the table is
                // read back to front.
                DeltaDecodeState.position = tableIndex + length - 2 + indexOffset + (fromTable ? 1 : 0);
                DeltaDecodeState.key = key;
                DeltaDecodeState.current = (char) (firstChar + charOffset);
                builder.append(DeltaDecodeState.current);
                DeltaDecodeState.previous = DeltaDecodeState.current;
                DeltaDecodeState.count = 1;
                while (DeltaDecodeState.count < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[DeltaDecodeState.position--];
                        // Each further character is the previous one plus the table byte, shifted
                        // by delta and XOR-ed with key, so a wrong entry also shifts every
                        // character after it.
                        DeltaDecodeState.current = (char) (DeltaDecodeState.previous + ((byte) (value + delta) ^ DeltaDecodeState.key));
                    } else {
                        short value = shortTable[DeltaDecodeState.position--];
                        DeltaDecodeState.current = (char) (DeltaDecodeState.previous + ((short) (value + delta) ^ DeltaDecodeState.key));
                    }
                    builder.append(DeltaDecodeState.current);
                    DeltaDecodeState.previous = DeltaDecodeState.current;
                    DeltaDecodeState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
