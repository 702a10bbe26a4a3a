/*
 * One-method accessor for a typed value; ValueHolder implements it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface ValueSupplier<T> {
    T getValue();
}
