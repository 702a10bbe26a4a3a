package com.ironsource.adqualitysdk.sdk.bridge;

public final class StringDecoder {
    private String base;
    private String suffix;
    private String tag;

    public StringDecoder() {
        this.base = decodeString(true, new int[]{}, "").intern();
        this.suffix = decodeString(false, new int[]{}, "").intern();
        this.tag = decodeString(true, new int[]{}, "").intern();
    }

    public final String concatenate(String even) {
        StringBuilder builder = new StringBuilder();
        String baseValue = base != null ? base : "";
        builder.append(baseValue).append(decodeString(true, new int[]{}, "").intern());
        String evenValue = even != null ? even : "";
        builder.append(evenValue);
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
            synchronized (SharedState.lock) {
                final int offset = offsets[0];
                final int length = offsets[1];
                final int smallL = offsets[2];
                final int oddL = offsets[3];
                char[] chars = table;
                char[] decoded = new char[length];
                System.arraycopy(chars, offset, decoded, 0, length);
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

                // rotate left by oddL
                if (oddL > 0) {
                    char[] tmp = new char[length];
                    System.arraycopy(decoded, 0, tmp, 0, length);
                    int oddStart = length - oddL;
                    System.arraycopy(tmp, 0, decoded, oddStart, oddL);
                    System.arraycopy(tmp, oddL, decoded, 0, oddStart);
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
                if (smallL > 0) {
                    SharedState.index = 0;
                    while (SharedState.index < length) {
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

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
