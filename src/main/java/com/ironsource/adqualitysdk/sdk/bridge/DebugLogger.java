package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

public final class DebugLogger {
    // Counters driving the obfuscator's opaque predicates
    private static int opaqueState;
    private static int opaqueSeed = 1;
    // Grid size and substitution table of the string cipher
    private static char gridSize = '\u0003';
    private static char[] cipherTable = {};

    public static void logMessage(String message, String debugMessage) {
        AdQualityLog.logInfo2(decodeText((byte) ('F' - View.MeasureSpec.getMode(0)), "", 4 - Color.red(0)).intern() + message, debugMessage);
        int next = opaqueState + 7;
        opaqueSeed = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 1) {
            return;
        }
        try {
            ((DebugLogger) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static void logError(String message, String debugMessage, Throwable exception) {
        int next = opaqueState + 15;
        opaqueSeed = next % 128;
        int flag = next % 2 == 0 ? 34 : 23;
        reportError(message, debugMessage, exception);
        if (flag == 34) {
            try {
                int trap = 84 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = opaqueState + 123;
        opaqueSeed = after % 128;
        int afterParity = after % 2;
    }

    private static void reportError(String message, String debugMessage, Throwable exception) {
        ErrorLogger.log(decodeText((byte) ('e' - TextUtils.indexOf("", '0', 0, 0)), "", 4 - TextUtils.indexOf("", "", 0)).intern() + message, debugMessage, Integer.toHexString(debugMessage.hashCode()), exception, null, false);
        int next = opaqueState + 61;
        opaqueSeed = next % 128;
        int parity = next % 2;
    }

    private static String decodeText(byte shift, String encoded, int length) {
        String result;
        char[] input = encoded == null ? null : encoded.toCharArray();
        synchronized(SharedState2.LOCK) {
            char[] table = cipherTable;
            char size = gridSize;
            char[] output = new char[length];
            if(length % 2 != 0) {
                --length;
                output[length] = ((char)(input[length] - shift));
            }

            if(length > 1) {
                SharedState2.indexA = 0;
                while(SharedState2.indexA < length) {
                    SharedState2.charB = input[SharedState2.indexA];
                    SharedState2.charA = input[SharedState2.indexA + 1];
                    if(SharedState2.charB == SharedState2.charA) {
                        output[SharedState2.indexA] = ((char)(SharedState2.charB - shift));
                        output[SharedState2.indexA + 1] = ((char)(SharedState2.charA - shift));
                    }
                    else {
                        SharedState2.indexB = SharedState2.charB / size;
                        SharedState2.countA = SharedState2.charB % size;
                        SharedState2.countC = SharedState2.charA / size;
                        SharedState2.countB = SharedState2.charA % size;
                        if(SharedState2.countA == SharedState2.countB) {
                            SharedState2.indexB = (SharedState2.indexB + size - 1) % size;
                            SharedState2.countC = (SharedState2.countC + size - 1) % size;
                            int first = (SharedState2.indexB * size) + SharedState2.countA;
                            int second = (SharedState2.countC * size) + SharedState2.countB;
                            output[SharedState2.indexA] = table[first];
                            output[SharedState2.indexA + 1] = table[second];
                        }
                        else if(SharedState2.indexB == SharedState2.countC) {
                            SharedState2.countA = (SharedState2.countA + size - 1) % size;
                            SharedState2.countB = (SharedState2.countB + size - 1) % size;
                            int first = (SharedState2.indexB * size) + SharedState2.countA;
                            int second = (SharedState2.countC * size) + SharedState2.countB;
                            output[SharedState2.indexA] = table[first];
                            output[SharedState2.indexA + 1] = table[second];
                        }
                        else {
                            int first = (SharedState2.indexB * size) + SharedState2.countB;
                            int second = (SharedState2.countC * size) + SharedState2.countA;
                            output[SharedState2.indexA] = table[first];
                            output[SharedState2.indexA + 1] = table[second];
                        }
                    }

                    SharedState2.indexA += 2;
                }
            }

            result = new String(output);
        }

        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
