// Stand-in for the Verizon Ads SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.verizon.ads.interstitialwebadapter;

import com.verizon.ads.AdContent;
import com.verizon.ads.interstitialplacement.InterstitialAdAdapter;

public class InterstitialWebAdapter implements InterstitialAdAdapter {
    private AdContent adContent;

    public AdContent getAdContent() {
        return adContent;
    }
}
