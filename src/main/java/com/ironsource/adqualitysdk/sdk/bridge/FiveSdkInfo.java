/*
 * Describes the Five ad SDK to the bridge layer. The network key "five" is the first half of the
 * name pair, is what getVersion returns, and is the value FiveAdBridge is built with.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.five_corp.ad.FiveAd;

/** SdkInfo of the Five SDK: present when FiveAd is; its bridge is FiveAdBridge. */
public final class FiveSdkInfo implements SdkInfo {
    private static final String NETWORK = "five";

    @Override
    public final Request.NamePair getNamePair() {
        return new Request.NamePair(NETWORK, getSdkName());
    }

    @Override
    public final Class getSdkClass() {
        return FiveAd.class;
    }

    @Override
    public final String getSdkName() {
        return "com.five_corp.ad.FiveAd";
    }

    @Override
    public final BridgeBase createBridge() {
        return new FiveAdBridge(getVersion());
    }

    @Override
    public final String getVersion() {
        // Returns the network key rather than a library version, so createBridge hands
        // FiveAdBridge this same "five" string.
        return NETWORK;
    }
}
