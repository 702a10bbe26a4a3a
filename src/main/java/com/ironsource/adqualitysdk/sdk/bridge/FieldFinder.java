/*
 * Finds fields of a class by reflection and makes each matched field accessible. It can return the
 * first match or every match. Each lookup ends in scanFields, which takes candidates from
 * getFieldsFor and keeps those a FieldFilter accepts. The criteria decide whether superclass
 * fields join the candidates. Each instance reuses one result list, one filter and one criteria
 * object, and every scan runs under a lock on FieldFinder.class, so scans from any instances run
 * one at a time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FieldFinder {
    private FieldSearchCriteria criteria;
    /**
     * Scratch list shared by findFieldByTypeName and findField. It is cleared before each scan,
     * and its first element is read before the lock is released.
     */
    private List<Field> matchedFields;
    /**
     * Reused by collectFields. Its skip counter is reset by setCriteria before every scan.
     */
    private FieldFilter filter;

    /**
     * Matches on a case-insensitive prefix of the field type's fully qualified name, so
     * "java.lang" matches a String field. The anonymous filter has no criteria, so getFieldsFor
     * returns only the fields declared on cls itself.
     */
    public final Field findFieldByTypeName(Class cls, final String prefix) {
        FieldFilter lambda = new FieldFilter() {
            @Override
            public final boolean accept(Field field) {
                return field.getType().getName().toLowerCase().startsWith(prefix.toLowerCase());
            }
        };
        Field field;
        // The lock covers the whole cycle of clearing, filling and reading, so another call cannot
        // clear the list before get(0) runs.
        synchronized (FieldFinder.class) {
            if (this.matchedFields == null) {
                this.matchedFields = new ArrayList();
            }
            this.matchedFields.clear();
            scanFields(cls, lambda, this.matchedFields);
            if (this.matchedFields.isEmpty()) {
                return null;
            }
            // Returns the first accepted field in the order reflection lists them; Java does not
            // specify that order.
            field = this.matchedFields.get(0);
        }
        return field;
    }

    /**
     * Reuses one criteria object and changes only its target type, so the defaults apply: exact
     * type equality, no skipped matches, no modifier filter, and declared fields only. The
     * SdkUtils lock is held while findField takes the FieldFinder lock.
     */
    public final <T> Field findFieldByType(Class cls, Class<T> type) {
        Field field;
        synchronized (SdkUtils.class) {
            if (this.criteria == null) {
                this.criteria = new FieldSearchCriteria();
            }
            this.criteria.setTargetType(type);
            field = findField(cls, this.criteria);
        }
        return field;
    }

    public final Field findField(Class cls, FieldSearchCriteria fieldSearchCriteria) {
        Field field;
        synchronized (FieldFinder.class) {
            if (this.matchedFields == null) {
                this.matchedFields = new ArrayList();
            }
            this.matchedFields.clear();
            // Fills the shared list; with a criteria depth of n, the first n matches are skipped,
            // so the result is match number n + 1.
            collectFields(cls, fieldSearchCriteria, this.matchedFields);
            if (this.matchedFields.isEmpty()) {
                return null;
            }
            field = this.matchedFields.get(0);
        }
        return field;
    }

    /**
     * Uses a fresh list, so the result is not cleared by later calls. The criteria depth still
     * applies: with depth 1, the first match is left out and every later match is returned.
     */
    public final List<Field> findAllFields(Class cls, FieldSearchCriteria fieldSearchCriteria) {
        List arrayList = new ArrayList();
        collectFields(cls, fieldSearchCriteria, arrayList);
        return arrayList;
    }

    /**
     * The criteria must be non-null, because setCriteria reads its depth. Resetting the filter
     * before each scan keeps the skip count from carrying over from an earlier search.
     */
    private void collectFields(Class cls, FieldSearchCriteria fieldSearchCriteria, List<Field> list) {
        synchronized (FieldFinder.class) {
            if (this.filter == null) {
                this.filter = new FieldFilter();
            }
            this.filter.setCriteria(fieldSearchCriteria);
            scanFields(cls, this.filter, list);
        }
    }

    public static FieldSearchCriteria.Builder newBuilder() {
        return new FieldSearchCriteria.Builder();
    }

    /**
     * Climbs from cls until MethodArrays.isNotSkipped returns true. If the hierarchy runs out first,
     * an empty array is returned.
     */
    public static Field[] getAllFields(Class cls, boolean withSuperclasses, int depth, List<String> skipped) {
        Field[] result;
        int added = 0;
        while (cls != null && !MethodArrays.isNotSkipped(cls, skipped)) {
            cls = cls.getSuperclass();
        }
        Field[] fields = new Field[0];
        if (cls != null) {
            fields = new Field[0];
            Field[] publicFields = new Field[0];
            // Reflection can throw linkage Errors when a field's type cannot be loaded. In that
            // case the array stays empty for that class and the walk goes on.
            try {
                fields = cls.getDeclaredFields();
            } catch (Error ignored) {
            }
            try {
                // getFields also brings in public fields inherited from superclasses and
                // interfaces.
                publicFields = cls.getFields();
            } catch (Error ignored) {
            }
            fields = MethodArrays.concatFields(fields, publicFields);
            if (!withSuperclasses) {
                return fields;
            }
            Class superclass = cls.getSuperclass();
            // depth is the number of superclasses added: 0 adds none, and a negative value walks to
            // the root.
            while (superclass != null && added != depth) {
                try {
                    fields = MethodArrays.concatFields(fields, superclass.getDeclaredFields());
                } catch (Error ignored) {
                }
                try {
                    fields = MethodArrays.concatFields(fields, superclass.getFields());
                } catch (Error ignored) {
                }
                superclass = superclass.getSuperclass();
                added++;
            }
            result = fields;
        } else {
            result = fields;
        }
        return result;
    }

    /**
     * setAccessible(true) runs only on accepted fields, so callers can read private ones.
     */
    private void scanFields(Class cls, FieldFilter fieldFilter, List<Field> list) {
        for (Field field : getFieldsFor(cls, fieldFilter.getCriteria())) {
            if (fieldFilter.accept(field)) {
                field.setAccessible(true);
                list.add(field);
            }
        }
    }

    private static Field[] getFieldsFor(Class cls, FieldSearchCriteria fieldSearchCriteria) {
        // The enabled flag doubles as the superclass switch and count as the superclass depth. For
        // example, enabled with count 2 adds the fields of two superclasses.
        if (fieldSearchCriteria != null && fieldSearchCriteria.isEnabled()) {
            return getAllFields(cls, fieldSearchCriteria.isEnabled(), fieldSearchCriteria.getCount(), null);
        }
        try {
            return cls.getDeclaredFields();
        } catch (Error e) {
            return cls.getFields();
        }
    }

    /**
     * Stateful: accept decrements its counter, so one filter must not serve two scans at once.
     */
    class FieldFilter {
        private FieldSearchCriteria criteria;
        /**
         * Matching fields still to skip before accept starts returning true.
         */
        private int remaining;

        private FieldFilter() {
        }

        public final void setCriteria(FieldSearchCriteria fieldSearchCriteria) {
            this.criteria = fieldSearchCriteria;
            this.remaining = this.criteria.getDepth();
        }

        public final FieldSearchCriteria getCriteria() {
            return this.criteria;
        }

        public boolean accept(Field field) {
            // All required bits must be set and no excluded bit may be set. With Modifier.STATIC
            // required and Modifier.FINAL excluded, a static non-final field passes and a static
            // final one fails.
            if (this.criteria != null && (field.getModifiers() & this.criteria.getRequiredModifiers()) == this.criteria.getRequiredModifiers() && (field.getModifiers() & this.criteria.getExcludedModifiers()) == 0) {
                if (this.criteria.getIgnoredTypes().contains(field.getType())) {
                    return false;
                }
                // Strict mode needs the exact type. Otherwise any subtype matches: a target of
                // Object accepts String fields but not int fields, because int.class is not
                // assignable to Object.
                if (this.criteria.isStrict() ? field.getType().equals(this.criteria.getTargetType()) : this.criteria.getTargetType().isAssignableFrom(field.getType())) {
                    // With remaining 2, the first two matches are counted down and rejected, and
                    // every match after them is accepted.
                    if (this.remaining == 0) {
                        return true;
                    }
                    this.remaining--;
                }
            }
            return false;
        }
    }
}
