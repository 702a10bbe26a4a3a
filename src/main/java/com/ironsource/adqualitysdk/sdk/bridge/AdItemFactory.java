/*
 * Maps each JSON array element to an AdItem built from the object at that index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class AdItemFactory implements JsonHelper.JsonArrayMapper {
    AdItemFactory() {
    }

    @Override
    public final Object mapElement(JSONArray json, int index) {
        return new AdItem(json.optJSONObject(index));
    }
}
