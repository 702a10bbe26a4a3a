package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the string decoders that use it; they hold its lock while they run.
public final class ArrayDecodeState {
    public static final Object lock = new Object();
    public static final Object LOCK = lock;
    public static final Object INSTANCE = lock;
    public static int index;
    public static char current;
    public static int shift;
    public static char temp;
    public static int span;
    public static char value;
    public static int VASCLDivideMotions;
    public static char values;
    public static int setLayoutParamsDefaultIndx;
}
