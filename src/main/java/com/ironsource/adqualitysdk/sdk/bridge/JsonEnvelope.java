package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonEnvelope {
    private static int sCounter = 1;
    private static int sOffset;
    private static int sSeed;
    private static long sKey = -8514917593331855142L;
    private static char sMask;
    private String uuid;
    private JSONObject payload;

    JsonEnvelope(JSONObject payload) {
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
        JSONObject payload = json.optJSONObject(decodeString(seed, (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), "", "", "").intern());
        return new JsonEnvelope(payload, json.optString(decodeString(ExpandableListView.getPackedPositionType(0L), (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 62443), "", "", "").intern()));
    }

    public final JSONObject getPayload() {
        int counter = sOffset;
        int step = counter + 5;
        sCounter = step % 128;
        JSONObject payload = this.payload;
        int step2 = counter + 95;
        sCounter = step2 % 128;
        return payload;
    }

    public final String getUuid() {
        int counter = sOffset;
        int step = counter + 101;
        sCounter = step % 128;
        String uuid = this.uuid;
        int step2 = counter + 23;
        sCounter = step2 % 128;
        return uuid;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(int j, char c, String str, String str2, String str3) {
        if (str3.isEmpty()) return "";
        char[] cArr;
        char[] cArr2;
        char[] cArr3;
        if (str3 != null) {
            cArr = str3.toCharArray();
        } else {
            cArr = null;
        }
        if (str2 != null) {
            cArr2 = str2.toCharArray();
        } else {
            cArr2 = null;
        }
        if (str != null) {
            cArr3 = str.toCharArray();
        } else {
            cArr3 = null;
        }
        synchronized (DecodeState.lock) {
            char[] cArr4 = new char[cArr2.length];
            char[] cArr5 = new char[cArr3.length];
            System.arraycopy(cArr2, 0, cArr4, 0, cArr2.length);
            System.arraycopy(cArr3, 0, cArr5, 0, cArr3.length);
            cArr2 = cArr4;
            cArr3 = cArr5;
            cArr2[0] = (char) (cArr2[0] ^ c);
            cArr3[2] = (char) (cArr3[2] + ((char) j));
            char[] cArr6 = new char[cArr.length];
            for (DecodeState.index = 0; DecodeState.index < cArr.length; DecodeState.index++) {
                int i = (DecodeState.index + 2) % 4;
                int length = (DecodeState.index + 3) % 4;
                DecodeState.lastChar = (char) ((cArr2[DecodeState.index % 4] * 32718 + cArr3[i]) % 65535);
                cArr3[length] = (char) ((cArr2[length] * 32718 + cArr3[i]) / 65535);
                cArr2[length] = DecodeState.lastChar;
                cArr6[DecodeState.index] = (char) (((cArr2[length] ^ cArr[DecodeState.index]) ^ sKey) ^ ((long) sSeed) ^ ((long) sMask));
            }
            return new String(cArr6);
        }
    }
}
