package com.ironsource.adqualitysdk.sdk.bridge;

import net.pubnative.lite.sdk.HyBid;

import java.util.HashMap;
import java.util.Map;

// Bridge of the HyBid SDK (created by HyBidSdkInfo): it reports the SDK's version and names the SDK's class to the scripts.
public final class HyBidAdapter extends BridgeBase {

    public HyBidAdapter(String bundleId) {
        super(bundleId);
    }

    @Override
    public final String getSdkVersion() {
        return HyBid.getSdkVersion();
    }

    @Override
    final Class resolveClass(String name) {
        return HyBid.class.getName().equals(name) ? HyBid.class : null;
    }

    @Override
    final Map<String, BridgeFunction> createHandlers() {
        return new HashMap<>();
    }
}
