package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

// Array joins of the reflective searches.
final class MethodArrays {
    private MethodArrays() {
    }

    // Both arrays, each method once.
    static Method[] merge(Method[] first, Method[] second) {
        Set<Method> methods = new LinkedHashSet<>();
        for (Method method : first) {
            methods.add(method);
        }
        for (Method method : second) {
            methods.add(method);
        }
        return methods.toArray(new Method[0]);
    }

    static Field[] concatFields(Field[] first, Field[] second) {
        Field[] fields = new Field[first.length + second.length];
        System.arraycopy(first, 0, fields, 0, first.length);
        System.arraycopy(second, 0, fields, first.length, second.length);
        return fields;
    }

    // True where a field search may start: a class that the list of class names to skip does not name.
    static boolean isNotSkipped(Class type, List<String> skipped) {
        return skipped == null || !skipped.contains(type.getName());
    }
}
