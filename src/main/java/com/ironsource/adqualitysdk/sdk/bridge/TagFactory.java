/*
 * Maps each JSON array element to its string form, passed through StringPool.intern, to build tag
 * lists.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

final class TagFactory implements JsonHelper.JsonArrayMapper {
    TagFactory() {
    }

    @Override
    public final Object mapElement(JSONArray json, int index) {
        return StringPool.intern(json.optString(index));
    }
}
