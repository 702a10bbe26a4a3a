package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders that use it; they hold its lock while they run.
public final class ArrayDecodeState {
    public static final Object lock = new Object();
    public static int index;
    public static char current;
    public static int shift;
    public static char temp;
    public static int span;
    public static char value;
    public static int position;
    public static char inputChar;
    public static int rotation;
}
