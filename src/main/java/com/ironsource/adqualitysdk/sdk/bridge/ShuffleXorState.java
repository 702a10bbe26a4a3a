package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders that use it; they hold its lock while they run.
public final class ShuffleXorState {
    public static final Object lock = new Object();
    public static int index;
    public static int offset;

    public static char[] shuffleChars(long mask, char[] chars, int bit) {
        return CharShuffler.shuffleChars(mask, chars, bit);
    }
}
