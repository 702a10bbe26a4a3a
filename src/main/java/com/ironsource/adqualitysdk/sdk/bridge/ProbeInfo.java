package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The probe: an SdkInfo for a class of this SDK, which is always there. Its name (hidden, like the
 * network SDKs' names) tells whether SDK classes can be found by name; its bridge stands in when no
 * network SDK is present.
 */
final class ProbeInfo implements SdkInfo {

    @Override
    public final Request.NamePair getNamePair() {
        return new Request.NamePair(getSdkName(), getVersion());
    }

    @Override
    public final Class getSdkClass() {
        return ProbeInfo.class;
    }

    @Override
    public final String getSdkName() {
        return EnvironmentChecks.probeName();
    }

    @Override
    public final BridgeBase createBridge() {
        return new ProbeBridge(getVersion());
    }

    @Override
    public final String getVersion() {
        return EnvironmentChecks.probeName();
    }
}
