package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONException;
import org.json.JSONTokener;

final class JsonMappings {
    private JsonMappings() {
    }

    // Reads a JSON text held in a string value: an object, array, string, number or boolean.
    static final class JsonParser {
        private JsonParser() {
        }

        static Object parse(String text) {
            try {
                return new JSONTokener(text).nextValue();
            } catch (JSONException e) {
                return text;
            }
        }
    }
}
