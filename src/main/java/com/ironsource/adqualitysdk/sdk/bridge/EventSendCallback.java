package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

final class EventSendCallback implements PayloadCallback {
    private static int state;
    private static char gridSize = 6;
    private static int seed = 1;
    private static char[] alphabet = {};
    final EventGenerationHandler handler;

    EventSendCallback(EventGenerationHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onLoaded(Payload payload) {
        int code = payload.getHeader().getCode();
        String message = payload.getHeader().getMessage();
        int succeeded = 1;
        if (code >= 200 && code <= 299) {
            AdQualityLog.logDebug(decodeString((byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 26),
                    "", 9 - (KeyEvent.getMaxKeyCode() >> 16)).intern(),
                    decodeString((byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 108),
                    "",
                    (ViewConfiguration.getTapTimeout() >> 16) + 37).intern(), this.handler.jsonEvents);
        } else {
            if (code == 403) {
                synchronized (this.handler.builder) {
                    for (AdCache.ListenerHolder listenerHolder : EventBuilder.access$30700(this.handler.builder)) {
                        TaskRunner.postToMain(new NotifyListenersTask(listenerHolder));
                    }
                }
            } else {
                AdQualityLog.logWarning(decodeString((byte) (26 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                        "", 9 - (android.os.Process.myTid() >> 22))
                        .intern(),
                        new StringBuilder()
                        .append(decodeString((byte) (Drawable.resolveOpacity(0, 0) + 78),
                        "",
                        51 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern()).append(code)
                        .append(decodeString((byte) (80 - (ViewConfiguration.getFadingEdgeLength() >> 16)), "",
                        1 - Color.red(0)).intern()).append(message).toString());
            }
            succeeded = 0;
        }
        if (succeeded != 0) {
            for (JsonEnvelope record : (List<JsonEnvelope>) this.handler.records) {
                EventBuilder.access$30500(this.handler.builder).remove(record.getUuid());
            }
            TaskRunner.postToMain(new ReportSuccessTask(this, payload));
            return;
        }
        TaskRunner.postToMain(new ReportHttpErrorTask(this, payload, code, message));
    }

    @Override
    public final void onLoadFailed(Payload payload, String str) {
        TaskRunner.postToMain(new ReportFailureTask(this, payload, str));
        int i = seed + 103;
        state = i % 128;
        int i1 = i % 2;
    }

    // Decodes an obfuscated string literal with a grid-based pair cipher.
    private static String decodeString(byte key, String encoded, int length) {
        if (encoded == null || encoded.isEmpty()) return "";
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (Constant.lock) {
            char[] table = alphabet;
            char size = gridSize;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - key);
            }
            if (length > 1) {
                Constant.index = 0;
                while (Constant.index < length) {
                    Constant.first = input[Constant.index];
                    Constant.second = input[Constant.index + 1];
                    if (Constant.first == Constant.second) {
                        output[Constant.index] = (char) (Constant.first - key);
                        output[Constant.index + 1] = (char) (Constant.second - key);
                    } else {
                        Constant.firstRow = Constant.first / size;
                        Constant.firstColumn = Constant.first % size;
                        Constant.secondRow = Constant.second / size;
                        Constant.secondColumn = Constant.second % size;
                        if (Constant.firstColumn == Constant.secondColumn) {
                            Constant.firstRow = (Constant.firstRow + size - 1) % size;
                            Constant.secondRow = (Constant.secondRow + size - 1) % size;
                            int i1 = Constant.firstRow * size + Constant.firstColumn;
                            int i2 = Constant.secondRow * size + Constant.secondColumn;
                            output[Constant.index] = table[i1];
                            output[Constant.index + 1] = table[i2];
                        } else if (Constant.firstRow == Constant.secondRow) {
                            Constant.firstColumn = (Constant.firstColumn + size - 1) % size;
                            Constant.secondColumn = (Constant.secondColumn + size - 1) % size;
                            int i1 = Constant.firstRow * size + Constant.firstColumn;
                            int i2 = Constant.secondRow * size + Constant.secondColumn;
                            output[Constant.index] = table[i1];
                            output[Constant.index + 1] = table[i2];
                        } else {
                            int i1 = Constant.firstRow * size + Constant.secondColumn;
                            int i2 = Constant.secondRow * size + Constant.firstColumn;
                            output[Constant.index] = table[i1];
                            output[Constant.index + 1] = table[i2];
                        }
                    }
                    Constant.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }
}
