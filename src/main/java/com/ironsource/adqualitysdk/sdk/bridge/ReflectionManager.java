/*
 * Process-wide holder of one ObjectReflector and one FieldFinder, created lazily under the class
 * lock. reset drops the instance, so the next getInstance builds new helpers, while references
 * already handed out keep the old ones.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ReflectionManager
{
    private final ObjectReflector objectReflector = new ObjectReflector();

    private final FieldFinder fieldFinder = new FieldFinder();

    private static ReflectionManager instance;

    private ReflectionManager()
    {
    }

    public synchronized static ReflectionManager getInstance()
    {
        if (instance == null)
        {
            instance = new ReflectionManager();
        }
        return instance;
    }

    public final FieldFinder getFieldFinder()
    {
        return fieldFinder;
    }

    public final ObjectReflector getObjectReflector()
    {
        return objectReflector;
    }

    public synchronized static void reset()
    {
        instance = null;
    }
}
