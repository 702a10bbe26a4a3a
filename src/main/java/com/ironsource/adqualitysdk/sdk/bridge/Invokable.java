/*
 * Declares one operation that runs a named call with an argument list and a Callback, and returns
 * an Object result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface Invokable {
    Object invoke(String name, List<Object> args, Callback callback);
}
