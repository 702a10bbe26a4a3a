// Stand-in for the AdColony SDK class of the same name (not the vendor's code): only the members the SDK calls.
package com.adcolony.sdk;

import java.util.HashMap;
import java.util.Map;

public class AdColony {
    private static final Map<String, AdColonyZone> ZONES = new HashMap<>();
    private static AdColonyRewardListener rewardListener;
    private static AdColonyAppOptions appOptions = new AdColonyAppOptions();

    public static String getSDKVersion() {
        return "4.8.0";
    }

    public static synchronized AdColonyRewardListener getRewardListener() {
        return rewardListener;
    }

    public static synchronized boolean setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
        return true;
    }

    /** The zone of that id; a zone is created on first use. */
    public static synchronized AdColonyZone getZone(String zoneId) {
        AdColonyZone zone = ZONES.get(zoneId);
        if (zone == null) {
            zone = new AdColonyZone(zoneId);
            ZONES.put(zoneId, zone);
        }
        return zone;
    }

    public static synchronized AdColonyAppOptions getAppOptions() {
        return appOptions;
    }
}
