package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class StringArrayMapper implements JsonHelper.JsonArrayMapper {
    StringArrayMapper() {
    }

    @Override
    public final Object mapElement(JSONArray jSONArray, int i) {
        return StringPool.intern(jSONArray.optString(i));
    }
}
