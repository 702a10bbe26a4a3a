/*
 * Picks methods of a class by a MethodFilter, and chains NetworkConfig data through parent
 * descriptors for lookups. findMethod and findMethods build a fresh MethodMatcher, gather
 * candidate methods (only those declared by the class, or merged up the superclass chain when the
 * filter is enabled) and keep those the matcher accepts, in candidate order. Instance lookups walk
 * from this descriptor up through each parent: list getters put this level's data before every
 * ancestor's, while entry lookups stop at the nearest level that has the key.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ClassDescriptor
{
    private NetworkConfig data;

    /**
     * Next descriptor in the lookup chain; null ends it.
     */
    private ClassDescriptor parent;

    public static Method findMethod(final Class clz, final MethodFilter filter)
    {
        final List<Method> methods = new ArrayList();
        collectMethods(clz, filter, methods);
        // The matcher skips the first depth accepted methods, so with depth 2 this is the third
        // accepted method, or null if there are fewer.
        return methods.isEmpty() ? null : methods.get(0);
    }

    public static List<Method> findMethods(final Class clz, final MethodFilter filter)
    {
        final List<Method> methods = new ArrayList();
        collectMethods(clz, filter, methods);
        return methods;
    }

    private static void collectMethods(final Class clz, final MethodFilter filter, final List<Method> methods)
    {
        // A new matcher per call keeps one search's skip counter out of the next.
        final MethodMatcher matcher = new MethodMatcher();
        matcher.init(filter);
        collectMatching(clz, matcher, methods);
    }

    private static void collectMatching(Class clz, final MethodMatcher matcher, List<Method> methods)
    {
        MethodFilter filter = matcher.getQuery();
        // An absent or disabled filter sees only methods declared by clz itself; an enabled one
        // also pulls public and superclass methods, limited by the filter's count.
        final List<Method> matching =
                (filter == null || !filter.isEnabled() ?
                        Arrays.asList(clz.getDeclaredMethods()) :
                        listHierarchyMethods(clz, filter.isEnabled(), filter.getCount()));
        for (final Method method : matching)
        {
            if (!matcher.matches(method))
            {
                continue;
            }
            methods.add(method);
        }
    }

    /**
     * Merges clz's declared and public methods, then each superclass's. maxDepth 1 adds only the
     * direct superclass and 0 adds none, while a negative value such as -1 never equals the
     * counter, so the whole chain is added. collectMatching calls this only with ignoreStatic
     * true, so it never takes the early return below.
     */
    private static List<Method> listHierarchyMethods(Class clz, boolean ignoreStatic, int maxDepth)
    {
        Method[] methods = new Method[0];

        // A null class gives an empty list rather than failing.
        if (clz == null)
        {
            return Arrays.asList(methods);
        }

        methods = MethodArrays.merge(clz.getDeclaredMethods(), clz.getMethods());

        if (!ignoreStatic)
        {
            return Arrays.asList(methods);
        }

        Class superClass = clz.getSuperclass();
        int currentDepth = 0;

        while (superClass != null)
        {
            if (currentDepth == maxDepth)
            {
                break;
            }

            methods = MethodArrays.merge(methods, superClass.getDeclaredMethods());
            methods = MethodArrays.merge(methods, superClass.getMethods());

            superClass = superClass.getSuperclass();

            currentDepth++;
        }

        return Arrays.asList(methods);
    }

    public ClassDescriptor()
    {
    }

    public ClassDescriptor(final NetworkConfig data, final ClassDescriptor parent)
    {
        this.data = data;
        this.parent = parent;
    }

    /**
     * Relies on data from the two-argument constructor; the no-argument one leaves it null.
     */
    public final String getName()
    {
        return data.getName();
    }

    public final ClassDescriptor getParent()
    {
        return parent;
    }

    /**
     * Own tags come first, then the parent's list, recursively, so the root's tags are last.
     * Duplicates across levels are kept, and each call builds a new list.
     */
    public final List<String> getFieldNames()
    {
        final List<String> fieldNames = new ArrayList<String>(data.getTags());

        if (parent != null)
        {
            fieldNames.addAll(parent.getFieldNames());
        }

        return fieldNames;
    }

    public final List<AdItem> getEntries()
    {
        final List<AdItem> entries = new ArrayList<AdItem>(data.getItems());

        if (parent != null)
        {
            entries.addAll(parent.getEntries());
        }

        return entries;
    }

    /**
     * Returns the setting from the nearest level whose settings hold entry, so a child overrides
     * its parent; null when no level has it.
     */
    public final EventHandlerSetting findFieldEntry(final String entry)
    {
        EventHandlerSetting result;
        ClassDescriptor target;
        ClassDescriptor prev = this;

        do
        {
            target = prev;

            result = (EventHandlerSetting) target.data.getSettings().get(entry);

            if (result != null)
            {
                return result;
            }

            prev = target.parent;
        }
        while (prev != null);

        return result;
    }

    /**
     * Same nearest-first walk as findFieldEntry, over the function maps.
     */
    public final CommandFunction findMethodEntry(final String entry)
    {
        CommandFunction result;
        ClassDescriptor target;
        ClassDescriptor prev = this;

        do
        {
            target = prev;

            result = (CommandFunction) target.data.getFunctions().get(entry);

            if (result != null)
            {
                return result;
            }

            prev = target.parent;
        }
        while (prev != null);

        return result;
    }

    /**
     * The skip counter counts down across matches calls, so each search needs a new or
     * re-initialised matcher.
     */
    static final class MethodMatcher
    {
        private MethodFilter query;
        // number of otherwise matching methods still to skip
        private int remaining;

        /**
         * filter must not be null, since its depth is read here.
         */
        public final void init(final MethodFilter filter)
        {
            query = filter;
            remaining = filter.getDepth();
        }

        public final MethodFilter getQuery()
        {
            return query;
        }

        /**
         * A method that passes every check still returns false while the skip counter is above
         * zero, using up one skip; once the counter is zero, every further passing method returns
         * true.
         */
        public final boolean matches(final Method method)
        {
            if (query == null)
            {
                return false;
            }

            // Every required bit must be set: with PUBLIC | STATIC (1 | 8 = 9), a method that is
            // only public gives 1 & 9 = 1, not 9, and is rejected.
            if ((method.getModifiers() & query.getRequiredModifiers()) != query.getRequiredModifiers())
            {
                return false;
            }

            // Any single excluded bit rejects the method.
            if ((method.getModifiers() & query.getExcludedModifiers()) != 0)
            {
                return false;
            }

            if (query.getExcludedReturnTypes().contains(method.getReturnType()))
            {
                return false;
            }

            final Class[] actualParams = method.getParameterTypes();

            if (query.getParamCount() != -1 && query.getParamCount() != actualParams.length)
            {
                return false;
            }

            final List<Class> requiredParams = query.getParamTypes();

            if (requiredParams != null)
            {

                // Types must match exactly and in order; a subtype parameter does not count as a
                // match.
                if (requiredParams.size() != actualParams.length)
                {
                    return false;
                }

                for (int i = 0; i < requiredParams.size(); i++)
                {
                    if (!requiredParams.get(i).equals(actualParams[i]))
                    {
                        return false;
                    }
                }
            }

            Class returnType;
            boolean returnResult;

            if (query.getReturnType() == null)
            {
                returnResult = true;
            }
            else
            {
                returnType = method.getReturnType();
                if (query.isExactReturn())
                {
                    returnResult = returnType.equals(query.getReturnType());
                }
                else
                {
                    // A query of Object here accepts any reference return type, but not a
                    // primitive one.
                    returnResult = query.getReturnType().isAssignableFrom(returnType);
                }
            }

            if (returnResult)
            {
                if (remaining == 0)
                {
                    return true;
                }

                remaining--;
            }

            return false;
        }
    }
}
