// Stand-in for the Yahoo Mobile SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.yahoo.ads.interstitialplacement;

import com.yahoo.ads.AdSession;
import com.yahoo.ads.CreativeInfo;
import com.yahoo.ads.support.YASPlacement;

public class InterstitialAd implements YASPlacement {
    private final String placementId;
    private final AdSession adSession;
    private final CreativeInfo creativeInfo;

    public InterstitialAd(String placementId, AdSession adSession, CreativeInfo creativeInfo) {
        this.placementId = placementId;
        this.adSession = adSession;
        this.creativeInfo = creativeInfo;
    }

    public String getPlacementId() {
        return placementId;
    }

    public AdSession getAdSession() {
        return adSession;
    }

    @Override
    public CreativeInfo getCreativeInfo() {
        return creativeInfo;
    }

    public interface InterstitialAdListener {
    }
}
