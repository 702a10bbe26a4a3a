/*
 * Delivers ad-quality events to a listener, to registered interceptors and to an EventBuilder.
 * notifyAdDisplayed and notifyAdClosed read the ad unit id and ad type from a JSON event and call
 * the listener directly. Each dispatchEvent method computes an event name and hands it to
 * postEvent, which queues work on the Handler; on that thread, interceptors may add data, the ad
 * unit ids are moved into a side object, and the event is reported. trackEvent runs on the
 * caller's thread and filters repeats through sentKeys, applies a sampling rate, and then runs
 * interceptors and reports the built event. The static counters sequenceIndex and stateCounter are
 * shared by every method and updated modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventDispatcher {
    /**
     * Set through setListener and read without locking; while it is null, displayed and closed
     * notifications are dropped.
     */
    private ISAdQualityAdListener listener;
    /**
     * Registered interceptors. The loop in notifyCallbacksInternal walks a copy, so an interceptor
     * that registers another one does not disturb the loop in progress.
     */
    private Set<EventInterceptor> callbacks = new HashSet<>();
    /**
     * Holds the dedup keys built in trackEvent, guarded by the set's own monitor. Keys are added
     * but are not removed anywhere in this class.
     */
    private Set<String> sentKeys = new HashSet<>();
    private EventBuilder eventBuilder;
    /**
     * Every postEvent runs its work on this handler's thread, so interceptors and reporting happen
     * after the dispatch call returns.
     */
    private Handler handler;

    public AdEventDispatcher(Handler handler, EventBuilder eventBuilder) {
        this.eventBuilder = eventBuilder;
        this.handler = handler;
    }

    /**
     * Replaces the listener for all later notifications. Passing null turns notifications off.
     */
    public final void setListener(ISAdQualityAdListener listener) {
        int step = sequenceIndex;
        int next = step + 71;
        stateCounter = next % 128;
        this.listener = listener;
        int after = step + 9;
        stateCounter = after % 128;
        if (after % 2 == 0) {
            return;
        }
        try {
            ((AdEventDispatcher) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void notifyAdDisplayed(JSONObject eventData) {
        // optInt returns 0 when the key is missing or not numeric, so ISAdQualityAdType.fromInt
        // then receives 0.
        int adTypeInt = eventData.optInt(EventKeys.AD_TYPE);
        // Reads the field once so that the null check and the call use the same reference even if
        // setListener runs on another thread.
        ISAdQualityAdListener current = listener;
        if (current != null) {
            int next = sequenceIndex + 87;
            stateCounter = next % 128;
            if (next % 2 != 0) {
                current.adDisplayed(eventData.optString(EventKeys.AD_UNIT_ID), ISAdQualityAdType.fromInt(adTypeInt));
                try {
                    ((AdEventDispatcher) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // optString returns an empty string when the ad unit id is missing, so the listener
            // gets "" rather than null.
            current.adDisplayed(eventData.optString(EventKeys.AD_UNIT_ID), ISAdQualityAdType.fromInt(adTypeInt));
            int after = sequenceIndex + 53;
            stateCounter = after % 128;
        }
    }

    public final void notifyAdClosed(JSONObject eventData) {
        int next = sequenceIndex + 41;
        int state = next % 128;
        stateCounter = state;
        if (next % 2 == 0) {
            if (listener == null) {
                return;
            }
        } else {
            ISAdQualityAdListener current = listener;
            boolean missing;
            try {
                int trap = 73 / 0;
                missing = current == null;
            } catch (Throwable e) {
                throw e;
            }
            if (missing) {
                return;
            }
        }
        state += 33;
        sequenceIndex = state % 128;
        // As in notifyAdDisplayed, a missing id arrives as "" and a missing ad type arrives as 0
        // before it is converted.
        listener.adClosed(eventData.optString(EventKeys.AD_UNIT_ID), ISAdQualityAdType.fromInt(eventData.optInt(EventKeys.AD_TYPE)));
    }

    /**
     * The dispatchEvent methods differ only in the event name they compute. The same JSONObject is
     * later changed on the handler thread: interceptor results are merged into it and the ad unit
     * ids are removed. Callers should not reuse it after dispatching.
     */
    public final void dispatchEventA(JSONObject data) {
        int next = stateCounter + 29;
        sequenceIndex = next % 128;
        postEvent(decryptString("",
                ViewConfiguration.getMaximumFlingVelocity() >> 16).intern(), data);
        int after = stateCounter + 81;
        sequenceIndex = after % 128;
        if (after % 2 != 0) {
            return;
        }
        try {
            int trap = 27 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void dispatchEventB(JSONObject data) {
        int next = stateCounter + 101;
        sequenceIndex = next % 128;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The name is built by decodeReversedString from a rotation amount, a length, a reverse
        // flag and a character offset, all derived from platform values.
        postEvent(decodeReversedString(4 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                11 - (ViewConfiguration.getKeyRepeatDelay() >> 16), false,
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 159, "")
                .intern(), data);
        int after = stateCounter + 79;
        sequenceIndex = after % 128;
        if (after % 2 != 0) {
            return;
        }
        try {
            ((AdEventDispatcher) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void dispatchEventC(JSONObject data) {
        int next = sequenceIndex + 43;
        stateCounter = next % 128;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        postEvent(decryptString("",
                packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1).intern(), data);
        int after = sequenceIndex + 11;
        stateCounter = after % 128;
        if (after % 2 == 0) {
            return;
        }
        try {
            ((AdEventDispatcher) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void dispatchEventD(JSONObject data) {
        int next = stateCounter + 93;
        sequenceIndex = next % 128;
        // The parity of the counter decides which shift is applied to the fading edge length that
        // is passed as the second argument.
        postEvent(decryptString("",
                next % 2 == 0 ? ViewConfiguration.getFadingEdgeLength() >> 20
                        : ViewConfiguration.getFadingEdgeLength() >> 16).intern(), data);
        int after = sequenceIndex + 107;
        stateCounter = after % 128;
    }

    public final void dispatchEventE(JSONObject data) {
        int next = stateCounter + 93;
        sequenceIndex = next % 128;
        boolean even = next % 2 == 0;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The counter's parity selects one of two complete parameter sets for decoding the name.
        postEvent((even
                ? decodeReversedString(78 >>> (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                        Color.blue(1) * 30, false, 10778 >>> TextUtils.lastIndexOf("", '{', 1),
                        "")
                : decodeReversedString(12 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                        11 - Color.blue(0), true, 158 - TextUtils.lastIndexOf("", '0', 0),
                        "")).intern(), data);
        int after = stateCounter + 71;
        sequenceIndex = after % 128;
    }

    public final void dispatchEventF(JSONObject data) {
        int next = stateCounter + 103;
        sequenceIndex = next % 128;
        postEvent(decryptString("",
                TextUtils.getCapsMode("", 0, 0)).intern(), data);
        int after = sequenceIndex + 41;
        stateCounter = after % 128;
        if (after % 2 == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void dispatchEventG(JSONObject data) {
        int next = stateCounter + 75;
        sequenceIndex = next % 128;
        // As in dispatchEventE, the parity of the counter picks between two sets of decode
        // parameters for the name.
        postEvent((next % 2 == 0
                ? decodeReversedString(5 % (ViewConfiguration.getJumpTapTimeout() + 17), 46 / Color.alpha(1), true,
                        7051 - View.getDefaultSize(0, 1), "")
                : decodeReversedString(2 - (ViewConfiguration.getJumpTapTimeout() >> 16), 13 - Color.alpha(0), true,
                        159 - View.getDefaultSize(0, 0), ""))
                .intern(), data);
        int after = sequenceIndex + 65;
        stateCounter = after % 128;
        if (after % 2 == 0) {
            return;
        }
        try {
            ((AdEventDispatcher) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns as soon as the task is queued. name and data are captured by reference, and the work
     * runs later on the handler's thread.
     */
    public final void postEvent(final String name, final JSONObject data) {
        handler.post(new Task() {
            @Override public final void execute() {
                // Runs on the handler's thread, so the interceptors and eventBuilder.report are
                // called there and not on the dispatching thread.
                notifyCallbacks(name, data);
            }
        });
        int next = sequenceIndex + 1;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private void notifyCallbacks(String name, JSONObject data) {
        // Interceptors run first, so they still see the ad unit ids in data before those ids are
        // moved out below.
        notifyCallbacksInternal(name, data);

        // The ad unit identifiers are moved out of the event data into a separate object
        JSONObject additionalInfo = new JSONObject();
        try {
            // JSONObject.remove returns the removed value, or null when the key is absent, and put
            // with a null value stores nothing. For example, data {AD_UNIT_ID:"u", x:1} becomes
            // {x:1}, and additionalInfo becomes {AD_UNIT_ID:"u"}.
            additionalInfo.put(EventKeys.AD_UNIT_ID, data.remove(EventKeys.AD_UNIT_ID));
            additionalInfo.put(EventKeys.MEDIATION_AD_UNIT_ID, data.remove(EventKeys.MEDIATION_AD_UNIT_ID));
        } catch (JSONException e) {
            // The event is still reported when put fails. additionalInfo may then be only partly
            // filled, and data may already have lost the id.
            eventBuilder.report(name, data, additionalInfo);
            return;
        }
        int next = stateCounter + 13;
        sequenceIndex = next % 128;
        eventBuilder.report(name, data, additionalInfo);
    }

    /**
     * Delegates to trackEvent with no extra params and with dedup bypass turned off. Both branches
     * make the same call.
     */
    public final void reportEvent(String eventType, String mediationAdUnitId, String adUnit,
                                  String network) {
        int next = sequenceIndex + 59;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            trackEvent(eventType, mediationAdUnitId, adUnit, network, null, false);
        } else {
            trackEvent(eventType, mediationAdUnitId, adUnit, network, null, false);
        }
    }

    /**
     * The dedup check runs under the sentKeys lock. Sampling, building the event, running
     * interceptors and reporting all run outside the lock and on the caller's thread.
     */
    public final void trackEvent(String eventType, String mediationAdUnitId, String adUnit,
                                 String network, JSONObject params, boolean byPassTrackingBlock) {
        synchronized (sentKeys) {
            // The key joins adUnit, a decoded separator and mediationAdUnitId, for example
            // "b1"+sep+"m1". Because of string concatenation, a null part becomes the text "null".
            String key = adUnit
                    + decodeReversedString((android.os.Process.myTid() >> 22) + 1,
                    (ViewConfiguration.getScrollBarSize() >> 8) + 1,
                    false,
                    111 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    "")
                            .intern()
                    + mediationAdUnitId;
            // Traced case by case. A new key always goes on. A seen key with byPassTrackingBlock
            // true goes on. A seen key without the bypass stops here only when isTrackingAllowed()
            // is false, and otherwise goes on.
            if (sentKeys.contains(key) && !byPassTrackingBlock) {
                if (!ConfigManager.getInstance().isTrackingAllowed()) {
                    return;
                }
            }
            // Adding a key that is already present leaves the set unchanged.
            sentKeys.add(key);
        }

        // Math.random()*100 lies in [0,100). A rate of 100 always passes, a rate of 25 passes
        // about one call in four, and a rate of 0 or below never passes.
        if (Math.random() * 100.0 < getSamplingRate()) {
            JSONObject event = EventBuilder.buildEvent(eventType, mediationAdUnitId, adUnit,
                    network, params);
            // Unlike postEvent's path, this runs synchronously. The ad unit ids stay in the event,
            // and report receives null as additionalInfo.
            notifyCallbacksInternal(decryptString("",
                    ViewConfiguration.getKeyRepeatDelay() >> 16).intern(), event);
            eventBuilder.report(decryptString("",
                    ExpandableListView.getPackedPositionGroup(0L)).intern(), event, null);
        } else {
            // Events that fail sampling are only logged at debug level and are not reported.
            AdQualityLog.logDebug(decryptString("",
                    ViewConfiguration.getLongPressTimeout() >> 16).intern(),
                    decodeReversedString(10 - Color.alpha(0), 49 - View.MeasureSpec.getSize(0), false,
                            Color.argb(0, 0, 0, 0) + 148, "").intern());
        }
    }

    /**
     * The callbacks field is a HashSet, so registering an interceptor that is equal to one already
     * present has no effect.
     */
    public final void addCallback(EventInterceptor callback) {
        int next = sequenceIndex + 115;
        stateCounter = next % 128;
        if (next % 2 == 0) {
            callbacks.add(callback);
            int after = sequenceIndex + 35;
            stateCounter = after % 128;
            return;
        }
        callbacks.add(callback);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Every interceptor receives the same data object, so each one sees whatever earlier
     * interceptors in the copy's iteration order merged in.
     */
    private void notifyCallbacksInternal(String name, JSONObject data) {
        for (final EventInterceptor interceptor : new HashSet<>(callbacks)) {
            final JSONObject params = interceptor.handle(name, data);
            // A null result means this interceptor adds nothing, and the loop moves to the next
            // one.
            if (params == null) {
                continue;
            }
            int next = sequenceIndex + 13;
            stateCounter = next % 128;
            boolean odd = next % 2 != 0;
            // The interceptor's result is combined with data through JsonHelper.mergeInto, which
            // changes the object that later interceptors and the report receive.
            JsonHelper.mergeInto(data, params);
            if (!odd) {
                int after = stateCounter + 29;
                sequenceIndex = after % 128;
                continue;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = stateCounter + 53;
        sequenceIndex = next % 128;
    }

    /**
     * Returns 100.0 when ConfigManager says to report all events, which makes the sampling test in
     * trackEvent always pass. Otherwise it returns the configured rate value.
     */
    private static double getSamplingRate() {
        int next = stateCounter + 45;
        sequenceIndex = next % 128;
        if (!ConfigManager.getInstance().shouldReportAllEvents()) {
            int after = stateCounter + 23;
            sequenceIndex = after % 128;
            final ConfigManager configManager = ConfigManager.getInstance();
            if (after % 2 != 0) {
                return configManager.getSamplingRateValue();
            }
            configManager.getSamplingRateValue();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = sequenceIndex + 97;
        stateCounter = after % 128;
        if (after % 2 != 0) {
            try {
                int trap = 45 / 0;
                return 100.0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return 100.0;
    }

    /**
     * The 64-bit key that decryptString mixes into every character position. It is shared by all
     * calls.
     */
    private static long decryptKey = -7339773012177252246L;
    // Counters driving the inserted control-flow checks
    private static int sequenceIndex = 1;
    /**
     * Together with sequenceIndex, this counter is advanced modulo 128 by most methods, and its
     * parity selects which branch runs.
     */
    private static int stateCounter;
    /**
     * Subtracted from every character in decodeReversedString after additionalParam is added.
     */
    private static int shiftOffset = 53;

    // Decodes an obfuscated string by XOR with the key
    private static String decryptString(String s, int i) {
        // Null or empty input returns an empty string before any shared state is touched.
        if (s == null || s.isEmpty()) return "";
        char[] c = (char[]) (s != null ? s.toCharArray() : s);
        String idx;

        // CharShuffler's position and offset are static, so the lock keeps concurrent calls from
        // overwriting each other's loop state.
        synchronized (CharShuffler.lock) {
            char[] copy = CharShuffler.shuffleChars(decryptKey, c, i);

            CharShuffler.position = 4;
            while (CharShuffler.position < copy.length) {
                CharShuffler.offset = CharShuffler.position - 4;
                // From index 4 on, each character is XORed with one of the first four characters
                // (position % 4) and with (position-4)*decryptKey. The cast keeps only the low 16
                // bits of that long product.
                copy[CharShuffler.position] = (char) (copy[CharShuffler.position] ^ copy[CharShuffler.position % 4] ^ CharShuffler.offset * AdEventDispatcher.decryptKey);
                CharShuffler.position++;
            }

            // The first four characters serve only as the mixing block and are left out of the
            // result.
            idx = new String(copy, 4, copy.length - 4);
        }
        return idx;
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters
    private static String decodeReversedString(int scale, int dataLength, boolean reverse, int additionalParam, String encoded) {
        // Empty or null input returns "" at once. Otherwise encoded must hold at least dataLength
        // characters, because the loop below reads that many.
        if (encoded == null || encoded.isEmpty()) return "";
        char[] charArray = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String combined;

        // ArrayDecodeState keeps its loop fields in statics, so the whole decode is done under its
        // lock.
        synchronized (ArrayDecodeState.lock) {
            char[] decodedArray = new char[dataLength];
            ArrayDecodeState.index = 0;

            while (ArrayDecodeState.index < dataLength) {
                ArrayDecodeState.current = charArray[ArrayDecodeState.index];
                // Each character becomes current + additionalParam - shiftOffset, kept within 16
                // bits by the char cast. For example, with additionalParam 60 and shiftOffset 53,
                // 'a' becomes 'h'.
                decodedArray[ArrayDecodeState.index] = (char) (ArrayDecodeState.current + additionalParam);
                decodedArray[ArrayDecodeState.index] -= shiftOffset;
                ArrayDecodeState.index++;
            }

            // Rotate left by the given amount, then optionally reverse
            if (scale > 0) {
                ArrayDecodeState.shift = scale;
                char[] buffer = new char[dataLength];
                System.arraycopy(decodedArray, 0, buffer, 0, dataLength);
                // The first scale characters go to the tail and the rest move to the front, which
                // rotates left. For example, "abc" with scale 1 becomes "bca". This needs scale to
                // be no more than dataLength.
                System.arraycopy(buffer, 0, decodedArray, dataLength - ArrayDecodeState.shift, ArrayDecodeState.shift);
                System.arraycopy(buffer, ArrayDecodeState.shift, decodedArray, 0, dataLength - ArrayDecodeState.shift);
            }

            // Reversing happens after the rotation, so "bca" becomes "acb".
            if (reverse) {
                char[] temp = new char[dataLength];
                ArrayDecodeState.index = 0;
                while (ArrayDecodeState.index < dataLength) {
                    temp[ArrayDecodeState.index] = decodedArray[dataLength - ArrayDecodeState.index - 1];
                    ArrayDecodeState.index++;
                }
                decodedArray = temp;
            }
            combined = new String(decodedArray);
        }

        return combined;
    }

    /**
     * Calls Object.hashCode directly, skipping any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
