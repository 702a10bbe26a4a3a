package com.ironsource.adqualitysdk.sdk.bridge;

// The four 256-entry tables CryptoUtils.tableMix reads; their content was stripped with the hidden strings.
public final class CryptoTables {
    public static final CryptoTables INSTANCE = new CryptoTables();
    public final int[][] tables = new int[4][256];
}
