/*
 * Describes two ad SDK lines: the outer class covers the Yahoo SDK (YASAds), and the nested
 * SecondaryInfo covers the Verizon SDK (VASAds). Each one returns its SDK class and that class's
 * full name. It also returns a name pair made of its network string and that name, and a bridge
 * built from getVersion.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.verizon.ads.VASAds;
import com.yahoo.ads.YASAds;

/** SdkInfo of the Yahoo ads SDK: present when YASAds is; its bridge is YahooAdsBridge. */
public final class YahooSdkInfo implements SdkInfo {
    private static final String NETWORK = "yahoo";

    @Override
    public final Request.NamePair getNamePair() {
        return new Request.NamePair(NETWORK, getSdkName());
    }

    @Override
    public final Class getSdkClass() {
        return YASAds.class;
    }

    @Override
    public final String getSdkName() {
        return "com.yahoo.ads.YASAds";
    }

    @Override
    public final BridgeBase createBridge() {
        return new YahooAdsBridge(getVersion());
    }

    @Override
    public final String getVersion() {
        // This returns the network string rather than a version number, so the bridge is
        // constructed with "yahoo".
        return NETWORK;
    }

    /** The same network's earlier SDK line (Verizon ads): present when VASAds is; its bridge is VerizonAdsBridge. */
    public static final class SecondaryInfo implements SdkInfo {
        private static final String NETWORK = "verizon";

        @Override
        public final Request.NamePair getNamePair() {
            return new Request.NamePair(NETWORK, getSdkName());
        }

        @Override
        public final Class getSdkClass() {
            return VASAds.class;
        }

        @Override
        public final String getSdkName() {
            return "com.verizon.ads.VASAds";
        }

        @Override
        public final BridgeBase createBridge() {
            return new VerizonAdsBridge(getVersion());
        }

        @Override
        public final String getVersion() {
            // Like the outer class, this returns the network string, so VerizonAdsBridge receives
            // "verizon".
            return NETWORK;
        }
    }
}
