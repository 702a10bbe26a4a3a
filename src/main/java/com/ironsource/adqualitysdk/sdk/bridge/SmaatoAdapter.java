package com.ironsource.adqualitysdk.sdk.bridge;

import com.smaato.sdk.core.SmaatoSdk;

import java.util.HashMap;
import java.util.Map;

// Bridge of the Smaato SDK (created by SmaatoSdkInfo): it reports the SDK's version and names the SDK's class to the scripts.
public final class SmaatoAdapter extends BridgeBase {

    public SmaatoAdapter(String bundleId) {
        super(bundleId);
    }

    @Override
    public final String getSdkVersion() {
        return SmaatoSdk.getSdkVersion();
    }

    @Override
    final Class resolveClass(String name) {
        return SmaatoSdk.class.getName().equals(name) ? SmaatoSdk.class : null;
    }

    @Override
    final Map<String, BridgeFunction> createHandlers() {
        return new HashMap<>();
    }
}
