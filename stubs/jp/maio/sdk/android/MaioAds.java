// Stand-in for the Maio SDK type of the same name (not the vendor's code): only the members the SDK uses.
package jp.maio.sdk.android;

public class MaioAds {
    private static MaioAdsListenerInterface listener;

    public static String getSdkVersion() {
        return "1.1.16";
    }

    public static void setMaioAdsListener(MaioAdsListenerInterface adsListener) {
        listener = adsListener;
    }

    // Shows the zone's ad: the listener hears it open, then close.
    public static void show(String zoneId) {
        MaioAdsListenerInterface current = listener;
        if (current != null) {
            current.onOpenAd(zoneId);
            current.onClosedAd(zoneId);
        }
    }
}
