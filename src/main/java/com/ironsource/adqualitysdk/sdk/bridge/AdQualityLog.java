/*
 * Sends SDK log messages to Android's Log at error, warning, info, debug and verbose levels. Each
 * public method funnels into a private or five-argument routine that reads the shared LogSettings
 * singleton: when isEnabled() is true it prints at once under debugTag, otherwise it prints under
 * tag only if the caller allowed level checks and the configured level permits that severity.
 * Every tag gets a prefix built by decode, and debug messages with an object get a decoded
 * separator plus obj.toString(). The decode routine rebuilds strings from the static byte table
 * and keeps its working values in shared StringDecoderState fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

public final class AdQualityLog {
    /**
     * Added to decode's length argument to get the number of characters to produce.
     */
    private static int lengthOffset = 61;
    private static short[] shortData;
    /**
     * Added to decode's charSeed to form the first character, which is not read from the table.
     */
    private static int charBase = -394144792;
    /**
     * Added to decode's offset to locate entries in byteData or shortData.
     */
    private static int indexBase = 1489597555;
    /**
     * Read backwards by decode, one entry per character after the first; shortData is consulted
     * only when this is null.
     */
    private static byte[] byteData = {-60, -39, 37, 0, 68, 74, 60, 74, 43, 99, 44, 98, 96, -6, 65, 48, 60, 69, 91, 36, 62, 60, 104};

    private static ISAdQualityLogLevel getLogLevel() {
        return LogSettings.getInstance().getLogLevel();
    }

    private static boolean isEnabled() {
        return LogSettings.getInstance().isEnabled();
    }

    public static void logError(String tag, String message) {
        logError(tag, message, (Throwable) null);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        logError(tag, tag, message, throwable, true);
    }

    public static void logErrorInDebug(String tag, String message) {
        logErrorInDebug(tag, message, (Throwable) null);
    }

    public static void logErrorInDebug(String tag, String message, Throwable throwable) {
        logError(tag, tag, message, throwable, false);
    }

    /**
     * Lets the caller choose whether the configured level may print this error outside enabled
     * mode.
     */
    public static void logError(String tag, String message, boolean useLogLevel) {
        logError(tag, tag, message, useLogLevel);
    }

    /**
     * debugTag is used when isEnabled() is true and tag otherwise, so the two modes can label the
     * same message differently.
     */
    public static void logError(String debugTag, String tag, String message, boolean useLogLevel) {
        logError(debugTag, tag, message, null, useLogLevel);
    }

    public static void logError(String tag, String message, Throwable throwable, boolean useLogLevel) {
        logError(tag, tag, message, throwable, useLogLevel);
    }

    // Always logs in debug mode; otherwise only when allowed and the configured level permits it.
    private static void logError(String debugTag, String tag, String message, Throwable throwable, boolean useLogLevel) {
        if (isEnabled()) {
            Log.e(createTag(debugTag), message, throwable);
            return;
        }
        // With useLogLevel false, as on the logErrorInDebug path, nothing prints outside debug mode.
        if (useLogLevel && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR)) {
            Log.e(createTag(tag), message, throwable);
        }
    }

    public static void logWarning(String tag, String message) {
        printWarning(tag, message);
    }

    // Warnings are only printed in debug mode.
    private static void printWarning(String tag, String message) {
        if (isEnabled()) {
            Log.w(createTag(tag), message);
        }
    }

    public static void logInfo(String tag, String message) {
        logInfo(tag, tag, message, true);
    }

    public static void logInfoInDebug(String tag, String message) {
        logInfo(tag, tag, message, false);
    }

    private static void logInfo(String debugTag, String tag, String message, boolean useLogLevel) {
        if (isEnabled()) {
            Log.i(createTag(debugTag), message);
            return;
        }
        if (useLogLevel && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
            Log.i(createTag(tag), message);
        }
    }

    /**
     * Unlike logDebug, this path passes true, so the configured DEBUG level can print it outside
     * enabled mode.
     */
    public static void logDebugAtLevel(String tag, String message) {
        logDebugAtLevel(tag, tag, message, null);
    }

    public static void logDebugAtLevel(String tag, String message, Object obj) {
        logDebugAtLevel(tag, tag, message, obj);
    }

    private static void logDebugAtLevel(String debugTag, String tag, String message, Object obj) {
        logDebug(debugTag, tag, message, obj, true);
    }

    public static void logDebug(String tag, String message) {
        logDebug(tag, message, (Object) null);
    }

    public static void logDebug(String tag, String message, Object obj) {
        // This passes false, so logDebug prints only in debug mode, while logDebugAtLevel also honours
        // the configured level.
        logDebug(tag, tag, message, obj, false);
    }

    public static void logDebug(String debugTag, String tag, String message, Object obj, boolean useLogLevel) {
        // A null obj leaves the message unchanged, with no separator added.
        if (obj != null) {
            // The decoded separator goes between the message and obj.toString(); intern() returns
            // one shared instance for equal strings.
            message = new StringBuilder().append(message)
                    .append(decode(394144802 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            (short) (-99 - (ViewConfiguration.getEdgeSlop() >> 16)), Color.alpha(0) - 1489597555,
                            (byte) View.resolveSize(0, 0), AndroidCharacter.getMirror('0') - 110).intern())
                    .append(obj.toString()).toString();
        }
        if (isEnabled()) {
            Log.d(createTag(debugTag), message);
            return;
        }
        if (useLogLevel && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG)) {
            Log.d(createTag(tag), message);
        }
    }

    public static void logVerbose(String tag, String message) {
        logVerbose(tag, tag, message);
    }

    private static void logVerbose(String debugTag, String tag, String message) {
        if (isEnabled()) {
            Log.v(createTag(debugTag), message);
            return;
        }
        // Verbose has no useLogLevel switch, so outside enabled mode it is always gated by the
        // configured level.
        if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE)) {
            Log.v(createTag(tag), message);
        }
    }

    /**
     * Every log call goes through here, so each tag carries the same decoded prefix ahead of the
     * caller's tag.
     */
    private static String createTag(String tag) {
        return new StringBuilder()
                .append(decode(TextUtils.indexOf("", '0') + 394144866,
                        (short) (-63 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                        (ViewConfiguration.getScrollBarSize() >> 8) - 1489597554,
                        (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), -16777278 - Color.rgb(0, 0, 0)).intern())
                .append(tag).toString();
    }

    // Decodes an obfuscated string from the embedded data, reading it backwards from the given offset.
    private static String decode(int charSeed, short shift, int offset, byte key, int length) {
        String result;
        // decode keeps its index, key and previous character in static StringDecoderState fields,
        // so concurrent calls without this lock would corrupt each other's output.
        synchronized (StringDecoderState.lock) {
            StringBuilder builder = new StringBuilder();
            int delta = lengthOffset;
            // Only a sum of exactly -1 means the length is stored in the table itself, in the
            // entry at indexBase + offset.
            int count = length + delta;
            boolean lengthFromData = count == -1;
            if (lengthFromData) {
                byte[] bytes = byteData;
                if (bytes != null) {
                    count = (byte) (bytes[indexBase + offset] + delta);
                } else {
                    count = (short) (shortData[indexBase + offset] + delta);
                }
            }
            // A zero or negative count returns an empty string without touching the table.
            if (count > 0) {
                // Starts at the last of the count - 1 entries and walks down. With indexBase +
                // offset = 5 and count = 3, index is 6 and entries 6 then 5 are read; when the
                // length came from entry 5, index is 7 and entries 7 and 6 are read.
                StringDecoderState.index = offset + count - 2 + indexBase + (lengthFromData ? 1 : 0);
                StringDecoderState.key = key;
                // The first character comes from the seed alone, so the table holds count - 1
                // entries per string.
                StringDecoderState.current = (char) (charSeed + charBase);
                builder.append(StringDecoderState.current);
                StringDecoderState.previous = StringDecoderState.current;
                StringDecoderState.counter = 1;
                while (StringDecoderState.counter < count) {
                    byte[] bytes = byteData;
                    if (bytes != null) {
                        byte value = bytes[StringDecoderState.index--];
                        // Each entry stores the difference from the previous character after the
                        // shift and key are applied, so a wrong entry shifts every character after
                        // it.
                        StringDecoderState.current = (char) (StringDecoderState.previous
                                + ((byte) (value + shift) ^ StringDecoderState.key));
                    } else {
                        // Same step as the byte branch, using the short table.
                        short value = shortData[StringDecoderState.index--];
                        StringDecoderState.current = (char) (StringDecoderState.previous
                                + ((short) (value + shift) ^ StringDecoderState.key));
                    }
                    builder.append(StringDecoderState.current);
                    StringDecoderState.previous = StringDecoderState.current;
                    StringDecoderState.counter++;
                }
            }
            result = builder.toString();
        }
        return result;
    }
}
