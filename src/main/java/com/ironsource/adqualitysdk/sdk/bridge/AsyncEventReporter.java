package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Asynchronous event reporting.</p>
 */
public final class AsyncEventReporter extends DeviceInfoBuilder {

    /**
     * Interface definition for a callback to be invoked when an event JSON is ready and delivered.
     */
    public interface EventListener {
        /**
         * Called when the event JSON is ready.
         *
         * @param payload The delivered event JSON.
         */
        void onEventGenerated(JSONObject payload);
    }

    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static char charKey = '\ub7ce';
    private static int intKey;
    private static long longKey;
    private static int keyShift = 4;
    private static char[] keyTable = {};

    private int mode;
    private Handler handler;
    private String name;

    int nameMatchCount;
    int eventIndex;

    static int seq = 0x01;

    AsyncEventReporter(Context context, PayloadIdentity identity, int mode, String eventName) {
        super(context, identity);
        this.mode = mode;
        this.nameMatchCount = 0x00;
        this.eventIndex = 0x00000001;
        this.name = eventName;
        HandlerThread thread = new HandlerThread(decodeString(
                        -2065669787 - AndroidCharacter.getMirror('0'),
                        (char) (ViewConfiguration.getEdgeSlop() >> 16), "\u0000\u0000\u0000\u0000",
                        "", ""
                )
                .intern());
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    static int lastIndex;

    /**
     * Returns {@link #nameMatchCount}, or 1 while it is still 0.
     */
    private int resolveCounter() {
        int next = lastIndex + 3;
        int updated = next % 128;
        seq = updated;
        if ((next % 2 == 0 ? 17 : 41) == 41) {
            int value = nameMatchCount;
            if (value == 0) {
                updated += 3;
                lastIndex = updated % 128;
                value = 1;
            }
            return value;
        }
        throw null;
    }

    /**
     * <p>Builds the event on the handler thread and passes the result to the listener.</p>
     *
     * @param name   Event name.
     * @param data   Event data, JSON object to take event payload from.
     * @param extras JSON object with additional values to attach to the event, may be {@code null}.
     * @param isSecured Flag passed on to {@link #buildPayload(JSONObject, boolean, boolean, boolean)}.
     * @param listener  EventListener object to be used for event delivery with callback function.
     */
    public final synchronized void postEvent(String name, JSONObject data, JSONObject extras, boolean isSecured,
                                             EventListener listener) {
        handler.post(new EventPostTask(this, name, data, extras, isSecured, listener));
        int next = seq + 41;
        lastIndex = next % 128;
        if ((next % 2 != 0 ? 57 : 49) != 57) {
            return;
        }
        int unreachable = 94 / 0;
    }

    /**
     * <p>Builds an event holding the given array on the handler thread and passes it to the listener.</p>
     *
     * @param array JSON array, containing event data.
     * @param isSecured Flag passed on to {@link #buildPayload(JSONObject, boolean, boolean, boolean)}.
     * @param listener  EventListener object to be used for event delivery with callback function.
     */
    public final void postEvents(JSONArray array, boolean isSecured, EventListener listener) {
        handler.post(new ArrayEventPostTask(this, isSecured, array, listener));
        int next = seq + 109;
        lastIndex = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        throw null;
    }

    @Override
    public final JSONObject buildPayload(JSONObject data, boolean isSecured, boolean isSecKeys, boolean withSecureInfo) throws JSONException {
        long calTime;
        long elTime;
        synchronized (this) {
            calTime = SdkUtils.getCalendarTimeMillis();
            elTime = SdkUtils.getElapsedMillis();
        }

        JSONObject payload = super.buildPayload(data, isSecured, isSecKeys, withSecureInfo);
        try {
            long updTime = payload.optLong(EventKeys.EVENT_TIME);
            payload.remove(EventKeys.EVENT_TIME);
            if (updTime != 0L) {
                // A stored event time replaces the current one; the current times are kept under their own keys
                long shiftedElTime = elTime - (calTime - updTime);
                payload.put(decodeString(
                                        Color.blue(0) + 1754791953,
                                        (char) (15667 - View.MeasureSpec.getSize(0)), "\u0000\u0000\u0000\u0000",
                                        "", ""
                                )
                                .intern(),
                        calTime
                );
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                payload.put(decodeString(
                                        -324365268 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                        (char) (60535 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                        "\u0000\u0000\u0000\u0000",
                                        "", ""
                                )
                                .intern(),
                        elTime
                );
                calTime = updTime;
                elTime = shiftedElTime;
            }
            int timeSalt = -461735604 - (android.os.Process.myPid() >> 22);
            float minVolume = AudioTrack.getMinVolume();
            payload.put(decodeString(
                                    timeSalt,
                                    (char) (11569 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                    "\u0000\u0000\u0000\u0000",
                                    "", ""
                            )
                            .intern(),
                    calTime
            );
            int elapsedSalt = ExpandableListView.getPackedPositionChild(0L) + 1;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            payload.put(decodeString(
                                    elapsedSalt,
                                    (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 27458),
                                    "\u0000\u0000\u0000\u0000",
                                    "", ""
                            )
                            .intern(),
                    elTime
            );
            payload.put(decodeKeyedString(127
                                    - ExpandableListView.getPackedPositionType(0L), null, null, "")
                            .intern(),
                    name
            );
            payload.put(decodeKeyedString(127
                                    - KeyEvent.keyCodeFromString(""),
                                    null, null, ""
                            )
                            .intern(),
                    mode
            );
            payload.put(decodeString(
                                    TextUtils.lastIndexOf("", '0', 0) + 1277905804,
                                    (char) (2631 - Color.alpha(0)), "\u0000\u0000\u0000\u0000",
                                    "", ""
                            )
                            .intern(),
                    resolveCounter()
            );
            if (isSecKeys) {
                addTouchMetrics(payload);
            }
        } catch (JSONException e) {
            AdQualityLog.logError(decodeString(-2065669835 - TextUtils.getCapsMode("", 0, 0),
                            (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "\u0000\u0000\u0000\u0000",
                            "", ""
                    )
                            .intern(),
                    decodeKeyedString((ViewConfiguration.getWindowTouchSlop() >> 8)
                            + 127, null, null, "")
                            .intern(), e);
        }
        return payload;
    }

    private synchronized void addTouchMetrics(JSONObject payload) {
        int start = lastIndex + 113;
        seq = start % 128;
        TouchTracker touchTracker = TouchTracker.getInstance();
        TimeRange touchRange = touchTracker.getTimeRange();
        JSONObject metrics = JsonHelper.createMetrics(
                touchRange.getStartIndex(),
                touchRange.getEndIndex(),
                touchRange.getStartTime(),
                touchRange.getEndTime()
        );
        try {
            payload.put(decodeString(
                                    View.MeasureSpec.getMode(0x00) - 2103300070,
                                    (char) View.combineMeasuredStates(0x00, 0x00), "\u0000\u0000\u0000\u0000",
                                    "", ""
                            )
                            .intern(),
                    metrics
            );
        } catch (JSONException e) {
            float complexValue = TypedValue.complexToFloat(0x00);
            AdQualityLog.logError(decodeString(
                                    -2065669835 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1),
                                    (char) Color.blue(0x00), "\u0000\u0000\u0000\u0000",
                                    "", ""
                            )
                            .intern(),
                    decodeString(
                                    ViewConfiguration.getKeyRepeatTimeout()
                                            >> 16,
                                    (char) (11361 - (android.os.Process.getThreadPriority(0x00) + 20 >> 6)),
                                    "\u0000\u0000\u0000\u0000",
                                    "", ""
                            )
                            .intern(),
                    e
            );
            return;
        }
        int next = seq + 35;
        lastIndex = next % 128;
        if ((next % 2 == 0 ? 70 : 2) == 70) {
            return;
        }
        throw null;
    }

    private static String decodeString(int salt, char key, String state, String keyState, String data) {
        if (data == null || data.isEmpty()) return "";
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] keyChars = keyState != null ? keyState.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        String result;
        synchronized (DecodeState.lock) {
            char[] keyCopy = keyChars.clone();
            char[] stateCopy = stateChars.clone();
            keyCopy[0] = (char) (key ^ keyCopy[0]);
            stateCopy[2] += (char) salt;
            int length = dataChars.length;
            char[] output = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                int stateIndex = (DecodeState.index + 2) % 4;
                int keyIndex = (DecodeState.index + 3) % 4;
                DecodeState.lastChar = (char) ((keyCopy[DecodeState.index % 4] * 32718 + stateCopy[stateIndex]) % 65535);
                stateCopy[keyIndex] = (char) ((keyCopy[keyIndex] * 32718 + stateCopy[stateIndex]) / 65535);
                keyCopy[keyIndex] = DecodeState.lastChar;
                int position = DecodeState.index;
                char encoded = dataChars[DecodeState.index];
                output[position] = (char) (int) (keyCopy[keyIndex] ^ encoded ^ longKey ^ intKey ^ charKey);
                DecodeState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    /**
     * <p>Decodes a string by taking the given bytes, chars or ints in reverse order and mapping each of them through
     * the key table.</p>
     *
     * @return Decoded string.
     */
    private static String decodeKeyedString(int beta, int[] encVals, String source, String gamma) {
        if (gamma == null || gamma.isEmpty()) return "";
        try {
            byte[] srcBts = gamma != null ? gamma.getBytes("") : null;
            char[] chars = source != null ? source.toCharArray() : null;
            String result;
            synchronized (DecodeBuffer.lock) {
                char[] table = keyTable;
                int shift = keyShift;
                if (useBytes) {
                    char[] encoded = new char[DecodeBuffer.length = srcBts.length];
                    DecodeBuffer.index = 0;
                    while (DecodeBuffer.index < DecodeBuffer.length) {
                        encoded[DecodeBuffer.index] =
                                (char) (table[srcBts[DecodeBuffer.length - 1 - DecodeBuffer.index] + beta] - shift);
                        DecodeBuffer.index++;
                    }
                    return new String(encoded);
                }
                if (useChars) {
                    char[] encoded = new char[DecodeBuffer.length = chars.length];
                    DecodeBuffer.index = 0;
                    while (DecodeBuffer.index < DecodeBuffer.length) {
                        encoded[DecodeBuffer.index] =
                                (char) (table[chars[DecodeBuffer.length - 1 - DecodeBuffer.index] - beta] - shift);
                        DecodeBuffer.index++;
                    }
                    return new String(encoded);
                }
                char[] encoded = new char[DecodeBuffer.length = encVals.length];
                DecodeBuffer.index = 0;
                while (DecodeBuffer.index < DecodeBuffer.length) {
                    encoded[DecodeBuffer.index] =
                            (char) (table[encVals[DecodeBuffer.length - 1 - DecodeBuffer.index] - beta] - shift);
                    DecodeBuffer.index++;
                }
                result = new String(encoded);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
