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
    private static String decipher(int timeoutHigh, char priority, String k1a, String k1b, String data) {
        if (data == null || data.isEmpty()) return "";
        char[] cArr;
        char[] cArr2 = null;
        char[] charArray = k1b != null ? k1b.toCharArray() : null;
        if (k1a != null) {
            cArr = k1a.toCharArray();
        } else {
            cArr = null;
        }
        if (data != null) {
            cArr2 = data.toCharArray();
        }
        synchronized (DecodeState.lock) {
            char[] cArr3 = (char[]) charArray.clone();
            char[] cArr4 = (char[]) cArr.clone();
            cArr3[0] = (char) (cArr3[0] ^ priority);
            cArr4[2] = (char) (((char) timeoutHigh) + cArr4[2]);
            int length = cArr2.length;
            char[] cArr5 = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                int i = (DecodeState.index + 2) % 4;
                int i2 = (DecodeState.index + 3) % 4;
                DecodeState.lastChar = (char) (((cArr3[DecodeState.index % 4] * 32718) + cArr4[i]) % 65535);
                cArr4[i2] = (char) (((cArr3[i2] * 32718) + cArr4[i]) / 65535);
                cArr3[i2] = DecodeState.lastChar;
                cArr5[DecodeState.index] = (char) (cArr3[i2] ^ cArr2[DecodeState.index] ^ keyLong ^ keyInt ^ xorChar);
                DecodeState.index++;
            }
            return new String(cArr5);
        }
    }
}
