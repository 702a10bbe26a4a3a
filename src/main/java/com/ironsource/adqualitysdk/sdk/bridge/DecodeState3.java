package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecodeState3 {
    public static char cipherChar = '\0';
    public static int cipherIndex = 0;
    public static byte cipherFlag = 0;
    public static char cipherPadChar = '\0';
    public static int cipherOffset = 0;
    public static final Object cipherLock = new Object();
}
