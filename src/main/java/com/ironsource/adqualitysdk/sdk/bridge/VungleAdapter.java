package com.ironsource.adqualitysdk.sdk.bridge;

import com.vungle.warren.VungleApiClient;

import java.util.HashMap;
import java.util.Map;

// Bridge of the Vungle SDK (created by VungleSdkInfo): it reports the SDK's version and names the SDK's class to the scripts.
public final class VungleAdapter extends BridgeBase {

    public VungleAdapter(String bundleId) {
        super(bundleId);
    }

    @Override
    public final String getSdkVersion() {
        return VungleApiClient.getSdkVersion();
    }

    @Override
    final Class resolveClass(String name) {
        return VungleApiClient.class.getName().equals(name) ? VungleApiClient.class : null;
    }

    @Override
    final Map<String, BridgeFunction> createHandlers() {
        return new HashMap<>();
    }
}
