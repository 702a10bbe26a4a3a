/*
 * Parses one handler entry from JSON into two flags and a function name at construction; they stay
 * unchanged afterwards. The JSON keys are not held as plain text: each comes from decode, which
 * rebuilds a string from a static table while holding KeyedDecoderState.lock. It needs the lock
 * because it works through that class's shared static fields. The getters touch only the two
 * static flow counters besides their own field.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

// A network's setting for one event (NetworkConfig.getSettings): the script function that handles it and
// whether it runs in the immediate pass (sync) or, deferred, on the worker thread (CallContext.dispatchEvent).
public final class EventHandlerSetting {

    /**
     * Counters stepped modulo 128 by the getters; they are static, so every instance advances the
     * same pair.
     */
    private static int flowState = 1;
    private static int flowCounter = 0;
    private boolean onWorker;
    private boolean sync;
    private String functionName;

    /**
     * A missing key leaves a flag false, because optBoolean falls back to false; each decoded key
     * is interned before the lookup.
     */
    public EventHandlerSetting(JSONObject jsonobject) {
        byte b = (byte) (Color.rgb(0, 0, 0) + 16777096);
        short s = (short) (TextUtils.lastIndexOf("", '0', 0, 0) - 47);
        long uptimeMillis = SystemClock.uptimeMillis();
        float maxVolume = AudioTrack.getMaxVolume();
        this.sync = jsonobject.optBoolean(decode(b, s, 809833104 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 104,
                Gravity.getAbsoluteGravity(0, 0) - 1358550941).intern());
        this.onWorker = jsonobject.optBoolean(decode((byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) - 118),
                (short) ((ViewConfiguration.getScrollDefaultDelay() >> 16) - 54),
                View.MeasureSpec.getMode(0) + 809833091, (ViewConfiguration.getLongPressTimeout() >> 16) - 104,
                -1358550932 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern());
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The script function name, read with optString and pooled through StringPool.intern.
        this.functionName = StringPool.intern(jsonobject.optString(decode((byte) (108
                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                (short) (2 - TextUtils.getTrimmedLength("")), (ViewConfiguration.getEdgeSlop() >> 16) + 809833103,
                -107 - (ViewConfiguration.getEdgeSlop() >> 16), MotionEvent.axisFromString("") - 1358550923).intern()));
    }

    /**
     * Adds 109 to flowCounter, stores the sum modulo 128 in flowState and returns the field on the
     * odd branch; from flowCounter 0 the step is 109, so sync is returned and flowCounter becomes
     * (109 + 35) % 128 = 16.
     */
    public final boolean isSync() {
        int step = flowCounter + 109;
        int next = step % 128;
        flowState = next;
        if (step % 2 != 0) {
            boolean value = sync;
            next += 35;
            flowCounter = next % 128;
            return value;
        } else {
            throw null;
        }
    }

    /**
     * Same stepping with 9 instead of 109, and unlike isSync it writes only flowState and leaves
     * flowCounter as it was.
     */
    public final boolean isOnWorker() {
        int step = flowCounter + 9;
        flowState = step % 128;
        if (!(step % 2 == 0)) {
            return this.onWorker;
        } else {
            super.hashCode();
            throw null;
        }
    }

    /**
     * Steps by 109 like isSync but writes only flowState, not flowCounter.
     */
    public final String getFunctionName() {
        int step = flowCounter + 109;
        flowState = step % 128;
        int parity = step % 2;
        if (parity != 0) {
            return this.functionName;
        } else {
            super.hashCode();
            throw null;
        }
    }

    /**
     * Static inputs of decode: indexOffset shifts table positions, lengthOffset shifts the passed
     * length and charOffset shifts the first character.
     */
    private static int indexOffset = 1358550941;
    private static short[] encodedShorts;
    private static int lengthOffset = 113;
    private static int charOffset = -809832994;
    private static byte[] encodedBytes = {};

    private static String decode(byte b, short s, int j, int k, int stringIndex) {
        // With no table data there is nothing to read, so it returns before taking the lock.
        if (encodedBytes.length == 0) return "";
        String str;
        synchronized (KeyedDecoderState.lock) {
            StringBuilder concater = new StringBuilder();
            int base = lengthOffset;
            int length = k + base;
            int fromTable;
            // A computed length of -1 (k equal to -lengthOffset - 1) means the real length is
            // stored in the table slot at indexOffset + stringIndex instead.
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    length = (byte) (bytes[indexOffset + stringIndex] + base);
                } else {
                    length = (short) (encodedShorts[indexOffset + stringIndex] + base);
                }
            }
            if (length > 0) {
                // The remaining length-1 characters are read from the highest slot down; when the
                // length came from the table the run starts one slot later, past the length slot.
                KeyedDecoderState.position = stringIndex + length - 2 + indexOffset + (fromTable != 0 ? 1 : 0);
                KeyedDecoderState.key = b;
                // The first character comes from j alone, so a length of 1 reads no table data.
                KeyedDecoderState.current = (char) (j + charOffset);
                concater.append(KeyedDecoderState.current);
                KeyedDecoderState.previous = KeyedDecoderState.current;
                KeyedDecoderState.count = 1;
                while (KeyedDecoderState.count < length) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        byte value = bytes[KeyedDecoderState.position--];
                        // Each next character is the previous one plus (table value + s) XOR key,
                        // so a change in one slot shifts every character after it.
                        KeyedDecoderState.current = (char) (KeyedDecoderState.previous + ((byte) (value + s) ^ KeyedDecoderState.key));
                    } else {
                        short value = encodedShorts[KeyedDecoderState.position--];
                        KeyedDecoderState.current = (char) (KeyedDecoderState.previous + ((short) (value + s) ^ KeyedDecoderState.key));
                    }
                    concater.append(KeyedDecoderState.current);
                    KeyedDecoderState.previous = KeyedDecoderState.current;
                    KeyedDecoderState.count++;
                }
            }
            str = concater.toString();
        }
        return str;
    }
}
