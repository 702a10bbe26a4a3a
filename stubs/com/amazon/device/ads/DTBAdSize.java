// Stand-in for the Amazon publisher SDK class of the same name (not the vendor's code): only the members the SDK uses.
package com.amazon.device.ads;

import org.json.JSONObject;

public class DTBAdSize {
    private final String slotUuid;
    private final AdType adType;
    private final JSONObject pubSettings;

    public DTBAdSize(String slotUuid, AdType adType, JSONObject pubSettings) {
        this.slotUuid = slotUuid;
        this.adType = adType;
        this.pubSettings = pubSettings;
    }

    public String getSlotUUID() {
        return slotUuid;
    }

    public AdType getDTBAdType() {
        return adType;
    }

    public JSONObject getPubSettings() {
        return pubSettings;
    }

    public boolean isInterstitialAd() {
        return adType == AdType.INTERSTITIAL;
    }
}
