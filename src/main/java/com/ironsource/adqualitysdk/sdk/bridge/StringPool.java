/*
 * Keeps one canonical instance per distinct string: intern returns the first equal String it
 * stored, and entries are never removed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

public final class StringPool {
    private static Map<String, String> pool = new HashMap<>();

    public static String intern(String value) {
        String existing = pool.get(value);
        if (existing == null) {
            pool.put(value, value);
            existing = value;
        }
        return existing;
    }
}
