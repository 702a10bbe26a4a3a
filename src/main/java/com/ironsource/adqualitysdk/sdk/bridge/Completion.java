/*
 * Declares a single no-argument callback, onDone, that callers implement.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface Completion {
    void onDone();
}
