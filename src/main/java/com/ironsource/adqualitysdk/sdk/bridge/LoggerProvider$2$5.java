package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

final class LoggerProvider$2$5 implements ConfigManager.ConfigCallback {
    private static int flowCounter = 1;
    private static int flowIndex = 0;
    private static char[] charTable = {};
    private LoggerProvider$2 this$1;

    LoggerProvider$2$5(LoggerProvider$2 outer) {
        this.this$1 = outer;
    }

    @Override
    public final void onTimeout() {
        flowIndex = (flowCounter + 19) % 128;
        LoggerProvider.access$32200(this.this$1.this$0, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT, decodeChars(false, "", new int[0]).intern());
    }

    @Override
    public final void onNoNetwork() {
        flowCounter = (flowIndex + 53) % 128;
        LoggerProvider.access$32200(this.this$1.this$0, ISAdQualityInitError.NO_NETWORK_CONNECTION, decodeChars(false, "", new int[0]).intern());
        int next = flowCounter + 123;
        flowIndex = next % 128;
        if ((next % 2 != 0 ? 34 : 0) != 0) {
            try {
                int trap = 65 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    // Decodes an encoded string constant from the shared character table.
    private static String decodeChars(boolean reverse, String bitString, int[] params) {
        try {
            byte[] bits = bitString != null ? bitString.getBytes("") : null;
            String result;
            synchronized (DecodeState2.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bits != null) {
                    char[] unpacked = new char[length];
                    DecodeState2.index = 0;
                    char previous = '\0';
                    while (DecodeState2.index < length) {
                        if (bits[DecodeState2.index] == 1) {
                            unpacked[DecodeState2.index] = (char) ((chars[DecodeState2.index] << 1) + 1 - previous);
                        } else {
                            unpacked[DecodeState2.index] = (char) ((chars[DecodeState2.index] << 1) - previous);
                        }
                        previous = unpacked[DecodeState2.index];
                        DecodeState2.index++;
                    }
                    chars = unpacked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecodeState2.index = 0;
                    while (DecodeState2.index < length) {
                        reversed[DecodeState2.index] = chars[length - DecodeState2.index - 1];
                        DecodeState2.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecodeState2.index = 0;
                    while (DecodeState2.index < length) {
                        chars[DecodeState2.index] = (char) (chars[DecodeState2.index] - params[2]);
                        DecodeState2.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
