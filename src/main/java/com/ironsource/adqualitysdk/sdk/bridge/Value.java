package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class Value {
    private static int sequenceA = 1;
    private static int sequenceB;
    private static char tableWidth = '\u0001';
    private static char[] keyChars = {'"'};
    private Object value;
    // Marks set by break, return and continue: each ends the enclosing block.
    private boolean breakMark;
    private boolean returned;
    private boolean continueMark;

    public Value(Object object) {
        this.value = object;
    }

    public final Object getValue() {
        int cursor = sequenceB;
        int next = cursor + 109;
        sequenceA = next % 128;
        boolean cond = next % 2 == 0;
        Object result;
        if (cond) {
            result = this.value;
            try {
                int unused = 15 / 0;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            result = this.value;
        }
        cursor += 61;
        sequenceA = cursor % 128;
        return result;
    }

    public final Object getResult() {
        return getValue();
    }

    public final boolean evaluate() {
        return asBoolean();
    }

    public final boolean isAllowed() {
        return asBoolean();
    }

    public final boolean asBoolean() {
        int cursor = sequenceA + 113;
        sequenceB = cursor % 128;
        Object obj = this.value;
        if (obj == null) {
            return false;
        }
        if (obj instanceof Boolean) {
            return ((Boolean) obj);
        }
        if (obj instanceof Integer) {
            return ((Integer) obj) != 0;
        }
        if (obj instanceof Long) {
            cursor += 89;
            sequenceA = cursor % 128;
            return ((Long) obj) != 0L;
        }
        if (obj instanceof Double) {
            return ((Double) obj) != 0.0;
        }
        if (obj instanceof String) {
            if (!TextUtils.isEmpty((String) obj)) {
                cursor = sequenceB + 81;
                sequenceA = cursor % 128;
                if (cursor % 2 != 0) {
                    return true;
                }
                try {
                    throw null;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return false;
        }
        return true;
    }

    public final Number asNumber() {
        Object obj = this.value;
        boolean cond = obj instanceof Integer;
        if (!cond) {
            if (!(obj instanceof Long)) {
                if (!(obj instanceof Double)) {
                    return null;
                }
                int cursor = sequenceA + 121;
                sequenceB = cursor % 128;
                if (cursor % 2 != 0) {
                    Double d = (Double) obj;
                    try {
                        int unused = 6 / 0;
                    } catch (Throwable t) {
                        throw t;
                    }
                    return d;
                }
                return (Double) obj;
            }
            return (Long) obj;
        }
        int cursor = sequenceB + 41;
        sequenceA = cursor % 128;
        cond = cursor % 2 == 0;
        Integer res = (Integer) obj;
        if (!cond) {
            return res;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    public final boolean isReturned() {
        int cursor = sequenceB;
        int next = cursor + 77;
        sequenceA = next % 128;
        boolean returned = this.returned;
        int after = cursor + 99;
        sequenceA = after % 128;
        if ((after % 2 == 0 ? 41 : 87) != 41) {
            return returned;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    public final Value setReturned(boolean returned) {
        int cursor = sequenceA + 107;
        int next = cursor % 128;
        sequenceB = next;
        this.returned = returned;
        int after = next + 37;
        sequenceA = after % 128;
        return this;
    }

    public final boolean isBreak() {
        int cursor = sequenceB + 55;
        sequenceA = cursor % 128;
        boolean breakMark;
        if (!(cursor % 2 == 0)) {
            breakMark = this.breakMark;
        } else {
            breakMark = this.breakMark;
            try {
                int unused = 8 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        int next = cursor + 25;
        sequenceB = next % 128;
        if ((next % 2 != 0 ? 8 : 35) != 8) {
            return breakMark;
        }
        try {
            int unused = 32 / 0;
            return breakMark;
        } catch (Throwable t) {
            throw t;
        }
    }

    public final Value markBreak() {
        int cursor = sequenceB + 95;
        sequenceA = cursor % 128;
        this.breakMark = true;
        return this;
    }

    public final boolean isContinue() {
        int cursor = sequenceB;
        int next = cursor + 75;
        sequenceA = next % 128;
        if ((next % 2 == 0 ? 49 : 39) == 39) {
            boolean continueMark = this.continueMark;
            int after = cursor + 33;
            sequenceA = after % 128;
            return continueMark;
        }
        try {
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    public final Value markContinue() {
        int cursor = sequenceB + 123;
        sequenceA = cursor % 128;
        if (cursor % 2 == 0) {
            this.continueMark = false;
        } else {
            this.continueMark = true;
        }
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        int cursor = sequenceA + 67;
        sequenceB = cursor % 128;
        int parity = cursor % 2;
        if (parity != 0) {
            boolean isStr = this.value instanceof String;
            try {
                throw null;
            } catch (Throwable t) {
                throw t;
            }
        }
        if (this.value instanceof String) {
            sb.append(decodeText((byte) (115 - (ViewConfiguration.getLongPressTimeout() >> 16)), "",
                    KeyEvent.normalizeMetaState(0) + 1).intern()).append(this.value).append(decodeText((byte) (115 - (ViewConfiguration.getWindowTouchSlop() >> 8)), "", 1 - View.resolveSizeAndState(0, 0, 0)).intern());
            String res = sb.toString();
            int next = sequenceA + 99;
            sequenceB = next % 128;
            return res;
        }
        sb.append(this.value);
        return sb.toString();
    }

    // Decodes an obfuscated string constant.
    private static String decodeText(byte key, String salt, int len) {
        if (salt == null || salt.isEmpty()) return "";
        char[] encChars = null;
        if (salt != null) {
            encChars = salt.toCharArray();
        }
        synchronized (CharPairDecodeState.lock) {
            char[] keyTable = keyChars;
            char width = tableWidth;
            char[] out = new char[len];
            if (len % 2 != 0) {
                len--;
                out[len] = (char) (encChars[len] - key);
            }
            if (len > 1) {
                CharPairDecodeState.index = 0;
                while (CharPairDecodeState.index < len) {
                    CharPairDecodeState.first = encChars[CharPairDecodeState.index];
                    CharPairDecodeState.second = encChars[CharPairDecodeState.index + 1];
                    if (CharPairDecodeState.first == CharPairDecodeState.second) {
                        out[CharPairDecodeState.index] = (char) (CharPairDecodeState.first - key);
                        out[CharPairDecodeState.index + 1] = (char) (CharPairDecodeState.second - key);
                    } else {
                        CharPairDecodeState.firstRow = CharPairDecodeState.first / width;
                        CharPairDecodeState.firstColumn = CharPairDecodeState.first % width;
                        CharPairDecodeState.secondRow = CharPairDecodeState.second / width;
                        CharPairDecodeState.secondColumn = CharPairDecodeState.second % width;
                        if (CharPairDecodeState.firstColumn == CharPairDecodeState.secondColumn) {
                            CharPairDecodeState.firstRow = (CharPairDecodeState.firstRow + width - 1) % width;
                            CharPairDecodeState.secondRow = (CharPairDecodeState.secondRow + width - 1) % width;
                            int keyA = CharPairDecodeState.firstRow * width + CharPairDecodeState.firstColumn;
                            int keyB = CharPairDecodeState.secondRow * width + CharPairDecodeState.secondColumn;
                            out[CharPairDecodeState.index] = keyTable[keyA];
                            out[CharPairDecodeState.index + 1] = keyTable[keyB];
                        } else if (CharPairDecodeState.firstRow == CharPairDecodeState.secondRow) {
                            CharPairDecodeState.firstColumn = (CharPairDecodeState.firstColumn + width - 1) % width;
                            CharPairDecodeState.secondColumn = (CharPairDecodeState.secondColumn + width - 1) % width;
                            int keyA = CharPairDecodeState.firstRow * width + CharPairDecodeState.firstColumn;
                            int keyB = CharPairDecodeState.secondRow * width + CharPairDecodeState.secondColumn;
                            out[CharPairDecodeState.index] = keyTable[keyA];
                            out[CharPairDecodeState.index + 1] = keyTable[keyB];
                        } else {
                            int keyA = CharPairDecodeState.firstRow * width + CharPairDecodeState.secondColumn;
                            int keyB = CharPairDecodeState.secondRow * width + CharPairDecodeState.firstColumn;
                            out[CharPairDecodeState.index] = keyTable[keyA];
                            out[CharPairDecodeState.index + 1] = keyTable[keyB];
                        }
                    }
                    CharPairDecodeState.index += 2;
                }
            }
            return new String(out);
        }
    }
}
