/*
 * Bridges script calls to reflective field lookup and method invocation. invoke and parseArgs read
 * the class, target, FieldSearchCriteria and, for invoke, a value from the argument positions,
 * then hand them to ObjectReflector.find or findAll. The instance methods wrap a FilterTemplate
 * with a ScriptFieldPredicate that carries the environment, the context and the trailing script
 * arguments, and getOne and getAll unwrap the matching FieldAccessors into values. callString
 * branches on the argument types to read a static field, call through a list or JSONArray, or read
 * an instance field.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

public final class ObjectCallHandler extends BaseCommand {
    
    /**
     * args[0] is the list and args[1] an Integer, which is unboxed into the builder's int.
     */
    public static FilterTemplate.Builder createArgs(List<Object> args) {
        List argList = getArg(args, 0, List.class);
        return new FilterTemplate.Builder(argList, getArg(args, 1, Integer.class).intValue());
    }

    
    /**
     * Accepted shapes are: 2 arguments as (class or object, criteria); 3 arguments as (class,
     * criteria, value), (class, object, criteria) or (object, criteria, value); 4 arguments as
     * (class, object, criteria, value). Any other count passes four nulls to ObjectReflector.find.
     */
    public static Object invoke(List<Object> args) {
        Class clazz = null;
        Object classTarget = null;
        FieldSearchCriteria criteria = null;
        Object value = null;
        switch (args.size()) {
            case 2:
                // A non-Class first argument is the target, and its runtime class is used. A null
                // target leaves the class null.
                if (args.get(0) instanceof Class) {
                    clazz = getArg(args, 0, Class.class);
                } else {
                    classTarget = getArg(args, 0, Object.class);
                    if (classTarget != null) {
                        clazz = classTarget.getClass();
                    }
                }
                criteria = getArg(args, 1, FieldSearchCriteria.class);
                break;
            case 3:
                if (args.get(0) instanceof Class) {
                    clazz = getArg(args, 0, Class.class);
                    // When the first argument is a Class, the type of the second decides between a
                    // static lookup with a value and an instance lookup without one.
                    if (args.get(1) instanceof FieldSearchCriteria) {
                        criteria = getArg(args, 1, FieldSearchCriteria.class);
                        value = getArg(args, 2, Object.class);
                    } else {
                        classTarget = getArg(args, 1, Object.class);
                        criteria = getArg(args, 2, FieldSearchCriteria.class);
                    }
                } else {
                    classTarget = getArg(args, 0, Object.class);
                    clazz = classTarget.getClass();
                    criteria = getArg(args, 1, FieldSearchCriteria.class);
                    value = getArg(args, 2, Object.class);
                }
                break;
            case 4:
                clazz = getArg(args, 0, Class.class);
                classTarget = getArg(args, 1, Object.class);
                criteria = getArg(args, 2, FieldSearchCriteria.class);
                value = getArg(args, 3, Object.class);
                break;
            default:
                break;
        }
        return ObjectReflector.find(clazz, classTarget, criteria, value);
    }

    
    /**
     * Accepts the same shapes as invoke, minus the value. A trailing third argument after (class,
     * criteria) is ignored, and with no 4-argument case, four arguments pass all nulls to findAll.
     */
    public static List<Object> parseArgs(List<Object> args) {
        Class clazz = null;
        Object classTarget = null;
        FieldSearchCriteria criteria = null;
        switch (args.size()) {
            case 2:
                if (args.get(0) instanceof Class) {
                    clazz = getArg(args, 0, Class.class);
                } else {
                    classTarget = getArg(args, 0, Object.class);
                    if (classTarget != null) {
                        clazz = classTarget.getClass();
                    }
                }
                criteria = getArg(args, 1, FieldSearchCriteria.class);
                break;
            case 3:
                if (args.get(0) instanceof Class) {
                    clazz = getArg(args, 0, Class.class);
                    if (args.get(1) instanceof FieldSearchCriteria) {
                        criteria = getArg(args, 1, FieldSearchCriteria.class);
                    } else {
                        classTarget = getArg(args, 1, Object.class);
                        criteria = getArg(args, 2, FieldSearchCriteria.class);
                    }
                } else {
                    classTarget = getArg(args, 0, Object.class);
                    clazz = classTarget.getClass();
                    criteria = getArg(args, 1, FieldSearchCriteria.class);
                }
                break;
            default:
                break;
        }
        return ObjectReflector.findAll(clazz, classTarget, criteria);
    }

    /**
     * Arguments are (target, template, script args...). A null template gives null. Otherwise the
     * template builds a Filter whose predicate sees the environment, the context and the arguments
     * from index 2 on.
     */
    public final <T> FieldAccessor<T> findOne(Environment environment, CallContext context, List<Object> args) {
        Object classTarget = getArg(args, 0, Object.class);
        FilterTemplate template = getArg(args, 1, FilterTemplate.class);
        List<Object> scriptArgs = sliceArgs(args, 2);
        if (template != null) {
            Filter filter = template.createFilter(new ScriptFieldPredicate(template, environment, context, scriptArgs));
            return ReflectionManager.getInstance().getObjectReflector().findOne(classTarget, filter);
        } else {
            return null;
        }
    }

    /**
     * Returns null both when nothing matches and when the matched field holds null, so callers
     * can't tell these cases apart.
     */
    public final Object getOne(Environment environment, CallContext context, List<Object> args) {
        FieldAccessor accessor = findOne(environment, context, args);
        if (accessor != null) {
            return accessor.getValue();
        } else {
            return null;
        }
    }

    /**
     * Same argument layout as findOne, but asks the reflector for every accessor that passes the
     * filter.
     */
    public final List<FieldAccessor> findAll(Environment environment, CallContext context, List<Object> args) {
        Object object = getArg(args, 0, Object.class);
        FilterTemplate template = getArg(args, 1, FilterTemplate.class);
        List<Object> scriptArgs = sliceArgs(args, 2);
        if (template != null) {
            Filter filter = template.createFilter(new ScriptFieldPredicate(template, environment, context, scriptArgs));
            return ReflectionManager.getInstance().getObjectReflector().findAllMatching(object, filter);
        } else {
            return null;
        }
    }

    /**
     * Never returns null: a null template gives an empty list. Null accessors are skipped, so the
     * list can be shorter than the match list.
     */
    public final List<Object> getAll(Environment environment, CallContext context, List<Object> args) {
        ArrayList<Object> values = new ArrayList<Object>();
        List<FieldAccessor> found = findAll(environment, context, args);
        if (found == null) {
            return values;
        }
        Iterator<FieldAccessor> iterator = found.iterator();
        while (iterator.hasNext()) {
            FieldAccessor accessor = iterator.next();
            if (accessor != null) {
                values.add(accessor.getValue());
            }
        }
        return values;
    }

    
    /**
     * A Class first argument means the static field named by args[1]. Otherwise args[0] is the
     * receiver: a List second argument is copied into a JSONArray, a JSONArray is used directly,
     * and both describe a call for invokeWithArgs. Anything else is read as a field name.
     */
    public static Object callString(List<Object> args) {
        Object object;
        if (args.get(0) instanceof Class) {
            Class clazz = getArg(args, 0, Class.class);
            String fieldName = getArg(args, 1, String.class);
            return ReflectionManager.getInstance().getObjectReflector().get(clazz, fieldName);
        }
        object = getArg(args, 0, Object.class);
        if (args.get(1) instanceof List) {
            JSONArray call = new JSONArray(getArg(args, 1, List.class));
            return ReflectionManager.getInstance().getObjectReflector().invokeWithArgs(object, call);
        }
        if (args.get(1) instanceof JSONArray) {
            JSONArray call = getArg(args, 1, JSONArray.class);
            return ReflectionManager.getInstance().getObjectReflector().invokeWithArgs(object, call);
        }
        String fieldName = getArg(args, 1, String.class);
        return ReflectionManager.getInstance().getObjectReflector().getField(object, fieldName);
    }


}
