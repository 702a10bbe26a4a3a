/*
 * Holds a server reply: the raw JSON body, a Header with the status code and message, and a
 * timestamp. The timestamp is given by the caller, because the class never reads a clock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerResponse {
    private Header header;
    private String json;
    private long timestamp;

    public static final class Header {
        private int code;
        private String message;

        public Header(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public final int getCode() {
            return this.code;
        }

        public final String getMessage() {
            return this.message;
        }
    }

    public ServerResponse(String json, int code, String message, long timestamp) {
        this.json = json;
        this.timestamp = timestamp;
        // code and message are kept only inside the Header, so callers read them through
        // getHeader.
        this.header = new Header(code, message);
    }

    public final String getJson() {
        return this.json;
    }

    public final JSONObject toJsonObject() throws JSONException {
        // A null or empty body becomes an empty JSONObject instead of throwing. Non-empty text
        // that is not valid JSON still throws JSONException from the JSONObject constructor.
        if (TextUtils.isEmpty(this.json)) {
            return new JSONObject();
        }
        return new JSONObject(this.json);
    }

    public final Header getHeader() {
        return this.header;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
