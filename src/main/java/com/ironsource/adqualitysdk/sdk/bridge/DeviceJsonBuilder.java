/*
 * Builds a JSONObject of install and device facts. It reads the first-install and last-update
 * times for the context's package from the AppContextProvider and adds each one only when it is
 * positive. It then adds flags for the secured state and for a hidden identity, and always tries
 * to add the device id. Every key comes from decodeString. A JSONException is logged and the
 * entries made before it are kept. The base and extra parameters from DeviceParams are then passed
 * to JsonHelper.mergeInto, and the object is returned.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceJsonBuilder {
    // Control-flow counters
    private static int flowState;
    /**
     * Starts at 1 and is never reassigned in this class, so every `flow` value below is fixed. For
     * example, 1 + 5 gives 6.
     */
    private static int flowCounter = 1;
    /**
     * Subtracted from every char in decodeString, after that char's offset has been added.
     */
    private static int charShift = 12;

    public static JSONObject buildDeviceInfo(
            String deviceId,
            DeviceParams deviceParams,
            AppContextProvider appContextProvider,
            Context context,
            boolean isSecured,
            PayloadIdentity identity) {
        JSONObject deviceInfo = new JSONObject();
        // Both timestamps are keyed by this context's own package name.
        long firstInstallTime = appContextProvider.getFirstInstallTime(context.getPackageName());
        long lastUpdateTime = appContextProvider.getLastUpdateTime(context.getPackageName());
        try {
            // A time of zero or below is treated as unknown, and no entry is written for it.
            if (firstInstallTime > 0) {
                float length = PointF.length(0.0F, 0.0F);
                // The length of (0, 0) is 0, so its sign is 0 and rotation comes out as 1.
                int rotation = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1;
                int keyLength = KeyEvent.keyCodeFromString("") + 3;
                long uptimeMillis = SystemClock.uptimeMillis();
                deviceInfo.put(decodeString(rotation, keyLength, false,
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 118, "").intern(), firstInstallTime);
            }
            if (lastUpdateTime > 0) {
                int flow = flowCounter + 105;
                // Only updates the shared counter, which the modulo keeps in 0..127. It has no
                // effect on the entry that is written.
                flowState = flow % 128;
                deviceInfo.put(decodeString((android.os.Process.myTid() >> 22) + 3, TextUtils.getTrimmedLength("") + 3, true,
                        TextUtils.getOffsetAfter("", 0) + 125, "").intern(), lastUpdateTime);
            }
            if (isSecured) {
                int flow = flowCounter + 123;
                flowState = flow % 128;
                // `Color.alpha(0)` is 0, so rotation is 1.
                int rotation = 1 - Color.alpha(0);
                long uptimeMillis = SystemClock.uptimeMillis();
                deviceInfo.put(decodeString(rotation, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1, false,
                        120 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), "").intern(), true);
            }
            if (identity.isHidden()) {
                int flow = flowCounter + 5;
                flowState = flow % 128;
                // `flow` is always 1 + 5 = 6, which is even. So the else branch runs, and the
                // entry is written as true.
                if (flow % 2 != 0) {
                    float length = PointF.length(1.0F, 1.0F);
                    deviceInfo.put(decodeString(1 << (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            5 >> TextUtils.lastIndexOf("", 'L', 1, 0), true,
                            121 / TextUtils.getOffsetAfter("", 1), "").intern(), false);
                } else {
                    float length = PointF.length(0.0F, 0.0F);
                    deviceInfo.put(decodeString(1 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            4 - TextUtils.lastIndexOf("", '0', 0, 0), false,
                            119 - TextUtils.getOffsetAfter("", 0), "").intern(), true);
                }
            }
            // The device id entry is written last in the try. It is skipped only if an earlier put
            // throws.
            deviceInfo.put(decodeString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3,
                    ExpandableListView.getPackedPositionChild(0L) + 5, false,
                    (ViewConfiguration.getTapTimeout() >> 16) + 120, "").intern(), deviceId);
        } catch (JSONException e) {
            // On a JSON failure, the error is logged with a decoded tag and message. The partly
            // filled object still goes on to the merge and is returned.
            String tag = decodeString(TextUtils.indexOf("", '0') + 21, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 26, true,
                    111 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), "").intern();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            AdQualityLog.logError(tag,
                    decodeString((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 24,
                            51 - View.MeasureSpec.getMode(0), false, KeyEvent.getDeadChar(0, 0) + 108, "").intern(), e);
        }

        // The merges sit outside the try, so they also run after a logged exception. Base
        // parameters are merged before extra ones.
        JsonHelper.mergeInto(deviceInfo, deviceParams.getBaseParams());
        JsonHelper.mergeInto(deviceInfo, deviceParams.getExtraParams());
        return deviceInfo;
    }

    // Shifts every char by the offset, rotates the result left by the given amount and optionally reverses it.
    private static String decodeString(int rotation, int length, boolean reverse, int offset, String encoded) {
        // Null or empty input returns "" at once, without taking the lock.
        if (encoded == null || encoded.isEmpty()) return "";
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The index, current char and shift live in shared static ArrayDecodeState fields. Holding
        // the lock keeps concurrent calls from overwriting each other's position.
        synchronized (ArrayDecodeState.lock) {
            // Exactly `length` chars are produced, so `length` must not exceed the source length,
            // or `source[index]` throws.
            char[] decoded = new char[length];
            ArrayDecodeState.index = 0;
            while (ArrayDecodeState.index < length) {
                ArrayDecodeState.current = source[ArrayDecodeState.index];
                // The cast and the compound subtraction both wrap within 16 bits. With offset 120
                // and charShift 12, each char rises by 108.
                decoded[ArrayDecodeState.index] = (char) (ArrayDecodeState.current + offset);
                decoded[ArrayDecodeState.index] -= charShift;
                ArrayDecodeState.index++;
            }
            // Rotates left by `rotation`, so the first `rotation` chars move to the end. For
            // example, "abcde" with rotation 2: copy[0..1] lands at 3..4 and copy[2..4] at 0..2,
            // giving "cdeab". Rotation must not exceed length.
            if (rotation > 0) {
                ArrayDecodeState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - ArrayDecodeState.shift, ArrayDecodeState.shift);
                System.arraycopy(copy, ArrayDecodeState.shift, decoded, 0, length - ArrayDecodeState.shift);
            }
            // Reversal is applied after the rotation, so "cdeab" becomes "baedc". Swapping the two
            // steps would give a different string.
            if (reverse) {
                char[] reversed = new char[length];
                ArrayDecodeState.index = 0;
                while (ArrayDecodeState.index < length) {
                    reversed[ArrayDecodeState.index] = decoded[length - ArrayDecodeState.index - 1];
                    ArrayDecodeState.index++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        return result;
    }
}
