/*
 * Describes the AdColony SDK to the bridge layer by its class, that class's name and a network
 * tag.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.adcolony.sdk.AdColony;

/** SdkInfo of the AdColony SDK: present when AdColony is; its bridge is AdColonyBridge. */
public final class AdColonySdkInfo implements SdkInfo {
    private static final String NETWORK = "adcolony";

    @Override
    public final Request.NamePair getNamePair() {
        return new Request.NamePair(NETWORK, getSdkName());
    }

    @Override
    public final Class getSdkClass() {
        return AdColony.class;
    }

    @Override
    public final String getSdkName() {
        return "com.adcolony.sdk.AdColony";
    }

    @Override
    public final BridgeBase createBridge() {
        return new AdColonyBridge(getVersion());
    }

    @Override
    public final String getVersion() {
        // Returns the network tag, so the bridge version and the network name in getNamePair are
        // the same string.
        return NETWORK;
    }
}
