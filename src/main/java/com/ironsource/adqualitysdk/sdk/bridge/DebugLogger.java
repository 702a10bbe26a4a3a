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
        AdQualityLog.logInfoInDebug(decodeText((byte) ('F' - View.MeasureSpec.getMode(0)), "", 4 - Color.red(0)).intern() + message, debugMessage);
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
        synchronized(CharPairDecodeState.lock) {
            char[] table = cipherTable;
            char size = gridSize;
            char[] output = new char[length];
            if(length % 2 != 0) {
                --length;
                output[length] = ((char)(input[length] - shift));
            }

            if(length > 1) {
                CharPairDecodeState.index = 0;
                while(CharPairDecodeState.index < length) {
                    CharPairDecodeState.first = input[CharPairDecodeState.index];
                    CharPairDecodeState.second = input[CharPairDecodeState.index + 1];
                    if(CharPairDecodeState.first == CharPairDecodeState.second) {
                        output[CharPairDecodeState.index] = ((char)(CharPairDecodeState.first - shift));
                        output[CharPairDecodeState.index + 1] = ((char)(CharPairDecodeState.second - shift));
                    }
                    else {
                        CharPairDecodeState.firstRow = CharPairDecodeState.first / size;
                        CharPairDecodeState.firstColumn = CharPairDecodeState.first % size;
                        CharPairDecodeState.secondRow = CharPairDecodeState.second / size;
                        CharPairDecodeState.secondColumn = CharPairDecodeState.second % size;
                        if(CharPairDecodeState.firstColumn == CharPairDecodeState.secondColumn) {
                            CharPairDecodeState.firstRow = (CharPairDecodeState.firstRow + size - 1) % size;
                            CharPairDecodeState.secondRow = (CharPairDecodeState.secondRow + size - 1) % size;
                            int first = (CharPairDecodeState.firstRow * size) + CharPairDecodeState.firstColumn;
                            int second = (CharPairDecodeState.secondRow * size) + CharPairDecodeState.secondColumn;
                            output[CharPairDecodeState.index] = table[first];
                            output[CharPairDecodeState.index + 1] = table[second];
                        }
                        else if(CharPairDecodeState.firstRow == CharPairDecodeState.secondRow) {
                            CharPairDecodeState.firstColumn = (CharPairDecodeState.firstColumn + size - 1) % size;
                            CharPairDecodeState.secondColumn = (CharPairDecodeState.secondColumn + size - 1) % size;
                            int first = (CharPairDecodeState.firstRow * size) + CharPairDecodeState.firstColumn;
                            int second = (CharPairDecodeState.secondRow * size) + CharPairDecodeState.secondColumn;
                            output[CharPairDecodeState.index] = table[first];
                            output[CharPairDecodeState.index + 1] = table[second];
                        }
                        else {
                            int first = (CharPairDecodeState.firstRow * size) + CharPairDecodeState.secondColumn;
                            int second = (CharPairDecodeState.secondRow * size) + CharPairDecodeState.firstColumn;
                            output[CharPairDecodeState.index] = table[first];
                            output[CharPairDecodeState.index + 1] = table[second];
                        }
                    }

                    CharPairDecodeState.index += 2;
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
