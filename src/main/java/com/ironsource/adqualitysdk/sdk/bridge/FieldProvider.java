package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

/**
 * Supplies the reflected fields to use for a given target object.
 */
public interface FieldProvider {
    Field[] getFields(Object target);
}
