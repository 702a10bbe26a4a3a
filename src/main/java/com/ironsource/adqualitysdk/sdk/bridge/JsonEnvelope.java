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
        JSONObject jSONObject = new JSONObject();
        int i = MotionEvent.axisFromString("") + 1;
        float minVolume = AudioTrack.getMinVolume();
        jSONObject.put(decodeString(i, (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), "", "", "").intern(), this.payload);
        jSONObject.put(decodeString(ExpandableListView.getPackedPositionType(0L), (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 62443), "", "", "").intern(), this.uuid);
        int sOffset2 = sOffset + 43;
        sCounter = sOffset2 % 128;
        if ((sOffset2 % 2 == 0 ? 1 : 0) != 1) {
            return jSONObject;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Reads back an envelope written by toJson().
    static JsonEnvelope fromJson(JSONObject json) {
        int i = MotionEvent.axisFromString("") + 1;
        float minVolume = AudioTrack.getMinVolume();
        JSONObject payload = json.optJSONObject(decodeString(i, (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), "", "", "").intern());
        return new JsonEnvelope(payload, json.optString(decodeString(ExpandableListView.getPackedPositionType(0L), (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 62443), "", "", "").intern()));
    }

    public final JSONObject getPayload() {
        int i = sOffset;
        int i2 = i + 5;
        sCounter = i2 % 128;
        int i5 = i2 % 2;
        JSONObject jSONObject = this.payload;
        int i3 = i + 95;
        sCounter = i3 % 128;
        int i4 = i3 % 2;
        return jSONObject;
    }

    public final String getUuid() {
        int i = sOffset;
        int i2 = i + 101;
        sCounter = i2 % 128;
        int i3 = i2 % 2;
        String str = this.uuid;
        int i4 = i + 23;
        sCounter = i4 % 128;
        int i5 = i4 % 2;
        return str;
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
