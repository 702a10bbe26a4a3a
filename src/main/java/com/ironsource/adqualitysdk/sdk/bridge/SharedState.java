/*
 * Holds the lock and the shared loop counter that decodeString uses.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class SharedState {
    public static int index;
    public static final Object lock = new Object();
}
