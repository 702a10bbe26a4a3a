// Stand-in for the Yahoo Mobile SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.yahoo.ads.interstitialvastadapter;

import com.yahoo.ads.AdContent;
import com.yahoo.ads.interstitialplacement.InterstitialAdAdapter;

public class InterstitialVASTAdapter implements InterstitialAdAdapter {
    private AdContent adContent;

    public AdContent getAdContent() {
        return adContent;
    }
}
