/*
 * Keeps listener holders in a map from each name to the list of holders added under it;
 * addListener is the only writer, and it is synchronized on the registry so concurrent adds cannot
 * lose a new list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Listeners kept by name (RegistryListenerTask adds one; nothing in the tree creates RegistryListenerTask).
final class ListenerRegistry {
    private final Map<String, List<ListenerHolder>> listeners = new HashMap<>();

    interface ListenerHolder {
        void notifyListener();
    }

    final synchronized void addListener(String name, ListenerHolder holder) {
        List<ListenerHolder> list = this.listeners.get(name);
        // The first holder for a name creates its list, and adding the same holder twice stores it
        // twice.
        if (list == null) {
            list = new ArrayList<>();
            this.listeners.put(name, list);
        }
        list.add(holder);
    }
}
