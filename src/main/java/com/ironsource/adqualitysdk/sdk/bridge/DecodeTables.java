package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Shared static state for the decoding helpers.
 */
public final class DecodeTables {
    public static final Object LOCK = new Object();
    public static int indexA;
    public static int countA;
    public static char charA;
    public static int countB;
    public static char charB;
    public static int indexB;
    public static int countC;
}
