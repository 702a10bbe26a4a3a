package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders that use it; they hold its lock while they run.
public final class XorDecodeState {
    public static final Object lock = new Object();
    public static int index;
    public static int key;
    public static int counter;
    public static int mode;
    public static int position;
    public static int multiplier;
}
