// Stand-in for the Amazon publisher SDK class of the same name (not the vendor's code): only the members the SDK uses.
package com.amazon.device.ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A bid: its ids and, per ad size, a price point. */
public class DTBAdResponse {
    private final String bidId;
    private final String crid;
    private final String impressionUrl;
    private final Map<DTBAdSize, String> pricePoints = new LinkedHashMap<>();

    public DTBAdResponse(String bidId, String crid, String impressionUrl) {
        this.bidId = bidId;
        this.crid = crid;
        this.impressionUrl = impressionUrl;
    }

    public String getBidId() {
        return bidId;
    }

    public String getCrid() {
        return crid;
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }

    public List<DTBAdSize> getDTBAds() {
        return new ArrayList<>(pricePoints.keySet());
    }

    public String getPricePoints(DTBAdSize size) {
        return pricePoints.get(size);
    }

    /** The keys a renderer needs: bid id, crid and the price points. */
    public HashMap<String, Object> getRenderingMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bid_id", bidId);
        map.put("crid", crid);
        map.put("price_points", new ArrayList<>(pricePoints.values()));
        return map;
    }

    public Bundle getRenderingBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("bid_id", bidId);
        bundle.putString("crid", crid);
        bundle.putString("impression_url", impressionUrl);
        return bundle;
    }

    public Map<String, String> getDefaultVideoAdsRequestCustomParams() {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<DTBAdSize, String> entry : pricePoints.entrySet()) {
            if (entry.getKey().getDTBAdType() == AdType.VIDEO) {
                params.put("amzn_b", bidId);
                params.put("amznp", entry.getValue());
            }
        }
        return params;
    }
}
