/*
 * Receives a single boolean result through onValue.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

interface BoolCallback {
    void onValue(boolean value);
}
