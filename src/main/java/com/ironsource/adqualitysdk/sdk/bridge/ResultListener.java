/*
 * Single-method callback that receives a string result, as ResultTask delivers it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface ResultListener {
    void onResult(String result);
}
