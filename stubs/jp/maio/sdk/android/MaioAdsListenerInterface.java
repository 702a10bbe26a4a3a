// Stand-in for the Maio SDK type of the same name (not the vendor's code): only the members the SDK uses.
package jp.maio.sdk.android;

public interface MaioAdsListenerInterface {
    void onOpenAd(String zoneId);

    void onClosedAd(String zoneId);
}
