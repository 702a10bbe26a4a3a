package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the char-pair (row/column) string decoders that use it; they hold its lock while they run.
public final class CharPairDecodeState {
    public static final Object lock = new Object();
    public static int index;
    public static int firstColumn;
    public static char second;
    public static int secondColumn;
    public static char first;
    public static int firstRow;
    public static int secondRow;
}
