/*
 * Handles the server response for one upload started by EventGenerationHandler. A 2xx code logs
 * the sent events, removes each sent record's UUID from the builder's uploading collection and
 * posts a success task. A 403 posts a notify task per forbidden listener, and other codes log a
 * warning. Every non-2xx code then posts an HTTP error task, and a transport failure posts a
 * failure task, so each outcome reaches the caller's callback through TaskRunner.postToMain.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.net.HttpURLConnection;

final class EventSendCallback implements ResponseCallback {
    private static int state;
    private static char gridSize = 6;
    private static int seed = 1;
    private static char[] alphabet = {};
    /**
     * Links this response to its builder, sent records, event array and caller callback; the
     * Report tasks reach the caller's callback through it.
     */
    final EventGenerationHandler handler;

    EventSendCallback(EventGenerationHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onLoaded(ServerResponse payload) {
        int code = payload.getHeader().getCode();
        String message = payload.getHeader().getMessage();
        // Starts as success and is cleared for any code outside 200–299, so the check at the end
        // picks either the success path or the error task.
        int succeeded = 1;
        if (code >= 200 && code <= 299) {
            AdQualityLog.logDebug(decodeString((byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 26),
                    "", 9 - (KeyEvent.getMaxKeyCode() >> 16)).intern(),
                    decodeString((byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 108),
                    "",
                    (ViewConfiguration.getTapTimeout() >> 16) + 37).intern(), this.handler.jsonEvents);
        } else {
            // A 403 is not logged as a warning; each registered forbidden listener gets its own
            // notify task instead.
            if (code == HttpURLConnection.HTTP_FORBIDDEN) {
                // The builder's monitor is held only while the notify tasks are posted; the
                // listeners themselves run later, when each task executes.
                synchronized (this.handler.builder) {
                    for (KeyValueStore.ForbiddenListener listener : EventBuilder.getForbiddenListeners(this.handler.builder)) {
                        TaskRunner.postToMain(new ForbiddenNotifyTask(listener));
                    }
                }
            } else {
                // The warning text is a decoded prefix, then the numeric code, then a one-char
                // decoded separator, then the server message.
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
        // Record UUIDs are removed from the uploading collection only on this success path; the
        // error and failure paths leave them in place.
        if (succeeded != 0) {
            for (JsonEnvelope record : this.handler.records) {
                EventBuilder.getUploading(this.handler.builder).remove(record.getUuid());
            }
            TaskRunner.postToMain(new ReportSuccessTask(this, payload));
            return;
        }
        // Every non-2xx code, 403 included, reaches the caller with both the code and the message.
        TaskRunner.postToMain(new ReportHttpErrorTask(this, payload, code, message));
    }

    @Override
    public final void onLoadFailed(ServerResponse payload, String message) {
        // A transport failure skips all status checks and passes the message straight to the
        // caller.
        TaskRunner.postToMain(new ReportFailureTask(this, payload, message));
        int step = seed + 103;
        state = step % 128;
    }

    // Decodes an obfuscated string literal with a grid-based pair cipher.
    private static String decodeString(byte key, String encoded, int length) {
        // A null or empty input returns an empty string before the lock is taken, so length has no
        // effect in that case.
        if (encoded == null || encoded.isEmpty()) return "";
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (DigraphDecodeState.lock) {
            char[] table = alphabet;
            char size = gridSize;
            char[] output = new char[length];
            // An odd length leaves a last char with no partner, so it is shifted down by key alone
            // and the pair loop covers only the even prefix. For length 7, index 6 is handled here
            // and the pairs cover 0–5.
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - key);
            }
            if (length > 1) {
                DigraphDecodeState.index = 0;
                while (DigraphDecodeState.index < length) {
                    DigraphDecodeState.first = input[DigraphDecodeState.index];
                    DigraphDecodeState.second = input[DigraphDecodeState.index + 1];
                    // Two identical chars are shifted down by key instead of being looked up in
                    // the grid.
                    if (DigraphDecodeState.first == DigraphDecodeState.second) {
                        output[DigraphDecodeState.index] = (char) (DigraphDecodeState.first - key);
                        output[DigraphDecodeState.index + 1] = (char) (DigraphDecodeState.second - key);
                    } else {
                        // Each char is split into a row and a column of a grid that is size wide;
                        // with size 6, char 20 gives row 3, column 2.
                        DigraphDecodeState.firstRow = DigraphDecodeState.first / size;
                        DigraphDecodeState.firstColumn = DigraphDecodeState.first % size;
                        DigraphDecodeState.secondRow = DigraphDecodeState.second / size;
                        DigraphDecodeState.secondColumn = DigraphDecodeState.second % size;
                        // When both chars share a column, each moves up one row with wraparound,
                        // so with size 6 row 0 becomes row 5. When they share a row, each moves
                        // left one column in the same way.
                        if (DigraphDecodeState.firstColumn == DigraphDecodeState.secondColumn) {
                            DigraphDecodeState.firstRow = (DigraphDecodeState.firstRow + size - 1) % size;
                            DigraphDecodeState.secondRow = (DigraphDecodeState.secondRow + size - 1) % size;
                            int firstIndex = DigraphDecodeState.firstRow * size + DigraphDecodeState.firstColumn;
                            int secondIndex = DigraphDecodeState.secondRow * size + DigraphDecodeState.secondColumn;
                            output[DigraphDecodeState.index] = table[firstIndex];
                            output[DigraphDecodeState.index + 1] = table[secondIndex];
                        } else if (DigraphDecodeState.firstRow == DigraphDecodeState.secondRow) {
                            DigraphDecodeState.firstColumn = (DigraphDecodeState.firstColumn + size - 1) % size;
                            DigraphDecodeState.secondColumn = (DigraphDecodeState.secondColumn + size - 1) % size;
                            int firstIndex = DigraphDecodeState.firstRow * size + DigraphDecodeState.firstColumn;
                            int secondIndex = DigraphDecodeState.secondRow * size + DigraphDecodeState.secondColumn;
                            output[DigraphDecodeState.index] = table[firstIndex];
                            output[DigraphDecodeState.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = DigraphDecodeState.firstRow * size + DigraphDecodeState.secondColumn;
                            int secondIndex = DigraphDecodeState.secondRow * size + DigraphDecodeState.firstColumn;
                            output[DigraphDecodeState.index] = table[firstIndex];
                            output[DigraphDecodeState.index + 1] = table[secondIndex];
                        }
                    }
                    DigraphDecodeState.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }
}
