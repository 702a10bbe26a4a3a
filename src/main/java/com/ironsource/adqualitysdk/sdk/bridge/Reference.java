/*
 * Records a source position, a function name plus a line number, for diagnostics. create builds
 * one only when AdQualityController reports debug mode and returns null otherwise, so holders of a
 * Reference must accept null. toString joins the function name, a decoded constant and the line.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class Reference {
    private static int sequenceA = 1;
    private static int sequenceB;
    private static long seed = -8589833895840484632L;
    private static char[] charTable = {':'};
    /**
     * Both fields are set once by the private constructor and have no setters.
     */
    private int line;
    private String functionName;

    /**
     * Reads the debug flag from the controller singleton on every call, so changing debug mode
     * affects only References created afterwards.
     */
    public static Reference create(String functionName, int line) {
        int step = sequenceA + 53;
        sequenceB = step % 128;
        boolean enabled;
        if ((step % 2 != 0 ? 33 : 85) != 85) {
            enabled = AdQualityController.getInstance().isDebugEnabled();
            try {
                int trap = 24 / 0;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            enabled = AdQualityController.getInstance().isDebugEnabled();
        }
        if (!enabled) {
            return null;
        }
        Reference result = new Reference(functionName, line);
        int next = sequenceA + 115;
        sequenceB = next % 128;
        return result;
    }

    /**
     * Private, so create is the only way to get an instance and the debug check cannot be
     * bypassed.
     */
    private Reference(String functionName, int line) {
        this.functionName = functionName;
        this.line = line;
    }

    public final int getLine() {
        int cursor = sequenceB;
        int step = cursor + 111;
        sequenceA = step % 128;
        boolean isEven = (step % 2 == 0);
        int value = line;
        if (!isEven) {
            cursor += 45;
            sequenceA = cursor % 128;
            return value;
        }
        try {
            super.hashCode();
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * A null functionName is appended as the text "null" by StringBuilder rather than throwing.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int pid = android.os.Process.myTid();
        sb.append(this.functionName);
        sb.append(decodeText(1 - (pid >> 22), -1 - MotionEvent.axisFromString(""), (char) (ViewConfiguration.getEdgeSlop() >> 16)).intern()).append(this.line);
        String result = sb.toString();
        int step = sequenceB + 123;
        sequenceA = step % 128;
        if ((step % 2 != 0 ? 0 : 1) == 0) {
            return result;
        }
        try {
            super.hashCode();
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    // Decodes an obfuscated string constant.
    private static String decodeText(int length, int offset, char key) {
        String result;
        char[] output;
        // The loop index is shared static state, so decoding runs under a shared lock.
        synchronized (SharedState.lock) {
            output = new char[length];
            SharedState.index = 0;
            while (SharedState.index < length) {
                output[SharedState.index] = (char) (int) (charTable[SharedState.index + offset] ^ SharedState.index * seed ^ key);
                SharedState.index++;
            }
            result = new String(output);
        }
        return result;
    }
}
