// Stand-in for the Verizon Ads SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.verizon.ads;

public class VASAds {
    private static String siteId;

    public static synchronized String getSiteId() {
        return siteId;
    }
}
