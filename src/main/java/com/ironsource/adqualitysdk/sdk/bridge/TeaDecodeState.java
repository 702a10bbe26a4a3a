package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders that use it; they hold its lock while they run.
public final class TeaDecodeState {
    public static final Object INSTANCE = new Object();
    public static int index;
}
