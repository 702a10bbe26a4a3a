// Stand-in for the Verizon Ads SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.verizon.ads.inlineplacement;

import com.verizon.ads.AdSession;
import com.verizon.ads.CreativeInfo;
import com.verizon.ads.support.VASPlacement;

public class InlineAdView implements VASPlacement {
    private final String placementId;
    private final AdSession adSession;
    private final CreativeInfo creativeInfo;

    public InlineAdView(String placementId, AdSession adSession, CreativeInfo creativeInfo) {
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

    public interface InlineAdListener {
    }
}
