// Stand-in for the GDT (com.qq.e) SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.qq.e.ads.rewardvideo;

import com.qq.e.ads.LiteAbstractAD;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD extends LiteAbstractAD {
    public static final int REWARD_TYPE_VIDEO = 0;
    public static final int REWARD_TYPE_PAGE = 1;
    private final int rewardAdType;
    private final Map<String, String> exts = new HashMap<>();

    public RewardVideoAD(int rewardAdType) {
        this.rewardAdType = rewardAdType;
    }

    public int getRewardAdType() {
        return rewardAdType;
    }

    public Map<String, String> getExts() {
        return exts;
    }

    public static class ADListenerAdapter {
    }
}
