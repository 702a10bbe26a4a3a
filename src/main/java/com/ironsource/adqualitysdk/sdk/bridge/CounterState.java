/*
 * Exposes a static int counter and a lock object, both shared process-wide.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class CounterState {
    public static int counter;
    public static final Object counterLock = new Object();
}
