/*
 * Resolves a script call to a Java method by reflection. On first use, prepare builds a
 * name-to-method table for the command classes and another for AdEventDispatcher, both under the
 * object's lock. call reads both tables, then fills the chosen method's parameters by type from
 * the call's context, argument list and scope. It invokes the method on a cached instance, or with
 * no receiver when the method is static.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Native commands of the scripts: a call by a name that no script function holds reaches the public
// method of that name on the command classes, else the public method of that name on the calling
// network's event pipeline (AdEventDispatcher, with the call's arguments), else the named command of
// an Invokable first argument.
public final class FallbackInvoker {
    /**
     * Order settles name clashes: the first public method found for a name is kept, so a command
     * here hides a same-named one in any later class.
     */
    private static final Class[] COMMANDS = {ScriptCommands.class, SettingsCommands.class, LogFunctions.class,
            BroadcastFunctions.class, ListMapper.class, FieldBridge.class, ViewBridge.class, ObjectCallHandler.class,
            JsCommandHandler.class};
    /**
     * Null until prepare runs; call reads both tables under the same lock that prepare holds while
     * filling them.
     */
    private Map<String, Method> methods;
    private Map<String, Method> pipelineMethods;
    /**
     * One instance per command class, made on the first non-static call and reused by every later
     * call.
     */
    private final Map<Class, Object> instances = new HashMap<>();

    final synchronized void prepare() {
        if (methods != null) {
            return;
        }
        Map<String, Method> table = new HashMap<>();
        for (Class type : COMMANDS) {
            for (Method method : type.getDeclaredMethods()) {
                if (Modifier.isPublic(method.getModifiers()) && !method.isSynthetic() && takesCallArguments(method)
                        && !table.containsKey(method.getName())) {
                    table.put(method.getName(), method);
                }
            }
        }
        methods = table;
        Map<String, Method> events = new HashMap<>();
        for (Method method : AdEventDispatcher.class.getDeclaredMethods()) {
            if (Modifier.isPublic(method.getModifiers())) {
                // Unlike the command table, a later overload overwrites an earlier one here, and
                // parameters are not checked.
                events.put(method.getName(), method);
            }
        }
        pipelineMethods = events;
    }

    // Parameters may only be the call's context, argument list and scope, each at most once, in any order.
    private static boolean takesCallArguments(Method method) {
        List<Class> seen = new ArrayList<>();
        for (Class type : method.getParameterTypes()) {
            // Types are compared with ==, so a parameter typed ArrayList or Object is rejected,
            // while a method with no parameters passes.
            if ((type != CallContext.class && type != List.class && type != Environment.class) || seen.contains(type)) {
                return false;
            }
            seen.add(type);
        }
        return true;
    }

    public final Object call(CallContext context, String name, List<Object> args, Environment scope) {
        prepare();
        Method method;
        Method event;
        synchronized (this) {
            method = methods.get(name);
            event = pipelineMethods.get(name);
        }
        // Pipeline methods count only when both the context and its manager are non-null.
        AdEventDispatcher pipeline = context != null && context.getManager() != null ? context.getManager().getPipeline() : null;
        if (method == null && (event == null || pipeline == null)) {
            if (!args.isEmpty() && args.get(0) instanceof Invokable) {
                // The Invokable receives a new list of the remaining arguments, without itself,
                // and the context as its callback.
                return ((Invokable) args.get(0)).invoke(name, new ArrayList<>(args.subList(1, args.size())), context);
            }
            throw new IllegalArgumentException("unknown function " + name);
        }
        try {
            if (method == null) {
                // The argument list is passed positionally, so its size must match the parameter
                // count, or Method.invoke throws IllegalArgumentException, which is not caught
                // below.
                return event.invoke(pipeline, args.toArray());
            }
            Class[] types = method.getParameterTypes();
            Object[] values = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                // takesCallArguments allows only three types, so any parameter that is neither
                // CallContext nor List is Environment. Example: a method (List, CallContext) gets
                // {args, context}.
                values[i] = types[i] == CallContext.class ? context : types[i] == List.class ? args : scope;
            }
            return method.invoke(Modifier.isStatic(method.getModifiers()) ? null : instanceOf(method.getDeclaringClass()), values);
        } catch (InvocationTargetException e) {
            // Unchecked exceptions and errors from the command are rethrown as they are, while
            // checked ones are wrapped with the function name as the message.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(name, cause);
        } catch (ReflectiveOperationException e) {
            // Covers failures before the target runs, such as a command class lacking an
            // accessible no-argument constructor.
            throw new IllegalStateException(name, e);
        }
    }

    private synchronized Object instanceOf(Class type) throws ReflectiveOperationException {
        Object instance = instances.get(type);
        if (instance == null) {
            instance = type.getDeclaredConstructor().newInstance();
            instances.put(type, instance);
        }
        return instance;
    }
}
