package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders that use it; they hold its lock while they run.
public final class DecodeBuffer {
    public static final Object lock = new Object();
    public static int index;
    public static int length;
}
