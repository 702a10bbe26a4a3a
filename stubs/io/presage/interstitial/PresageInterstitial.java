// Stand-in for the Presage SDK type of the same name (not the vendor's code): only the members the SDK uses.
package io.presage.interstitial;

public class PresageInterstitial {
    private PresageInterstitialCallback callback;

    public void setInterstitialCallback(PresageInterstitialCallback interstitialCallback) {
        callback = interstitialCallback;
    }
}
