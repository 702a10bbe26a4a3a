// Stand-in for the mediation SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.ironsource.mediationsdk;

public class IronSourceBannerLayout {
    private final String placementName;

    public IronSourceBannerLayout(String placementName) {
        this.placementName = placementName;
    }

    public String getPlacementName() {
        return placementName;
    }
}
