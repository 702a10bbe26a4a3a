/*
 * Describes the InMobi SDK to the bridge layer. It gives the SDK's network key "inmobi", its entry
 * class and that class's name, and a factory for its bridge.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.inmobi.sdk.InMobiSdk;

/** SdkInfo of the InMobi SDK: present when InMobiSdk is; its bridge is InMobiBridge. */
public final class InMobiSdkInfo implements SdkInfo {
    private static final String NETWORK = "inmobi";

    @Override
    public final Request.NamePair getNamePair() {
        return new Request.NamePair(NETWORK, getSdkName());
    }

    @Override
    public final Class getSdkClass() {
        return InMobiSdk.class;
    }

    @Override
    public final String getSdkName() {
        return "com.inmobi.sdk.InMobiSdk";
    }

    @Override
    public final BridgeBase createBridge() {
        // The bridge is built with getVersion(), which returns the network key "inmobi" and not a
        // version number of the SDK.
        return new InMobiBridge(getVersion());
    }

    @Override
    public final String getVersion() {
        return NETWORK;
    }
}
