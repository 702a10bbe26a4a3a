package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Whether SDK classes are checked through their class objects: so when the probe's class cannot be
 * found by its name (names hidden or renamed), else by name.
 */
final class Probe {

    private Probe() {
    }

    static boolean namesHidden() {
        try {
            Class.forName(EnvironmentChecks.createProbe().getSdkName());
            return false;
        } catch (Throwable e) {
            return true;
        }
    }
}
