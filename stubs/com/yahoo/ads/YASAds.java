// Stand-in for the Yahoo Mobile SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.yahoo.ads;

public class YASAds {
    private static String siteId;

    public static synchronized String getSiteId() {
        return siteId;
    }

    public static SDKInfo getSDKInfo() {
        return new SDKInfo("1.4.0");
    }
}
