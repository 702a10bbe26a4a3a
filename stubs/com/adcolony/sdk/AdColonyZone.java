// Stand-in for the AdColony SDK class of the same name (not the vendor's code): only the members the SDK calls.
package com.adcolony.sdk;

public class AdColonyZone {
    private final String zoneId;
    private boolean rewarded;

    AdColonyZone(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneID() {
        return zoneId;
    }

    public boolean isRewarded() {
        return rewarded;
    }
}
