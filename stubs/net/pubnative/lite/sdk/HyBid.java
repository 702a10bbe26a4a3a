// Stand-in for the HyBid SDK type of the same name (not the vendor's code): only the members the SDK uses.
package net.pubnative.lite.sdk;

public class HyBid {
    public static String getSdkVersion() {
        return "2.16.1";
    }
}
