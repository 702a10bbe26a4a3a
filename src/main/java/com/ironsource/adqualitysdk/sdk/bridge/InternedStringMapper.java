/*
 * Supplies the per-element step for JsonHelper.mapArray, reading each array slot as a string and
 * returning the copy pooled by StringPool.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class InternedStringMapper implements JsonHelper.JsonArrayMapper {
    InternedStringMapper() {
    }

    @Override
    public final Object mapElement(JSONArray json, int index) {
        return StringPool.intern(json.optString(index));
    }
}
