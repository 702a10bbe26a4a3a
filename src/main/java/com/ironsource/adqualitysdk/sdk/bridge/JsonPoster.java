/*
 * Each call opens one HttpURLConnection, writes the JSON as a UTF-8 POST body and reads the reply
 * into a ServerResponse stamped with the time it was received. The connection is disconnected in
 * the finally block whether the exchange succeeds or fails.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

// Posts a JSON body to an address and returns the answer (text, status code and message, time).
// A request that can't reach the address throws UncheckedIOException.
final class JsonPoster {
    /**
     * Used for both connecting and each read wait, so a slow server can hold the calling thread
     * for 15 seconds per stage.
     */
    private static final int TIMEOUT_MILLIS = 15000;

    private JsonPoster() {
    }

    static ServerResponse post(JSONObject body, String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setConnectTimeout(TIMEOUT_MILLIS);
                connection.setReadTimeout(TIMEOUT_MILLIS);
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    // String.valueOf turns a null body into the text "null" rather than failing.
                    out.write(String.valueOf(body).getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                // Codes of 400 and above are read from the error stream. For example, 200 reads
                // the normal body and 403 reads the error body.
                InputStream in = code < HttpURLConnection.HTTP_BAD_REQUEST ? connection.getInputStream() : connection.getErrorStream();
                return new ServerResponse(read(in), code, connection.getResponseMessage(), System.currentTimeMillis());
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            // Wrapping the IOException lets callers use post without handling a checked exception.
            throw new UncheckedIOException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            // getErrorStream can return null when there is no error body, which yields an empty
            // answer text.
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, which stops the loop. With a non-empty
            // buffer it otherwise returns at least one byte.
            for (int n = stream.read(buffer); n > 0; n = stream.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
