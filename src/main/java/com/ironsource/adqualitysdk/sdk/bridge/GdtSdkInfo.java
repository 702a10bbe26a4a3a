/*
 * Describes the GDT SDK to the bridge layer. The network key "gdt" is the first half of the name
 * pair, is what getVersion returns, and is the value GdtApiBridge is built with.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.qq.e.comm.managers.GDTAdSdk;

/** SdkInfo of the GDT SDK: present when GDTAdSdk is; its bridge is GdtApiBridge. */
public final class GdtSdkInfo implements SdkInfo {
    private static final String NETWORK = "gdt";

    @Override
    public final Request.NamePair getNamePair() {
        return new Request.NamePair(NETWORK, getSdkName());
    }

    @Override
    public final Class getSdkClass() {
        return GDTAdSdk.class;
    }

    @Override
    public final String getSdkName() {
        return "com.qq.e.comm.managers.GDTAdSdk";
    }

    @Override
    public final BridgeBase createBridge() {
        return new GdtApiBridge(getVersion());
    }

    @Override
    public final String getVersion() {
        // Returns the network key rather than a library version, so createBridge hands
        // GdtApiBridge this same string.
        return NETWORK;
    }
}
