/*
 * Static entry points that take an untyped argument list, pull typed values out by position with
 * getArg, and forward them to the field finder held by the ReflectionManager singleton. The caller
 * picks the lookup by what it passes: a class with FieldSearchCriteria, a class with a field type,
 * a class with a String, or an object whose runtime class is searched. getFieldRegistry hands out
 * a criteria builder for the criteria-based calls. No state is kept between calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FieldBridge extends BaseCommand {

    /**
     * Expects a Class at index 0 and a FieldSearchCriteria at index 1.
     */
    public static Field getFieldFor(List<Object> args) {
        Class containingClass = getArg(args, 0, Class.class);
        FieldSearchCriteria fieldCriteria = getArg(args, 1, FieldSearchCriteria.class);
        return ReflectionManager.getInstance().getFieldFinder().findField(containingClass, fieldCriteria);
    }

    public static List<Field> getFields(List<Object> args) {
        Field[] fields;
        // A Class first means search that class by criteria; anything else is treated as an
        // instance and its runtime class is scanned.
        if (args.get(0) instanceof Class) {
            // A Class with no criteria falls through to the empty list below.
            if (args.size() > 1) {
                Class<?> containingClass = getArg(args, 0, Class.class);
                FieldSearchCriteria fieldCriteria = getArg(args, 1, FieldSearchCriteria.class);
                return ReflectionManager.getInstance().getFieldFinder().findAllFields(containingClass, fieldCriteria);
            }
        } else {
            Object object = getArg(args, 0, Object.class);
            boolean strictMatching = false;
            if (args.size() > 1) {
                // Optional flag; it stays false when only the instance is given.
                strictMatching = getArg(args, 1, Boolean.class);
            }
            ReflectionManager.getInstance().getFieldFinder();
            // Arrays.asList gives a fixed-size view, so callers cannot add to or remove from this
            // result.
            if ((fields = FieldFinder.getAllFields(object.getClass(), strictMatching, -1, null)) != null) {
                return Arrays.asList(fields);
            }
        }
        // Returned for a Class without criteria and when getAllFields yields null.
        return new ArrayList<>();
    }

    public static Field findField(List<Object> args) {
        // Three layouts: (Class, Class) finds by field type, (Class, criteria) by criteria, and
        // (object, Class) by type on the object's runtime class.
        if (args.get(0) instanceof Class) {
            Class containingClass = getArg(args, 0, Class.class);
            if (args.get(1) instanceof Class) {
                Class<?> fieldType = getArg(args, 1, Class.class);
                return ReflectionManager.getInstance().getFieldFinder().findFieldByType(containingClass, fieldType);
            }
            FieldSearchCriteria fieldCriteria = getArg(args, 1, FieldSearchCriteria.class);
            return ReflectionManager.getInstance().getFieldFinder().findField(containingClass, fieldCriteria);
        }
        Object object = getArg(args, 0, Object.class);
        Class<?> fieldType = getArg(args, 1, Class.class);
        return ReflectionManager.getInstance().getFieldFinder().findFieldByType(object.getClass(), fieldType);
    }

    public static Field getNamedField(List<Object> args) {
        Class containingClass = getArg(args, 0, Class.class);
        String name = getArg(args, 1, String.class);
        // The class and String are handed to findFieldByTypeName as given.
        return ReflectionManager.getInstance().getFieldFinder().findFieldByTypeName(containingClass, name);
    }

    public static FieldSearchCriteria.Builder getFieldRegistry() {
        ReflectionManager.getInstance().getFieldFinder();
        // The builder's result can be passed as index 1 to getFieldFor, getFields or findField.
        return FieldFinder.newBuilder();
    }
}
