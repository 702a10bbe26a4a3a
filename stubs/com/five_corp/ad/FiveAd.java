// Stand-in for the Five ad SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.five_corp.ad;

public class FiveAd {
    private static FiveAd singleton;
    private final FiveAdConfig config;

    private FiveAd(FiveAdConfig config) {
        this.config = config;
    }

    public static synchronized void initialize(FiveAdConfig config) {
        singleton = new FiveAd(config);
    }

    public static synchronized FiveAd getSingleton() {
        return singleton;
    }

    public static String getSdkSemanticVersion() {
        return "2.7.0";
    }
}
