// Stand-in for the AdColony SDK class of the same name (not the vendor's code): only the members the SDK calls.
package com.adcolony.sdk;

public class AdColonyReward {
    private final int amount;
    private final String name;
    private final String zoneId;
    private final boolean success;

    public AdColonyReward(int amount, String name, String zoneId, boolean success) {
        this.amount = amount;
        this.name = name;
        this.zoneId = zoneId;
        this.success = success;
    }

    public int getRewardAmount() {
        return amount;
    }

    public String getRewardName() {
        return name;
    }

    public String getZoneID() {
        return zoneId;
    }

    public boolean success() {
        return success;
    }
}
