package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import org.json.JSONException;

final class QueueStoreTask extends Task {
    private static int flagCounter = 1;
    private static int flagIndex = 0;
    private static char xorChar = 59380;
    private static int keyInt = 0;
    private static long keyLong = 0;
    private JsonEnvelope envelope;
    private Runnable done;
    private EventQueue requester;

    QueueStoreTask(EventQueue requester, JsonEnvelope payload, Runnable doneCallback) {
        this.requester = requester;
        this.envelope = payload;
        this.done = doneCallback;
    }

    @Override
    public final void execute() {
        flagCounter = (flagIndex + 13) % 128;
        String json;
        if (requester.store.getCount(requester.prefixed(decipher(758467576 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (char) (49723 + Process.getGidForName("")), "\u0000\u0000\u0000\u0000", "", "").intern())) <= requester.limit) {
            flagIndex = (flagCounter + 19) % 128;
            String key = requester.keyFor(envelope);
            if (TextUtils.isEmpty(key)) {
                flagCounter = (flagIndex + 53) % 128;
                String logTag = requester.buildLogTag();
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                AdQualityLog.logError(logTag, decipher(complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1, (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), "\u0000\u0000\u0000\u0000", "", "").intern(),
                        decipher(-465505217 - TextUtils.indexOf("", '0', 0, 0), (char) (39288 - TextUtils.getOffsetBefore("", 0)), "\u0000\u0000\u0000\u0000", "", "").intern(), true);
                return;
            }
            try {
                json = envelope.toJson().toString();
            } catch (JSONException e) {
                return;
            }
            flagIndex = (flagCounter + 75) % 128;
            String logTag = requester.buildLogTag();
            String message = decipher(-1 - TextUtils.lastIndexOf("", '0', 0), (char) (Process.myPid() >> 22), "\u0000\u0000\u0000\u0000", "", "").intern();
            int decodeSeed = TextUtils.indexOf("", "", 0, 0) - 585161961;
            float length = PointF.length(0.0f, 0.0f);
            AdQualityLog.logDebug(logTag, message, decipher(decodeSeed, (char) (29442 + (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1))), "\u0000\u0000\u0000\u0000", "", "").intern(), json, true);
            requester.store.put(key, json);
        }
        if (done != null) {
            flagIndex = (flagCounter + 69) % 128;
            TaskRunner.runSafely(done);
        }
    }

    // Decodes an obfuscated string constant.
    private static String decipher(int offset, char key, String stateText, String keyText, String data) {
        if (data == null || data.isEmpty()) return "";
        char[] stateChars;
        char[] encoded = null;
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        if (stateText != null) {
            stateChars = stateText.toCharArray();
        } else {
            stateChars = null;
        }
        if (data != null) {
            encoded = data.toCharArray();
        }
        synchronized (DecodeState.lock) {
            char[] keyState = keyChars.clone();
            char[] cipherState = stateChars.clone();
            keyState[0] = (char) (keyState[0] ^ key);
            cipherState[2] = (char) (((char) offset) + cipherState[2]);
            int length = encoded.length;
            char[] result = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                int sourceSlot = (DecodeState.index + 2) % 4;
                int targetSlot = (DecodeState.index + 3) % 4;
                DecodeState.lastChar = (char) (((keyState[DecodeState.index % 4] * 32718) + cipherState[sourceSlot]) % 65535);
                cipherState[targetSlot] = (char) (((keyState[targetSlot] * 32718) + cipherState[sourceSlot]) / 65535);
                keyState[targetSlot] = DecodeState.lastChar;
                result[DecodeState.index] = (char) (keyState[targetSlot] ^ encoded[DecodeState.index] ^ keyLong ^ keyInt ^ xorChar);
                DecodeState.index++;
            }
            return new String(result);
        }
    }
}
