package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders that use it; they hold its lock while they run.
public final class DeltaDecodeState {
    public static char previous = '\0';
    public static int count = 0;
    public static byte key = 0;
    public static char current = '\0';
    public static int position = 0;
    public static final Object lock = new Object();
}
