package com.ironsource.adqualitysdk.sdk.bridge;

public final class CharShuffler {
    public static int position;
    public static int offset;

    // Up to four chars whose mask bit equals the given bit go to the front, the others from index four on
    public static char[] shuffleChars(long mask, char[] chars, int bit) {
        char[] result = new char[chars.length];
        int front = 0;
        int back = 4;
        for (int index = 0; index < chars.length; index++) {
            if (((mask >>> index) & 1) == ((long) bit) && front < 4 || back >= chars.length) {
                result[front] = chars[index];
                front++;
            } else {
                result[back] = chars[index];
                back++;
            }
        }
        return result;
    }

    public static final Object lock = new Object();
}
