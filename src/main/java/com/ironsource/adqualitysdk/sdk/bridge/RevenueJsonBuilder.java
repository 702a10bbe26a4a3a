/*
 * Collects one revenue record's fields into a single JSONObject under the key constants. build
 * hands back that same object, not a copy, so setter calls made afterwards still change it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONObject;

// The JSON of one custom mediation revenue.
final class RevenueJsonBuilder {
    static final String VALID = "valid";
    static final String REVENUE = "revenue";
    static final String NETWORK = "network";
    static final String PLACEMENT = "placement";
    private final JSONObject json = new JSONObject();

    final void setValid(boolean valid) {
        put(VALID, valid);
    }

    final void setRevenue(Double revenue) {
        put(REVENUE, revenue);
    }

    final void setNetwork(String network) {
        put(NETWORK, network);
    }

    final void setPlacement(String placement) {
        put(PLACEMENT, placement);
    }

    final JSONObject build() {
        return this.json;
    }

    /**
     * putOpt ignores a null value and leaves any earlier value in place. A non-finite Double such
     * as NaN throws; that is logged and the field stays unset.
     */
    private void put(String key, Object value) {
        try {
            this.json.putOpt(key, value);
        } catch (JSONException e) {
            AdQualityLog.logError("RevenueJsonBuilder", "revenue field not set", e);
        }
    }
}
