// Stand-in for the Vungle SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.vungle.warren;

public class VungleApiClient {
    public static String getSdkVersion() {
        return "6.12.1";
    }
}
