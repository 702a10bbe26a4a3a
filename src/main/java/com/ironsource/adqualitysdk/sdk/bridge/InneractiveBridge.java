package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;

import java.util.HashMap;
import java.util.Map;

// Bridge of the Fyber Marketplace (Inneractive) SDK (created by InneractiveSdkInfo): it reports the SDK's version and names the SDK's class to the scripts.
public final class InneractiveBridge extends BridgeBase {

    public InneractiveBridge(String bundleId) {
        super(bundleId);
    }

    @Override
    public final String getSdkVersion() {
        return InneractiveAdManager.getSdkVersion();
    }

    @Override
    final Class resolveClass(String name) {
        return InneractiveAdManager.class.getName().equals(name) ? InneractiveAdManager.class : null;
    }

    @Override
    final Map<String, BridgeFunction> createHandlers() {
        return new HashMap<>();
    }
}
