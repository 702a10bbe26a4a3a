package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders that use it; they hold its lock while they run.
public final class StreamCipherState {
    public static final Object lock = new Object();
    public static int index;
    public static int position;
    public static char carry;
    public static char nextValue;
}
