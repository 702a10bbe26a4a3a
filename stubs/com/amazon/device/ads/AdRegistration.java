// Stand-in for the Amazon publisher SDK class of the same name (not the vendor's code): only the members the SDK uses.
package com.amazon.device.ads;

public class AdRegistration {
    private static String appKey;

    public static synchronized String getAppKey() {
        return appKey;
    }

    public static String getVersion() {
        return "aps-android-9.5.4";
    }
}
