// Stand-in for the InMobi SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.inmobi.sdk;

public class InMobiSdk {
    public static String getVersion() {
        return "10.1.2";
    }
}
