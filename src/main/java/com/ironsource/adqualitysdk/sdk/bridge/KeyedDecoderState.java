package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders that use it; they hold its lock while they run.
public final class KeyedDecoderState {
    public static final Object lock = new Object();
    public static int position;
    public static int count;
    public static byte key;
    public static char current;
    public static char previous;
}
