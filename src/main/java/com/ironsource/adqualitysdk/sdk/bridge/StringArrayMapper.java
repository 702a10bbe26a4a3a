package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class StringArrayMapper implements JsonHelper.JsonArrayMapper {
    StringArrayMapper() {
    }

    @Override
    public final Object mapElement(JSONArray json, int index) {
        return StringPool.intern(json.optString(index));
    }
}
