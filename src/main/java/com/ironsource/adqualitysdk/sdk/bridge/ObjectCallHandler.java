package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

public final class ObjectCallHandler extends BaseCommand {
    
    public static Evaluator.Dispatcher createArgs(List<Object> args) {
        List argList = (List) getArg(args, 0, List.class);
        return new Evaluator.Dispatcher(argList, ((Integer) getArg(args, 1, Integer.class)).intValue());
    }

    
    public static Object invoke(List<Object> args) {
        Class clazz = null;
        Object classTarget = null;
        FieldSearchCriteria criteria = null;
        Object value = null;
        switch (args.size()) {
            case 2:
                if (args.get(0) instanceof Class) {
                    clazz = (Class) getArg(args, 0, Class.class);
                } else {
                    classTarget = getArg(args, 0, Object.class);
                    if (classTarget != null) {
                        clazz = classTarget.getClass();
                    }
                }
                criteria = (FieldSearchCriteria) getArg(args, 1, FieldSearchCriteria.class);
                break;
            case 3:
                if (args.get(0) instanceof Class) {
                    clazz = (Class) getArg(args, 0, Class.class);
                    if (args.get(1) instanceof FieldSearchCriteria) {
                        criteria = (FieldSearchCriteria) getArg(args, 1, FieldSearchCriteria.class);
                        value = getArg(args, 2, Object.class);
                    } else {
                        classTarget = getArg(args, 1, Object.class);
                        criteria = (FieldSearchCriteria) getArg(args, 2, FieldSearchCriteria.class);
                    }
                } else {
                    classTarget = getArg(args, 0, Object.class);
                    clazz = classTarget.getClass();
                    criteria = (FieldSearchCriteria) getArg(args, 1, FieldSearchCriteria.class);
                    value = getArg(args, 2, Object.class);
                }
                break;
            case 4:
                clazz = (Class) getArg(args, 0, Class.class);
                classTarget = getArg(args, 1, Object.class);
                criteria = (FieldSearchCriteria) getArg(args, 2, FieldSearchCriteria.class);
                value = getArg(args, 3, Object.class);
                break;
            default:
                break;
        }
        FieldCache secondaryCache = ReflectionManager.getInstance().getSecondaryCache();
        return FieldCache.find(clazz, classTarget, criteria, value);
    }

    
    public static List<Object> parseArgs(List<Object> args) {
        Class clazz = null;
        Object classTarget = null;
        FieldSearchCriteria criteria = null;
        switch (args.size()) {
            case 2:
                if (args.get(0) instanceof Class) {
                    clazz = (Class) getArg(args, 0, Class.class);
                } else {
                    classTarget = getArg(args, 0, Object.class);
                    if (classTarget != null) {
                        clazz = classTarget.getClass();
                    }
                }
                criteria = (FieldSearchCriteria) getArg(args, 1, FieldSearchCriteria.class);
                break;
            case 3:
                if (args.get(0) instanceof Class) {
                    clazz = (Class) getArg(args, 0, Class.class);
                    if (args.get(1) instanceof FieldSearchCriteria) {
                        criteria = (FieldSearchCriteria) getArg(args, 1, FieldSearchCriteria.class);
                    } else {
                        classTarget = getArg(args, 1, Object.class);
                        criteria = (FieldSearchCriteria) getArg(args, 2, FieldSearchCriteria.class);
                    }
                } else {
                    classTarget = getArg(args, 0, Object.class);
                    clazz = classTarget.getClass();
                    criteria = (FieldSearchCriteria) getArg(args, 1, FieldSearchCriteria.class);
                }
                break;
            default:
                break;
        }
        FieldCache secondaryCache = ReflectionManager.getInstance().getSecondaryCache();
        return FieldCache.findAll(clazz, classTarget, criteria);
    }

    public final <T> FieldAccessor<T> findOne(Environment environment, CallContext context, List<Object> args) {
        Object classTarget = getArg(args, 0, Object.class);
        Evaluator evaluator = (Evaluator) getArg(args, 1, Evaluator.class);
        List<Object> evalArgs = sliceArgs(args, 2);
        if (evaluator != null) {
            Filter filter = (Filter) evaluator.evaluate(new ObjectCallHandler$3(evaluator, environment, context, evalArgs));
            FieldCache secondaryCache = ReflectionManager.getInstance().getSecondaryCache();
            return secondaryCache.findOne(classTarget, filter);
        } else {
            return null;
        }
    }

    public final Object getOne(Environment environment, CallContext context, List<Object> args) {
        FieldAccessor fieldaccessor = findOne(environment, context, args);
        if (fieldaccessor != null) {
            return fieldaccessor.getValue();
        } else {
            return null;
        }
    }

    public final List<FieldAccessor> findAll(Environment environment, CallContext context, List<Object> args) {
        Object object = getArg(args, 0, Object.class);
        Evaluator evaluator = (Evaluator) getArg(args, 1, Evaluator.class);
        List<Object> evalArgs = sliceArgs(args, 2);
        if (evaluator != null) {
            Filter filter = (Filter) evaluator.evaluate(new ObjectCallHandler$5(evaluator, environment, context, evalArgs));
            FieldCache secondaryCache = ReflectionManager.getInstance().getSecondaryCache();
            return secondaryCache.findAllMatching(object, filter);
        } else {
            return null;
        }
    }

    public final List<Object> getAll(Environment environment, CallContext context, List<Object> args) {
        ArrayList<Object> arraylist = new ArrayList<Object>();
        List<FieldAccessor> found = findAll(environment, context, args);
        if (found == null) {
            return arraylist;
        }
        Iterator<FieldAccessor> iterator = found.iterator();
        while (iterator.hasNext()) {
            FieldAccessor fieldaccessor = iterator.next();
            if (fieldaccessor != null) {
                arraylist.add(fieldaccessor.getValue());
            }
        }
        return arraylist;
    }

    
    public static Object callString(List<Object> args) {
        Object object;
        if (args.get(0) instanceof Class) {
            Class clazz = (Class) getArg(args, 0, Class.class);
            String string = (String) getArg(args, 1, String.class);
            FieldCache secondaryCache = ReflectionManager.getInstance().getSecondaryCache();
            return secondaryCache.get(clazz, string);
        }
        object = getArg(args, 0, Object.class);
        if (args.get(1) instanceof List) {
            JSONArray jsonarray = new JSONArray((List) getArg(args, 1, List.class));
            FieldCache secondaryCache1 = ReflectionManager.getInstance().getSecondaryCache();
            return secondaryCache1.invokeWithArgs(object, jsonarray);
        }
        if (args.get(1) instanceof JSONArray) {
            JSONArray jsonarray1 = (JSONArray) getArg(args, 1, JSONArray.class);
            FieldCache secondaryCache2 = ReflectionManager.getInstance().getSecondaryCache();
            return secondaryCache2.invokeWithArgs(object, jsonarray1);
        }
        String string1 = (String) getArg(args, 1, String.class);
        FieldCache secondaryCache3 = ReflectionManager.getInstance().getSecondaryCache();
        return secondaryCache3.getField(object, string1);
    }


}
