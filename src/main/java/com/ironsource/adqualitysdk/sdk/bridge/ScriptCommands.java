/*
 * Exposes host operations as commands that a script layer calls with a CallContext, a positional
 * argument list read through getArg, or both. Most commands fetch one value from a singleton
 * (ConfigManager, TouchTracker, ActivityTracker, AdQualityController) or from the context's
 * TaskManager and return it unchanged. Others build a fresh helper object per call or forward
 * script data to the context. Every public command also advances the static counters opaqueState
 * and opaqueSeed, each kept in 0 to 127 by a modulo, and most choose a branch by the parity of the
 * new sum, so one call's result can depend on the calls made before it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.List;

import org.json.JSONObject;

public final class ScriptCommands extends BaseCommand {
    // Counters driving the obfuscator's opaque predicates
    private static int opaqueState;
    // Offset subtracted from each character by the string cipher
    private static int charOffset = 26;
    /**
     * Starts at 1 while opaqueState starts at 0, so the first sums differ; for example, the first
     * sendMessage computes 1 + 121 = 122.
     */
    private static int opaqueSeed = 1;

    /**
     * Hands a key string and a JSON object from the script to the context's sendJson; null is
     * returned because the script gets no value back.
     */
    public static Object sendMessage(CallContext context, List<Object> arguments) {
        int next = opaqueSeed + 121;
        opaqueState = next % 128;
        String key;
        JSONObject data;
        // With the starting seed, next is 122, which is even, so the key is read from argument 0
        // and the JSON from argument 1.
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            key = getArg(arguments, 0, String.class);
            data = getArg(arguments, 1, JSONObject.class);
        } else {
            key = getArg(arguments, 0, String.class);
            data = getArg(arguments, 0, JSONObject.class);
        }
        context.sendJson(key, data);
        return null;
    }

    /**
     * This is the only instance command because it needs the caller's Environment to capture in
     * the callback.
     */
    public final Object registerCallback(CallContext context, List<Object> arguments, Environment scope) {
        int next = opaqueSeed + 3;
        opaqueState = next % 128;
        int parity = next % 2;
        CommandFunction callbackFn = getArg(arguments, 0, CommandFunction.class);
        // If getArg yields null, nothing is posted and the command still returns null.
        if (callbackFn != null) {
            // The callback keeps this scope and context, so later events run the script function
            // in the environment it was registered from.
            context.post(new ScriptCallback(callbackFn, scope, context));
            int after = opaqueState + 121;
            opaqueSeed = after % 128;
            int afterParity = after % 2;
        }
        return null;
    }

    /**
     * Returns the TaskManager object itself, so the script gets a handle on which it can call
     * further methods.
     */
    public static Object getSession(CallContext context) {
        int next = opaqueState + 93;
        opaqueSeed = next % 128;
        int parity = next % 2;
        TaskManager taskManager = context.getManager();
        int after = opaqueSeed + 107;
        opaqueState = after % 128;
        if ((after % 2 != 0 ? 1 : 0) == 0) {
            return taskManager;
        }
        try {
            ((ScriptCommands) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the Android Context held by the call context.
     */
    public static Object getContext(CallContext context) {
        int next = opaqueState + 21;
        opaqueSeed = next % 128;
        int parity = next % 2;
        Context contextObject = context.getContext();
        int after = opaqueState + 117;
        opaqueSeed = after % 128;
        int afterParity = after % 2;
        return contextObject;
    }

    /**
     * The value is SdkUtils.getCalendarTimeMillis() as is; no difference from a start time is
     * taken here.
     */
    public static long getElapsedTime() {
        int next = opaqueState + 41;
        opaqueSeed = next % 128;
        int parity = next % 2;
        long calendarTimeMillis = SdkUtils.getCalendarTimeMillis();
        int after = opaqueSeed + 33;
        opaqueState = after % 128;
        if ((after % 2 != 0 ? 53 : 9) == 9) {
            return calendarTimeMillis;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Builds a metrics JSON object from the start and end indices and the start and end times of
     * the current TouchTracker time range.
     */
    public static JSONObject getDeviceInfo() {
        int next = opaqueSeed + 91;
        opaqueState = next % 128;
        JSONObject createMetrics;
        if ((next % 2 != 0 ? 82 : 25) != 25) {
            TimeRange timeRange = getTimeRange();
            createMetrics = JsonHelper.createMetrics(timeRange.getStartIndex(), timeRange.getEndIndex(), timeRange.getStartTime(), timeRange.getEndTime());
            try {
                int trap = 25 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            // All four values come from one TimeRange object rather than four separate lookups, so
            // the indices and times come from the same range.
            TimeRange timeRange = getTimeRange();
            createMetrics = JsonHelper.createMetrics(timeRange.getStartIndex(), timeRange.getEndIndex(), timeRange.getStartTime(), timeRange.getEndTime());
        }
        return createMetrics;
    }

    /**
     * Returns the start time of the TouchTracker time range, which getTimeRange fetches anew on
     * each call.
     */
    public static long getConfigTimestamp() {
        int next = opaqueState + 67;
        opaqueSeed = next % 128;
        long startTime;
        if ((next % 2 == 0 ? 75 : 10) != 75) {
            startTime = getTimeRange().getStartTime();
        } else {
            startTime = getTimeRange().getStartTime();
            try {
                int trap = 74 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return startTime;
    }

    /**
     * Returns whatever Activity the ActivityTracker singleton holds at the moment of the call.
     */
    public static Activity getCurrentActivity() {
        int next = opaqueSeed + 111;
        opaqueState = next % 128;
        int parity = next % 2;
        Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
        int after = opaqueSeed + 67;
        opaqueState = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 1) {
            return currentActivity;
        }
        try {
            int trap = 87 / 0;
            return currentActivity;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Each call creates a new RevenueJsonBuilder, so scripts never share builder state through
     * this command.
     */
    public static RevenueJsonBuilder createTracker() {
        RevenueJsonBuilder revenueJsonBuilder = new RevenueJsonBuilder();
        int next = opaqueSeed + 103;
        opaqueState = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return revenueJsonBuilder;
        }
        try {
            int trap = 47 / 0;
            return revenueJsonBuilder;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns a new DeviceStateHandler on every call.
     */
    public static DeviceStateHandler createSettingsHolder() {
        DeviceStateHandler deviceStateHandler = new DeviceStateHandler();
        int next = opaqueState + 19;
        opaqueSeed = next % 128;
        int parity = next % 2;
        return deviceStateHandler;
    }

    /**
     * Returns a new BridgeHandler on every call.
     */
    public static BridgeHandler createCounter() {
        BridgeHandler bridgeHandler = new BridgeHandler();
        int next = opaqueSeed + 61;
        opaqueState = next % 128;
        int parity = next % 2;
        return bridgeHandler;
    }

    /**
     * Returns a new SessionData on every call.
     */
    public static SessionData createBuffer() {
        SessionData sessionData = new SessionData();
        int next = opaqueState + 95;
        opaqueSeed = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return sessionData;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The value returned is the manager's getVersion(), read through the context's TaskManager.
     */
    public static String getSessionToken(CallContext context) {
        int next = opaqueState + 113;
        opaqueSeed = next % 128;
        int flag = next % 2 == 0 ? 0 : 1;
        String version = context.getManager().getVersion();
        if (flag != 1) {
            try {
                int trap = 37 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = opaqueSeed + 41;
        opaqueState = after % 128;
        int afterParity = after % 2;
        return version;
    }

    /**
     * The value returned is the manager's getBundleId().
     */
    public static String getUserId(CallContext context) {
        int next = opaqueState + 59;
        opaqueSeed = next % 128;
        int flag = next % 2 == 0 ? 55 : 82;
        String bundleId = context.getManager().getBundleId();
        if (flag != 82) {
            try {
                int trap = 97 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return bundleId;
    }

    /**
     * Returns the SDK version string from IronSourceAdQuality.getSDKVersion().
     */
    public static String getSdkVersion() {
        int next = opaqueState + 119;
        opaqueSeed = next % 128;
        int parity = next % 2;
        String sdkVersionName = IronSourceAdQuality.getSDKVersion();
        int after = opaqueSeed + 119;
        opaqueState = after % 128;
        if ((after % 2 != 0 ? 1 : 0) == 0) {
            return sdkVersionName;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the settings JSON currently held by the ConfigManager singleton.
     */
    public static JSONObject getSettings() {
        int next = opaqueSeed + 5;
        opaqueState = next % 128;
        JSONObject settings;
        if ((next % 2 != 0 ? 86 : 36) != 86) {
            settings = ConfigManager.getInstance().getSettings();
        } else {
            settings = ConfigManager.getInstance().getSettings();
            try {
                int trap = 38 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return settings;
    }

    /**
     * Treats argument 0 as a key and every later argument as its parameter list; for example,
     * ["k", 1, 2] stores key "k" with the list [1, 2].
     */
    public final Object dispatchCommand(List<Object> arguments) {
        String key = getArg(arguments, 0, String.class);
        // sliceFrom drops the key so that only the values reach setExtraParam.
        List<Object> params = sliceFrom(arguments, 1);
        DeviceParams deviceParams = AdQualityController.getInstance().getDeviceParams();
        // When the controller has no DeviceParams yet, the key and values are dropped rather than
        // stored elsewhere.
        if (deviceParams != null) {
            int next = opaqueSeed + 79;
            opaqueState = next % 128;
            int flag = next % 2 != 0 ? 1 : 0;
            deviceParams.setExtraParam(key, params);
            if (flag == 1) {
                try {
                    ((ScriptCommands) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int after = opaqueState + 5;
            opaqueSeed = after % 128;
            int afterParity = after % 2;
        }
        int next = opaqueSeed + 23;
        opaqueState = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the JSON parameters carried by the call context.
     */
    public static JSONObject getParams(CallContext context) {
        int next = opaqueState + 51;
        opaqueSeed = next % 128;
        int parity = next % 2;
        JSONObject params = context.getJsonParams();
        int after = opaqueState + 65;
        opaqueSeed = after % 128;
        if ((after % 2 == 0 ? 0 : 1) != 0) {
            return params;
        }
        try {
            int trap = 59 / 0;
            return params;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the token from the context's TaskManager; the parity branch decides only whether
     * that value is returned.
     */
    public static String getToken(CallContext context) {
        int next = opaqueState + 59;
        opaqueSeed = next % 128;
        int flag = next % 2 == 0 ? 73 : 80;
        TaskManager taskManager = context.getManager();
        if (flag == 80) {
            return taskManager.getToken();
        }
        taskManager.getToken();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Logs the first argument as an info message through AdQualityLog.logInfo; the tag is produced
     * by decodeText from values computed at run time.
     */
    public static Object logMessage(List<Object> arguments) {
        int next = opaqueState + 99;
        opaqueSeed = next % 128;
        int parity = next % 2;
        AdQualityLog.logInfo(decodeText(8 - (android.os.Process.myPid() >> 22), 11 - (byte) KeyEvent.getModifierMetaStateMask(), false, Gravity.getAbsoluteGravity(0, 0) + 120, "").intern(), getArg(arguments, 0, String.class));
        int after = opaqueSeed + 19;
        opaqueState = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 0) {
            return null;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reports ConfigManager's enabled flag as it stands at the moment of the call.
     */
    public static boolean isEnabled() {
        int next = opaqueSeed + 47;
        opaqueState = next % 128;
        int parity = next % 2;
        boolean isEnabled = ConfigManager.getInstance().isEnabled();
        int after = opaqueSeed + 107;
        opaqueState = after % 128;
        if ((after % 2 != 0 ? 89 : 52) == 52) {
            return isEnabled;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Maps an integer code to an ISAdQualityAdType through fromInt and returns the constant's name
     * in lower case, using the default locale.
     */
    public static String getAdTypeName(List<Object> arguments) {
        int next = opaqueState + 59;
        opaqueSeed = next % 128;
        // When opaqueState + 59 is odd, the code is read from argument 0.
        String name = ISAdQualityAdType.fromInt(((next % 2 == 0 ? 0 : 1) != 0 ? getArg(arguments, 0, Integer.class)
                : getArg(arguments, 1, Integer.class)).intValue()).name().toLowerCase();
        int after = opaqueSeed + 75;
        opaqueState = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 1) {
            return name;
        }
        try {
            int trap = 65 / 0;
            return name;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The value returned is the manager's getSessionKey().
     */
    public static String getDeviceId(CallContext context) {
        int next = opaqueState + 1;
        opaqueSeed = next % 128;
        int flag = next % 2 == 0 ? 76 : 4;
        TaskManager taskManager = context.getManager();
        if (flag != 76) {
            return taskManager.getSessionKey();
        }
        taskManager.getSessionKey();
        try {
            ((ScriptCommands) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the app key from the context's details object, not from the TaskManager.
     */
    public static String getAppKey(CallContext context) {
        int next = opaqueState + 121;
        opaqueSeed = next % 128;
        int parity = next % 2;
        String appKey = context.getDetails().getAppKey();
        int after = opaqueState + 65;
        opaqueSeed = after % 128;
        int afterParity = after % 2;
        return appKey;
    }

    /**
     * Returns ConfigManager's debug-mode flag.
     */
    public static boolean isDebugMode() {
        int next = opaqueSeed + 81;
        opaqueState = next % 128;
        if ((next % 2 != 0 ? 1 : 0) == 0) {
            return ConfigManager.getInstance().isDebugMode();
        }
        ConfigManager.getInstance().isDebugMode();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the sampling rate from ConfigManager as a double.
     */
    public static double getSampleRate() {
        int next = opaqueState + 1;
        opaqueSeed = next % 128;
        if ((next % 2 == 0 ? 98 : 50) != 98) {
            double sampleRate = ConfigManager.getInstance().getSamplingRateValue();
            int after = opaqueState + 7;
            opaqueSeed = after % 128;
            if ((after % 2 == 0 ? 1 : 0) != 1) {
                return sampleRate;
            }
            try {
                int trap = 10 / 0;
                return sampleRate;
            } catch (Throwable e) {
                throw e;
            }
        }
        ConfigManager.getInstance().getSamplingRateValue();
        try {
            ((ScriptCommands) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Shared by getDeviceInfo and getConfigTimestamp; each call asks the TouchTracker singleton
     * for its current range, so callers that need several fields should call it once.
     */
    private static TimeRange getTimeRange() {
        int next = opaqueState + 59;
        opaqueSeed = next % 128;
        if ((next % 2 == 0 ? 87 : 41) == 41) {
            TimeRange timeRange = TouchTracker.getInstance().getTimeRange();
            int after = opaqueSeed + 57;
            opaqueState = after % 128;
            int afterParity = after % 2;
            return timeRange;
        }
        TouchTracker.getInstance().getTimeRange();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Decodes in three passes: shift each character, rotate the array left by rotation places,
     * then optionally reverse it. The encoded string must have at least length characters and
     * rotation must not exceed length, or the array reads and copies throw index exceptions. A
     * null or empty encoded string skips decoding entirely.
     */
    private static String decodeText(int rotation, int length, boolean reverse, int offset, String encoded) {
        if (encoded == null || encoded.isEmpty()) return "";
        char[] input = encoded == null ? null : encoded.toCharArray();
        String result;
        // The loop index, the current value and the span live in static ArrayDecodeState fields,
        // so the lock keeps concurrent decodes from overwriting each other's position.
        synchronized(ArrayDecodeState.lock) {
            char[] output = new char[length];
            ArrayDecodeState.index = 0;
            while(ArrayDecodeState.index < length) {
                ArrayDecodeState.value = input[ArrayDecodeState.index];
                // The shift adds offset and then subtracts charOffset (26) with char wraparound;
                // for example, 100 + 120 - 26 gives 194.
                output[ArrayDecodeState.index] = ((char)(ArrayDecodeState.value + offset));
                output[ArrayDecodeState.index] -= charOffset;
                ++ArrayDecodeState.index;
            }

            // The full copy is needed because output is both source and target; for example,
            // "abcde" with rotation 2 becomes "cdeab".
            if(rotation > 0) {
                ArrayDecodeState.span = rotation;
                char[] copy = new char[length];
                System.arraycopy(output, 0, copy, 0, length);
                System.arraycopy(copy, 0, output, length - ArrayDecodeState.span, ArrayDecodeState.span);
                System.arraycopy(copy, ArrayDecodeState.span, output, 0, length - ArrayDecodeState.span);
            }

            // Builds the reversed text in a new array, since swapping inside output while reading
            // it would mix the two halves.
            if(reverse) {
                char[] reversed = new char[length];
                ArrayDecodeState.index = 0;
                while(ArrayDecodeState.index < length) {
                    reversed[ArrayDecodeState.index] = output[length - ArrayDecodeState.index - 1];
                    ++ArrayDecodeState.index;
                }

                output = reversed;
            }

            result = new String(output);
        }

        return result;
    }

    /**
     * Calls the superclass hashCode directly, skipping any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
