package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Base of the per-network bridges: a script reaches a bridge's
 * handlers by name through {@link #invoke}, and the bridge reports the network's events to the
 * script's {@link Callback}.
 */
public abstract class BridgeBase implements Invokable {

    /** One script-callable function of a bridge. */
    public interface BridgeFunction {
        Object invoke(List<Object> args, Callback callback);
    }

    private final String bundleId;
    private Map<String, BridgeFunction> handlers;

    public BridgeBase(String bundleId) {
        this.bundleId = bundleId;
    }

    /** The handlers a script may call, by name. */
    abstract Map<String, BridgeFunction> createHandlers();

    /** The network class a script names, or null. */
    abstract Class resolveClass(String name);

    /** The network SDK's version as the SDK reports it. */
    public abstract String getSdkVersion();

    /** The version used to pick the network's config; the raw version unless a bridge normalises it. */
    public String getVersion() {
        return getSdkVersion();
    }

    /** A bridge is enabled when its network SDK is there and reports a version. */
    public boolean isEnabled() {
        try {
            return !TextUtils.isEmpty(getSdkVersion());
        } catch (Throwable e) {
            return false;
        }
    }

    public String getBundleId() {
        return bundleId;
    }

    final synchronized Map<String, BridgeFunction> getHandlers() {
        if (handlers == null) {
            handlers = createHandlers();
        }
        return handlers;
    }

    /** A call by name: the named handler, else the network class of that name. */
    @Override
    public Object invoke(String name, List<Object> args, Callback callback) {
        BridgeFunction handler = getHandlers().get(name);
        if (handler != null) {
            return handler.invoke(args, callback);
        }
        return resolveClass(name);
    }

    /** Hands an event of a wrapped network object to the script: the wrapper first, then the arguments. */
    final void reportEvent(ValueSupplier source, Callback callback, String event, Object... args) {
        if (callback == null) {
            return;
        }
        List<Object> list = new ArrayList<>();
        list.add(source);
        list.addAll(Arrays.asList(args));
        callback.handle(event, list);
    }

    /** The argument at index when it is of the given type, else null. */
    static Object getArgument(List<Object> args, int index, Class<?> type) {
        if (args == null || index >= args.size()) {
            return null;
        }
        Object value = args.get(index);
        return type.isInstance(value) ? value : null;
    }
}
