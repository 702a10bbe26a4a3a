package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.Fyber;

/** SdkInfo of the Fyber offer wall SDK: present when Fyber is; its bridge is FyberAdapter. */
public final class FyberSdkInfo implements SdkInfo {
    private static final String NETWORK = "fyber";

    @Override
    public final Request.NamePair getNamePair() {
        return new Request.NamePair(NETWORK, getSdkName());
    }

    @Override
    public final Class getSdkClass() {
        return Fyber.class;
    }

    @Override
    public final String getSdkName() {
        return "com.fyber.Fyber";
    }

    @Override
    public final BridgeBase createBridge() {
        return new FyberAdapter(getVersion());
    }

    @Override
    public final String getVersion() {
        return NETWORK;
    }
}
