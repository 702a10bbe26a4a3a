/*
 * Per-SDK descriptor: SDK class, name, name pair, version and bridge factory.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface SdkInfo {
    Request.NamePair getNamePair();

    Class getSdkClass();

    String getSdkName();

    BridgeBase createBridge();

    String getVersion();
}
