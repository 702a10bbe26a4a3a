/*
 * Loads a JSON object from SharedPreferences when init runs, hands out the live object through
 * getJson, and persists it with save. All three methods are synchronized on the instance. init
 * must come before save, because preferences stays null until then.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

// A JSON object kept in the app's SharedPreferences under the JsonStoreConfig's name.
public abstract class JsonStore {
    private static final String TAG = "JsonStore";
    private static final String JSON_KEY = "json";
    private SharedPreferences preferences;
    private JSONObject json = new JSONObject();

    protected final synchronized void init(JsonStoreConfig config) {
        this.preferences = config.getContext().getSharedPreferences(config.getName(), Context.MODE_PRIVATE);
        try {
            // If the stored text can't be parsed, the error is logged and the earlier object
            // (initially empty) is kept.
            this.json = new JSONObject(this.preferences.getString(JSON_KEY, "{}"));
        } catch (JSONException e) {
            AdQualityLog.logError(TAG, "stored json unreadable", e);
        }
    }

    public final synchronized JSONObject getJson() {
        return this.json;
    }

    // Writes the JSON back to the store.
    protected final synchronized void save() {
        this.preferences.edit().putString(JSON_KEY, this.json.toString()).apply();
    }
}
