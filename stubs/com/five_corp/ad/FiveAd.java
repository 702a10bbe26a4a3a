// Stand-in for the Five ad SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.five_corp.ad;

public class FiveAd {
    private static FiveAd singleton;

    public static synchronized FiveAd getSingleton() {
        return singleton;
    }

    public static String getSdkSemanticVersion() {
        return "2.7.0";
    }
}
