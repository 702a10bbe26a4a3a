package com.ironsource.adqualitysdk.sdk.bridge;

// The listener RegistryListenerTask adds by name; nothing in the tree notifies it or creates RegistryListenerTask.
final class EmptyRegistryListener implements ListenerRegistry.ListenerHolder {
    private RegistryListenerTask task;

    EmptyRegistryListener(RegistryListenerTask task) {
        this.task = task;
    }

    @Override
    public final void notifyListener() {
    }
}
