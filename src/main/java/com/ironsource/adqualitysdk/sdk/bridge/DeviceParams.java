package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Parameters added to the device part of the payload: the base ones are kept across sessions
// (store(name) records when something happened), the extra ones are set by the config scripts
// for this session (setExtraParam).
public final class DeviceParams extends JsonStore {
    private static final String TAG = "DeviceParams";
    private static final String STORE_NAME = "adquality_device_params";
    private final JSONObject extraParams = new JSONObject();

    public DeviceParams(Context context) {
        init(new JsonStoreConfig(context, STORE_NAME));
    }

    // Records the time of the named happening in the stored base params.
    public final synchronized void store(String name) {
        try {
            getJson().put(name, System.currentTimeMillis());
            save();
        } catch (JSONException e) {
            AdQualityLog.logError(TAG, "param not stored", e);
        }
    }

    // A script's param: one value, or the list of values.
    public final synchronized void setExtraParam(String key, List<Object> params) {
        try {
            this.extraParams.put(key, params.size() == 1 ? params.get(0) : new JSONArray(params));
        } catch (JSONException e) {
            AdQualityLog.logError(TAG, "param not set", e);
        }
    }

    public final JSONObject getBaseParams() {
        return JsonHelper.copyJson(getJson());
    }

    public final synchronized JSONObject getExtraParams() {
        return JsonHelper.copyJson(this.extraParams);
    }
}
