/*
 * Wraps a JSON payload with an id string and converts it to and from a two-key JSONObject. toJson
 * writes the payload and id under two keys built by decodeString, and fromJson reads the same two
 * keys back, so both must keep passing identical key arguments or round trips lose data.
 * decodeString runs a keyed mixing loop under DecodeState.lock, because its loop index and last
 * value live in shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonEnvelope {
    /**
     * sCounter is rewritten with sums taken modulo 128, so it stays in 0..127, and no returned
     * value depends on it.
     */
    private static int sCounter = 1;
    private static int sOffset;
    private static int sSeed;
    private static long sKey = -8514917593331855142L;
    private static char sMask;
    private String uuid;
    private JSONObject payload;

    JsonEnvelope(JSONObject payload) {
        // With no id given, a random UUID string is generated, so two envelopes built from the
        // same payload get different ids.
        this(payload, UUID.randomUUID().toString());
    }

    JsonEnvelope(JSONObject payload, String uuid) {
        this.payload = payload;
        this.uuid = uuid;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        int seed = MotionEvent.axisFromString("") + 1;
        float minVolume = AudioTrack.getMinVolume();
        json.put(decodeString(seed, (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), "", "", "").intern(), this.payload);
        json.put(decodeString(ExpandableListView.getPackedPositionType(0L), (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 62443), "", "", "").intern(), this.uuid);
        int step = sOffset + 43;
        sCounter = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            return json;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Reads back an envelope written by toJson().
    static JsonEnvelope fromJson(JSONObject json) {
        int seed = MotionEvent.axisFromString("") + 1;
        float minVolume = AudioTrack.getMinVolume();
        // Absent keys raise no JSONException here: a missing or non-object payload gives null, and
        // a missing id gives optString's default.
        JSONObject payload = json.optJSONObject(decodeString(seed, (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), "", "", "").intern());
        return new JsonEnvelope(payload, json.optString(decodeString(ExpandableListView.getPackedPositionType(0L), (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 62443), "", "", "").intern()));
    }

    public final JSONObject getPayload() {
        int counter = sOffset;
        int step = counter + 5;
        sCounter = step % 128;
        JSONObject payload = this.payload;
        int next = counter + 95;
        sCounter = next % 128;
        return payload;
    }

    public final String getUuid() {
        int counter = sOffset;
        int step = counter + 101;
        sCounter = step % 128;
        String uuid = this.uuid;
        int next = counter + 23;
        sCounter = next % 128;
        return uuid;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(int offset, char key, String stateText, String keyText, String data) {
        // Empty data returns at once, before the key or state text is read.
        if (data.isEmpty()) return "";
        char[] encoded;
        char[] keyState;
        char[] cipherState;
        if (data != null) {
            encoded = data.toCharArray();
        } else {
            encoded = null;
        }
        if (keyText != null) {
            keyState = keyText.toCharArray();
        } else {
            keyState = null;
        }
        if (stateText != null) {
            cipherState = stateText.toCharArray();
        } else {
            cipherState = null;
        }
        synchronized (DecodeState.lock) {
            // For non-empty data, keyText and stateText each need at least four chars, since slots
            // 0 to 3 of both are read and written below.
            char[] keyCopy = new char[keyState.length];
            char[] stateCopy = new char[cipherState.length];
            System.arraycopy(keyState, 0, keyCopy, 0, keyState.length);
            System.arraycopy(cipherState, 0, stateCopy, 0, cipherState.length);
            keyState = keyCopy;
            cipherState = stateCopy;
            keyState[0] = (char) (keyState[0] ^ key);
            cipherState[2] = (char) (cipherState[2] + ((char) offset));
            char[] result = new char[encoded.length];
            for (DecodeState.index = 0; DecodeState.index < encoded.length; DecodeState.index++) {
                int sourceSlot = (DecodeState.index + 2) % 4;
                int targetSlot = (DecodeState.index + 3) % 4;
                // Index 0 reads state slot 2 and writes slot 3, and index 1 reads slot 3 and
                // writes slot 0, so each step feeds the next. The largest sum, 65535 * 32718 +
                // 65535 = 2,144,239,665, stays below Integer.MAX_VALUE, so this int arithmetic
                // cannot overflow.
                DecodeState.lastChar = (char) ((keyState[DecodeState.index % 4] * 32718 + cipherState[sourceSlot]) % 65535);
                cipherState[targetSlot] = (char) ((keyState[targetSlot] * 32718 + cipherState[sourceSlot]) / 65535);
                keyState[targetSlot] = DecodeState.lastChar;
                // The freshly written key slot is XORed with the data char and the three static
                // values, and the char cast keeps only the low 16 bits.
                result[DecodeState.index] = (char) (((keyState[targetSlot] ^ encoded[DecodeState.index]) ^ sKey) ^ ((long) sSeed) ^ ((long) sMask));
            }
            return new String(result);
        }
    }
}
