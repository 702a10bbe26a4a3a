package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders that use it; they hold its lock while they run.
public final class ShiftDecodeCounter {
    public static final Object lock = new Object();
    public static int counter;
}
