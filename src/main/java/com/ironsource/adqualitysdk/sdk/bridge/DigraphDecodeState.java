package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders that use it; they hold its lock while they run.
public final class DigraphDecodeState {
    public static final Object lock = new Object();
    public static int index;
    public static char first;
    public static char second;
    public static int firstRow;
    public static int firstColumn;
    public static int secondRow;
    public static int secondColumn;
}
