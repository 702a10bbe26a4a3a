/*
 * Single-method boolean test over a FieldAccessor, usable as a lambda.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface FieldPredicate
{
    boolean test(final FieldAccessor field);
}
