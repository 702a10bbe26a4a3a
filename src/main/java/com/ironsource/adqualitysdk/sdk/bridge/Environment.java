package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

// A scope of the script language: named values over a parent scope.
public final class Environment {
    private final Map<String, Object> values;
    private final Environment parent;
    private List<String> list;

    public Environment(Environment parent) {
        this(new HashMap<String, Object>(), parent);
    }

    public Environment(Map<String, Object> values, Environment parent) {
        this.values = values;
        this.parent = parent;
    }

    // copy: the scope holds a copy of the given values instead of the map itself.
    public Environment(Map<String, ?> values, Environment parent, boolean copy) {
        this(copy || values == null ? new HashMap<String, Object>() : (Map<String, Object>) values, parent);
        if (copy && values != null) {
            this.values.putAll(values);
        }
    }

    private Environment scopeOf(String name) {
        for (Environment env = this; env != null; env = env.parent) {
            synchronized (env.values) {
                if (env.values.containsKey(name)) {
                    return env;
                }
            }
        }
        return null;
    }

    // The value bound to name here or in a parent; an unbound name throws.
    public final Object get(String name) {
        Environment env = scopeOf(name);
        if (env == null) {
            throw new NoSuchElementException(name);
        }
        synchronized (env.values) {
            return env.values.get(name);
        }
    }

    public final Object lookup(String name) {
        return get(name);
    }

    // Assignment: rebinds name in the scope that holds it, else binds it here.
    public final void setVariable(String name, Object value) {
        Environment env = scopeOf(name);
        (env != null ? env : this).put(name, value);
    }

    public final void set(String name, Object value) {
        setVariable(name, value);
    }

    public final void setValue(String name, Object value) {
        setVariable(name, value);
    }

    // Binds name in this scope.
    public final void put(String name, Object value) {
        synchronized (this.values) {
            this.values.put(name, value);
        }
    }

    public final void register(String name, Object value) {
        put(name, value);
    }

    // This scope's own bindings (TaskManager adds the network contexts by name).
    public final Map<String, Object> getRegistry() {
        return this.values;
    }

    public final void setList(List<String> list) {
        this.list = list;
    }
}
