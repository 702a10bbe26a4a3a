/*
 * Each instance builds three strings with decodeString and exposes them through getters.
 * decodeString copies a slice of the static char table and then, depending on its arguments,
 * rebuilds it from source bytes, rotates it, reverses it and shifts it down. The static
 * initializer must fill the table before any decode runs. Every decode runs under
 * SharedState.lock, because its loop counter is the shared static SharedState.index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Three hidden strings (base, suffix, tag); concatenate joins base, a hidden separator and a value.
public final class HiddenStringParts {
    private String base;
    private String suffix;
    private String tag;

    public HiddenStringParts() {
        this.base = decodeString(true, new int[]{}, "").intern();
        this.suffix = decodeString(false, new int[]{}, "").intern();
        this.tag = decodeString(true, new int[]{}, "").intern();
    }

    public final String concatenate(String value) {
        StringBuilder builder = new StringBuilder();
        // The separator is decoded again on every call instead of being cached, and a null base or
        // value adds nothing to the result.
        builder.append(base != null ? base : "").append(decodeString(true, new int[]{}, "").intern());
        builder.append(value != null ? value : "");
        return builder.toString();
    }

    public final String getBase() {
        return base;
    }

    public final String getSuffix() {
        return suffix;
    }

    public final String getTag() {
        return tag;
    }

    private static char[] table;

    static {
        // initTable must run before the decode that follows, because decodeString reads the table;
        // the result of that decode is discarded.
        initTable();
        decodeString(false, new int[]{}, "").intern();
    }

    static void initTable() {
        table = new char[]{};
    }

    private static String decodeString(boolean reverse, int[] offsets, String source) {
        if (table.length == 0) return "";
        try {
            final byte[] sourceBytes = source != null ? source.getBytes("") : null;
            // The lock is needed because SharedState.index is a static field; without it,
            // concurrent decodes would advance each other's loops.
            synchronized (SharedState.lock) {
                // offsets holds four values: the start in the table, the length, the shift and the
                // left rotation. A shorter array throws ArrayIndexOutOfBoundsException, which is
                // passed on unchanged by rethrow.
                final int offset = offsets[0];
                final int length = offsets[1];
                final int shift = offsets[2];
                final int rotation = offsets[3];
                char[] chars = table;
                char[] decoded = new char[length];
                System.arraycopy(chars, offset, decoded, 0, length);
                // With source bytes, each char is rebuilt from the previous result: doubled, plus
                // one when its byte is 1, minus the previous decoded char. For example, chars 3,5
                // with bytes 1,0 give 3*2+1-0 = 7, then 5*2-7 = 3. source must have at least
                // length bytes.
                if (sourceBytes != null) {
                    SharedState.index = 0;

                    char previousDecoded = 0;
                    while (SharedState.index < length) {
                        if (sourceBytes[SharedState.index] == 1) {
                            decoded[SharedState.index] = (char) (((decoded[SharedState.index] << 1) + 1) - previousDecoded);
                        } else {
                            decoded[SharedState.index] = (char) ((decoded[SharedState.index] << 1) - previousDecoded);
                        }
                        previousDecoded = decoded[SharedState.index];
                        SharedState.index++;
                    }
                }

                // rotate left by rotation chars
                if (rotation > 0) {
                    char[] tmp = new char[length];
                    System.arraycopy(decoded, 0, tmp, 0, length);
                    // For example, length 5 with rotation 2 turns abcde into cdeab: tmp[0..2) goes
                    // to the end and tmp[2..5) to the front. A rotation larger than length makes
                    // rotationStart negative and the copy throws.
                    int rotationStart = length - rotation;
                    System.arraycopy(tmp, 0, decoded, rotationStart, rotation);
                    System.arraycopy(tmp, rotation, decoded, 0, rotationStart);
                }

                // reverse
                if (reverse) {
                    char[] reversed = new char[length];
                    SharedState.index = 0;
                    while (SharedState.index < length) {
                        reversed[SharedState.index] = decoded[(length - SharedState.index) - 1];
                        SharedState.index++;
                    }
                    decoded = reversed;
                }

                // shift every char down
                if (shift > 0) {
                    SharedState.index = 0;
                    while (SharedState.index < length) {
                        // Subtracts offsets[2] directly, which is the same value as shift.
                        decoded[SharedState.index] = (char) (decoded[SharedState.index] - offsets[2]);
                        SharedState.index++;
                    }
                }

                return new String(decoded);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws any Throwable, checked or not, without wrapping it. The RuntimeException return type
     * lets callers write throw rethrow(t), so the compiler treats the catch block as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
