package com.ironsource.adqualitysdk.sdk.bridge;

public final class ReflectionManager
{
    private final ObjectReflector secondaryCache = new ObjectReflector();

    private final FieldFinder primaryCache = new FieldFinder();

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

    public final FieldFinder getPrimaryCache()
    {
        return primaryCache;
    }

    public final ObjectReflector getSecondaryCache()
    {
        return secondaryCache;
    }

    public synchronized static void reset()
    {
        instance = null;
    }
}
