package com.ironsource.adqualitysdk.sdk.bridge;

import com.chartboost.sdk.Chartboost;

import java.util.HashMap;
import java.util.Map;

// Bridge of the Chartboost SDK (created by ChartboostSdkInfo): it reports the SDK's version and names the SDK's class to the scripts.
public final class ChartboostBridge extends BridgeBase {

    public ChartboostBridge(String bundleId) {
        super(bundleId);
    }

    @Override
    public final String getSdkVersion() {
        return Chartboost.getSdkVersion();
    }

    @Override
    final Class resolveClass(String name) {
        return Chartboost.class.getName().equals(name) ? Chartboost.class : null;
    }

    @Override
    final Map<String, BridgeFunction> createHandlers() {
        return new HashMap<>();
    }
}
