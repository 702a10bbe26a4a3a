// Stand-in for the Fyber SDK class of the same name (not the vendor's code): only the members the SDK uses.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {
    public static String getSdkVersion() {
        return "8.2.2";
    }
}
