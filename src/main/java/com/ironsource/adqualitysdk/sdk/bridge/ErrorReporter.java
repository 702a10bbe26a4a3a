/*
 * Writes SDK errors to the log through AdQualityLog.logError; the send flag is accepted but does
 * not affect the output.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// Reports the SDK's internal errors to the log at ERROR level.
public final class ErrorReporter {

    public static void report(String tag, String message, Throwable throwable, boolean send) {
        AdQualityLog.logError(tag, message, throwable);
    }

    /**
     * Joins errorId and message with a space and adds the data JSON after another space only when
     * it is non-null, so E1 and x give "E1 x".
     */
    public static void report(String tag, String errorId, String message, Throwable throwable, JSONObject data, boolean send) {
        AdQualityLog.logError(tag, data == null ? errorId + " " + message : errorId + " " + message + " " + data, throwable);
    }

    /**
     * Message, source and details are joined with single spaces, and no throwable is passed.
     */
    public static void reportDetailed(String tag, String message, String source, String details) {
        AdQualityLog.logError(tag, message + " " + source + " " + details);
    }
}
