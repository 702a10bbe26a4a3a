package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders that use it; they hold its lock while they run.
public final class BlockCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static int left;
    public static int right;

    public static void permuteKeys(int[] keys) {
        CryptoUtils.reverseArray(keys);
    }

    public static int roundFunction(int value) {
        return CryptoUtils.tableMix(value);
    }
}
