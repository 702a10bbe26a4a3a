// Stand-in for the mediation SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.ironsource.mediationsdk.impressionData;

import org.json.JSONException;
import org.json.JSONObject;

public class ImpressionData {
    private final JSONObject allData;

    public ImpressionData(JSONObject allData) {
        this.allData = allData;
    }

    public JSONObject getAllData() {
        try {
            return new JSONObject(allData.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
