// Stand-in for the GDT (com.qq.e) SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.qq.e.ads.interstitial2;

import com.qq.e.ads.LiteAbstractAD;

import java.util.HashMap;
import java.util.Map;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final Map<String, Object> ext = new HashMap<>();

    public Map<String, Object> getExt() {
        return ext;
    }
}
