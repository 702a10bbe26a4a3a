/*
 * Singleton expression node that always evaluates to a Value holding null. The static initializer
 * fills the decode table through initTables before creating the shared instance, and getInstance
 * hands that instance out. toString rebuilds its text with decode, which reads its input backwards
 * and looks each element up in the static table, under the lock in DecodeBuffer.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class NullLiteral extends Expression {
    // Control-flow counters; their parity picks between the live path and a trap.
    private static int flowMirror;
    /**
     * Lookup table for decode; each output char is an entry of this table minus tableOffset.
     */
    private static char[] table;
    private static boolean useChars;
    private static int tableOffset;
    private static boolean useBytes;
    private static NullLiteral instance;
    private static int flowState;

    static {
        flowState = 1;
        // initTables must run before any decode call, because decode reads table, tableOffset and
        // both mode flags without checking them.
        initTables();
        instance = new NullLiteral();
        int next = flowMirror + 97;
        flowState = next % 128;
        if (next % 2 == 0) {
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public NullLiteral() {
        super(Reference.create("", -1));
    }

    /**
     * Returns the instance built once in the static initializer; every caller shares it.
     */
    public static synchronized NullLiteral getInstance() {
        int current = flowState;
        flowMirror = ((current + 23) % 128);
        NullLiteral defaultConfig = instance;
        flowMirror = ((current + 91) % 128);
        return defaultConfig;
    }

    @Override
    public final Value evaluate(Environment environment, CallContext callContext) {
        // A new Value wrapping null is made on each call, so callers never share the result
        // object.
        Value value = new Value(null);
        int next = flowState + 107;
        flowMirror = next % 128;
        if (next % 2 == 0) {
            return value;
        }
        try {
            int n;
            n = 73 / 0;
            return value;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String toString() {
        int next = flowMirror + 51;
        flowState = next % 128;
        // TextUtils.indexOf on an empty string finds nothing and returns -1, so the offset n is
        // 127 on an odd step and 6 on an even one.
        String str = decode(next % 2 != 0 ? 126 - TextUtils.indexOf("", '0') : TextUtils.indexOf("", '>') + 7, null, null, "").intern();
        flowState = ((flowMirror + 3) % 128);
        return str;
    }

    /**
     * The first enabled mode wins: key bytes when useBytes is set, else the chars of plain when
     * useChars is set, else the int array info. Each reads its input from the last element to the
     * first.
     */
    private static String decode(int n, int[] info, String plain, String key) {
        try {
            // Decoding the key as ISO-8859-1 maps each char below 256 to one byte, so the key
            // length equals the output length.
            byte[] keyBytes = key != null ? key.getBytes("ISO-8859-1") : null;
            char[] plainBytes = plain != null ? plain.toCharArray() : null;
            synchronized (DecodeBuffer.lock) {
                char[] keyChars = table;
                int keyOffset = tableOffset;
                // initTables sets both flags, so this byte branch is the one taken and plain and
                // info are ignored.
                if (useBytes) {
                    char[] result = new char[DecodeBuffer.length = keyBytes.length];
                    DecodeBuffer.index = 0;
                    while (DecodeBuffer.index < DecodeBuffer.length) {
                        // A key byte b at reversed position i indexes the table at b + n; in the
                        // other two modes n is subtracted instead of added.
                        result[DecodeBuffer.index] = (char) (keyChars[keyBytes[DecodeBuffer.length - 1 - DecodeBuffer.index] + n] - keyOffset);
                        ++DecodeBuffer.index;
                    }
                    return new String(result);
                } else if (useChars) {
                    char[] result = new char[DecodeBuffer.length = plainBytes.length];
                    DecodeBuffer.index = 0;
                    while (DecodeBuffer.index < DecodeBuffer.length) {
                        result[DecodeBuffer.index] = (char) (keyChars[plainBytes[DecodeBuffer.length - 1 - DecodeBuffer.index] - n] - keyOffset);
                        ++DecodeBuffer.index;
                    }
                    return new String(result);
                } else {
                    char[] result = new char[DecodeBuffer.length = ((int[]) info).length];
                    DecodeBuffer.index = 0;
                    while (DecodeBuffer.index < DecodeBuffer.length) {
                        result[DecodeBuffer.index] = (char) (keyChars[((int[]) info)[DecodeBuffer.length - 1 - DecodeBuffer.index] - n] - keyOffset);
                        ++DecodeBuffer.index;
                    }
                    return new String(result);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Sets both mode flags, the offset of 74 subtracted from each looked-up char, and the lookup
     * table.
     */
    static void initTables() {
        useChars = true;
        useBytes = true;
        tableOffset = 74;
        table = new char[]{};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
