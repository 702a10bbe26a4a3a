/*
 * Reads a named value at evaluation time. It joins its name with a decoded constant through
 * VersionStrings.join, looks that key up in the context's scope, and wraps whatever comes back,
 * null included, in a new Value. The name is pooled through StringPool and is the only state that
 * toString, equals and hashCode use.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class PropertyAccess extends Expression {
    private static long seedA = 7567610834752033815L;
    /**
     * Interned through StringPool. It is the only instance field, so two nodes with equal names
     * behave the same.
     */
    private String name;
    private static int sequenceA;
    private static int sequenceB = 1;

    public PropertyAccess(String name, Reference reference) {
        super(reference);
        this.name = StringPool.intern(name);
    }

    /**
     * The lookup result is not checked, so a missing key produces a Value holding whatever find
     * returns rather than an error.
     */
    @Override
    public final Value evaluate(Environment environment, CallContext context) {
        Object raw = context.getScope().find(VersionStrings.join(this.name, decodeText("", -TextUtils.lastIndexOf("", '0')).intern()));
        Value value = new Value(raw);
        int cursor = sequenceB + 15;
        sequenceA = cursor % 128;
        if ((cursor % 2 != 0 ? 0 : 1) != 0) {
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
     * Returns only the name, not the joined key that evaluate looks up.
     */
    @Override
    public final String toString() {
        int cursor = sequenceB + 17;
        sequenceA = cursor % 128;
        int parity = cursor % 2;
        String res;
        if (parity != 0) {
            res = this.name;
            try {
                int unused = 98 / 0;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            res = this.name;
        }
        int next = cursor + 9;
        sequenceB = next % 128;
        return res;
    }

    /**
     * Equal only to another PropertyAccess of the same class with an equal name. A null argument
     * or a different class gives false before any cast.
     */
    @Override
    public final boolean equals(Object other) {
        int cursor = sequenceB + 59;
        sequenceA = cursor % 128;
        boolean same = this == other;
        if (same) {
            return true;
        }
        boolean cond = other != null;
        if (!((cond ? 52 : 88) == 52) || !(getClass() == other.getClass())) {
            return false;
        }
        PropertyAccess that = (PropertyAccess) other;
        String cur = this.name;
        if (!(cur != null)) {
            boolean result = false;
            if (that.name == null) {
                int next = sequenceA + 111;
                sequenceB = next % 128;
                if ((next % 2 == 0 ? 1 : 0) != 1) {
                    result = true;
                }
            }
            return result;
        }
        int after = sequenceB + 99;
        sequenceA = after % 128;
        return cur.equals(that.name);
    }

    /**
     * Uses the name's String hash, or 0 for a null name, so equal names hash alike.
     */
    @Override
    public final int hashCode() {
        int cursor = sequenceB;
        int next = cursor + 95;
        sequenceA = next % 128;
        String cur = this.name;
        if (!(cur != null)) {
            int after = sequenceA + 77;
            sequenceB = after % 128;
            return 0;
        }
        cursor += 95;
        sequenceA = cursor % 128;
        int hash = cur.hashCode();
        int last = sequenceB + 85;
        sequenceA = last % 128;
        if ((last % 2 != 0 ? 0 : 1) != 0) {
            return hash;
        }
        try {
            int unused = 63 / 0;
            return hash;
        } catch (Throwable t) {
            throw t;
        }
    }

    // Decodes an obfuscated string constant.
    private static String decodeText(String input, int offset) {
        // Null or empty input returns an empty string before the shared lock or state is touched.
        if (input == null || input.isEmpty()) return "";
        char[] arr = null;
        if (input != null) {
            arr = input.toCharArray();
        }
        synchronized (CharShuffler.lock) {
            char[] mixed = CharShuffler.shuffleChars(seedA, arr, offset);
            CharShuffler.position = 4;
            while (CharShuffler.position < mixed.length) {
                CharShuffler.offset = CharShuffler.position - 4;
                mixed[CharShuffler.position] = (char) (int) (mixed[CharShuffler.position] ^ mixed[CharShuffler.position % 4] ^ CharShuffler.offset * seedA);
                CharShuffler.position++;
            }
            return new String(mixed, 4, mixed.length - 4);
        }
    }
}
