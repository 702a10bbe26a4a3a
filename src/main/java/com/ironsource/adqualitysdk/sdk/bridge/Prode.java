package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Whether SDK classes are checked through their class objects: so when the probe's class cannot be
 * found by its name (names hidden or renamed), else by name.
 */
final class Prode {

    private Prode() {
    }

    static boolean isActive() {
        try {
            Class.forName(EnvironmentChecks.createProbe().getSdkName());
            return false;
        } catch (Throwable e) {
            return true;
        }
    }
}
