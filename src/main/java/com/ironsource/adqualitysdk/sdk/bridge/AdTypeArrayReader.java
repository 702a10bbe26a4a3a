/*
 * Reads one element of a JSON array as an int, using optInt, and converts it to an ad type with
 * fromInt.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import org.json.JSONArray;

final class AdTypeArrayReader implements JsonHelper.JsonArrayMapper {
    AdTypeArrayReader() {
    }

    @Override
    public final Object mapElement(JSONArray json, int index) {
        return ISAdQualityAdType.fromInt(json.optInt(index));
    }
}
