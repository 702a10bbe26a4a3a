// Stand-in for the mediation SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.ironsource.mediationsdk.utils;

public class IronSourceUtils {
    public static String getSDKVersion() {
        return "7.2.1";
    }
}
