/*
 * Reads fields and calls methods reflectively on objects handed in from scripts. Lookups walk from
 * a class up through its superclasses, and every value is read through Entry, which opens the
 * field with setAccessible before reading. Criteria searches go through the field finder from
 * ReflectionManager, script filters test each instance field as an Entry, and invokeWithArgs turns
 * a JSON array into a method name plus arguments.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// Reflective reads on objects the scripts hand in: fields by criteria, by a script filter or by name,
// and method calls by name.
public final class ObjectReflector {

    // The value of the first field of the class that the criteria match, read on the target
    // (null for a static field); the given value when none matches.
    static Object find(Class type, Object target, FieldSearchCriteria criteria, Object value) {
        // Only the first match is read; further matching fields are not looked at.
        Field field = ReflectionManager.getInstance().getFieldFinder().findField(type, criteria);
        if (field == null) {
            return value;
        }
        return new Entry<>(field, target).getValue();
    }

    /**
     * Returns one value per field that the finder reports, in the order it reports them.
     */
    static List<Object> findAll(Class type, Object target, FieldSearchCriteria criteria) {
        List<Object> values = new ArrayList<>();
        for (Field field : ReflectionManager.getInstance().getFieldFinder().findAllFields(type, criteria)) {
            values.add(new Entry<>(field, target).getValue());
        }
        return values;
    }

    // The filter's index-th field of the target that its predicate accepts.
    public final <T> FieldAccessor<T> findOne(Object target, Filter filter) {
        List<FieldAccessor> matches = findAllMatching(target, filter);
        // An index at or past the number of matches gives null rather than an exception.
        return filter.getIndex() < matches.size() ? matches.get(filter.getIndex()) : null;
    }

    public final List<FieldAccessor> findAllMatching(Object target, Filter filter) {
        List<FieldAccessor> matches = new ArrayList<>();
        // A null target gives an empty list, so findOne then returns null.
        if (target == null) {
            return matches;
        }
        // Subclass fields come before superclass fields, but getDeclaredFields has no fixed order
        // within a class, so a filter index is stable only when the predicate narrows matches to
        // one field per class.
        for (Class type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Entry<Object> entry = new Entry<>(field, target);
                // A filter with no predicate accepts every instance field.
                if (filter.getPredicate() == null || filter.getPredicate().test(entry)) {
                    matches.add(entry);
                }
            }
        }
        return matches;
    }

    // A static field's value.
    public final <T> T get(Class type, String name) {
        return (T) new Entry<>(fieldOf(type, name), null).getValue();
    }

    public final <T> T getField(Object target, String name) {
        return (T) new Entry<>(fieldOf(target.getClass(), name), target).getValue();
    }

    // Calls the target's method named by the array's first element with the other elements.
    public final Object invokeWithArgs(Object target, JSONArray call) {
        String name = call.optString(0);
        // The argument count is one less than the array length, so an empty array asks for a
        // negative array size and throws NegativeArraySizeException.
        Object[] args = new Object[call.length() - 1];
        for (int i = 0; i < args.length; i++) {
            Object arg = call.opt(i + 1);
            // JSONObject.NULL becomes a real null so accepts can match it against reference
            // parameters.
            args[i] = arg == JSONObject.NULL ? null : arg;
        }
        // The first method with that name whose parameters accept the arguments is called; the
        // search starts in the runtime class and moves up, so a subclass method wins over a
        // superclass one.
        for (Class type = target.getClass(); type != null; type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                    try {
                        method.setAccessible(true);
                        return method.invoke(target, args);
                    } catch (Exception e) {
                        // Failures inside the call, or access failures, are wrapped with the
                        // method name as the message.
                        throw new IllegalStateException(name, e);
                    }
                }
            }
        }
        throw new IllegalArgumentException("no method " + name + " on " + target.getClass().getName());
    }

    private static boolean accepts(Class[] types, Object[] args) {
        if (types.length != args.length) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            // A null fits only a non-primitive parameter; other arguments must be instances of the
            // boxed type, with no widening, so a JSON Integer 5 does not fit a long parameter
            // because Long.class.isInstance(5) is false.
            if (args[i] == null ? types[i].isPrimitive() : !box(types[i]).isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    private static Class box(Class type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == char.class) {
            return Character.class;
        }
        // After the other six primitive types are handled, short maps to Short and the remaining
        // primitive byte falls through to Byte.
        return type == short.class ? Short.class : Byte.class;
    }

    private static Field fieldOf(Class type, String name) {
        // The nearest declaration wins, so a subclass field hides a same-named superclass field.
        for (Class current = type; current != null; current = current.getSuperclass()) {
            try {
                return current.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("no field " + name + " on " + type.getName());
    }

    /**
     * Pairs a field with the object to read it from; a null target works only for static fields,
     * as Field.get needs an instance otherwise.
     */
    static final class Entry<T> implements FieldAccessor<T> {
        private Field field;
        private Object target;

        Entry(Field field, Object target) {
            this.field = field;
            this.target = target;
        }

        @Override
        public final T getValue() {
            try {
                // Access is opened on every read, so private and protected fields can be read too.
                field.setAccessible(true);
                return (T) field.get(target);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(field.getName(), e);
            }
        }

        @Override
        public final Field getField() {
            return field;
        }
    }
}
