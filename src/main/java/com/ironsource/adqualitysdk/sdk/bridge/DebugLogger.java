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
        ErrorReporter.report(decodeText((byte) ('e' - TextUtils.indexOf("", '0', 0, 0)), "", 4 - TextUtils.indexOf("", "", 0)).intern() + message, debugMessage, Integer.toHexString(debugMessage.hashCode()), exception, null, false);
        int next = opaqueState + 61;
        opaqueSeed = next % 128;
        int parity = next % 2;
    }

    private static String decodeText(byte shift, String encoded, int length) {
        if (encoded == null || encoded.isEmpty()) return "";
        String result;
        char[] input = encoded == null ? null : encoded.toCharArray();
        synchronized(DecodeTables.LOCK) {
            char[] table = cipherTable;
            char size = gridSize;
            char[] output = new char[length];
            if(length % 2 != 0) {
                --length;
                output[length] = ((char)(input[length] - shift));
            }

            if(length > 1) {
                DecodeTables.indexA = 0;
                while(DecodeTables.indexA < length) {
                    DecodeTables.charB = input[DecodeTables.indexA];
                    DecodeTables.charA = input[DecodeTables.indexA + 1];
                    if(DecodeTables.charB == DecodeTables.charA) {
                        output[DecodeTables.indexA] = ((char)(DecodeTables.charB - shift));
                        output[DecodeTables.indexA + 1] = ((char)(DecodeTables.charA - shift));
                    }
                    else {
                        DecodeTables.indexB = DecodeTables.charB / size;
                        DecodeTables.countA = DecodeTables.charB % size;
                        DecodeTables.countC = DecodeTables.charA / size;
                        DecodeTables.countB = DecodeTables.charA % size;
                        if(DecodeTables.countA == DecodeTables.countB) {
                            DecodeTables.indexB = (DecodeTables.indexB + size - 1) % size;
                            DecodeTables.countC = (DecodeTables.countC + size - 1) % size;
                            int first = (DecodeTables.indexB * size) + DecodeTables.countA;
                            int second = (DecodeTables.countC * size) + DecodeTables.countB;
                            output[DecodeTables.indexA] = table[first];
                            output[DecodeTables.indexA + 1] = table[second];
                        }
                        else if(DecodeTables.indexB == DecodeTables.countC) {
                            DecodeTables.countA = (DecodeTables.countA + size - 1) % size;
                            DecodeTables.countB = (DecodeTables.countB + size - 1) % size;
                            int first = (DecodeTables.indexB * size) + DecodeTables.countA;
                            int second = (DecodeTables.countC * size) + DecodeTables.countB;
                            output[DecodeTables.indexA] = table[first];
                            output[DecodeTables.indexA + 1] = table[second];
                        }
                        else {
                            int first = (DecodeTables.indexB * size) + DecodeTables.countB;
                            int second = (DecodeTables.countC * size) + DecodeTables.countA;
                            output[DecodeTables.indexA] = table[first];
                            output[DecodeTables.indexA + 1] = table[second];
                        }
                    }

                    DecodeTables.indexA += 2;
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
