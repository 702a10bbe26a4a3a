// Stand-in for the Chartboost SDK class of the same name (not the vendor's code): only what the SDK uses.
package com.chartboost.sdk;

public class Chartboost {
    public static String getSdkVersion() {
        return "9.2.1";
    }
}
