package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class InternedStringMapper implements JsonHelper.JsonArrayMapper {
    InternedStringMapper() {
    }

    @Override
    public final Object mapElement(JSONArray jSONArray, int i) {
        return StringPool.intern(jSONArray.optString(i));
    }
}
