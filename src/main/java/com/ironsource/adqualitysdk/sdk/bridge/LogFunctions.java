/*
 * Reports an error through ErrorReporter.report with the call context's tag, the error id, a built
 * message, an optional Throwable and two optional trailing arguments (extra JSON and a send flag).
 * The static counters are rewritten on calls that pass extra JSON. decode fills a char array from
 * a key under the lock of the shared ArrayDecodeState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import java.util.List;

import org.json.JSONObject;

public final class LogFunctions extends BaseCommand {
    /**
     * Both counters are always reduced modulo 128 when written, so they stay in 0..127.
     */
    private static int stateIndex = 1;
    private static int stateCounter = 0;
    /**
     * Subtracted from every character decode produces.
     */
    private static int keyOffset = 74;

    public static Object logError(CallContext context, List<Object> args) {
        String errorId = getArg(args, 0, String.class);
        // The error id's hash is appended as unsigned hex, so a hash of -1 gives "ffffffff";
        // errorId must be non-null because hashCode is called on it.
        String message = context.getTag() + decode(1 - (android.os.Process.myPid() >> 22), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1, true, (ViewConfiguration.getTouchSlop() >> 8) + 132, "").intern() + Integer.toHexString(errorId.hashCode());
        Throwable throwable = getArg(args, 1, Throwable.class);
        // With only two args, extra stays null and toSend stays false.
        if (args.size() > 2) {
            JSONObject extra = null;
            boolean toSend = false;
            if (hasArg(args, 2, JSONObject.class)) {
                int step = stateIndex + 43;
                stateCounter = step % 128;
                extra = getArg(args, 2, JSONObject.class);
                if (args.size() > 3) {
                    int next = stateCounter + 3;
                    stateIndex = next % 128;
                    // Starting from stateIndex 1, step is 44 and next is 47, which is odd, so the
                    // Boolean at index 3 is checked and read; otherwise toSend stays false.
                    toSend = (next % 2 != 0 ? hasArg(args, 3, Boolean.class) : hasArg(args, 2, Boolean.class)) ? getArg(args, 3, Boolean.class).booleanValue() : false;
                }
            } else {
                // Without JSON at index 2, a Boolean there becomes the send flag.
                if (hasArg(args, 2, Boolean.class)) {
                    toSend = getArg(args, 2, Boolean.class).booleanValue();
                }
            }
            ErrorReporter.report(context.getTag(), errorId, message, throwable, extra, toSend);
            return null;
        } else {
            ErrorReporter.report(context.getTag(), errorId, message, throwable, null, false);
            return null;
        }
    }

    // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
    private static String decode(int startPosition, int cryptLength, boolean toReverse, int seed, String key) {
        // A null or empty key returns early, before the shared state is locked.
        if (key == null || key.isEmpty()) return "";
        char[] keyChars;
        if (key != null) {
            keyChars = key.toCharArray();
        } else {
            keyChars = null;
        }
        char[] keyC = keyChars;
        // The lock keeps the index, current and shift fields in ArrayDecodeState from being
        // changed by concurrent calls.
        synchronized (ArrayDecodeState.lock) {
            char[] decoded = new char[cryptLength];
            ArrayDecodeState.index = 0;
            // Each output char is key char + seed - keyOffset; the key needs at least cryptLength
            // chars.
            while (ArrayDecodeState.index < cryptLength) {
                ArrayDecodeState.current = keyC[ArrayDecodeState.index];
                decoded[ArrayDecodeState.index] = (char) (ArrayDecodeState.current + seed);
                decoded[ArrayDecodeState.index] -= keyOffset;
                ArrayDecodeState.index++;
            }
            // Rotates left by startPosition: with length 5 and shift 2, "abcde" becomes "cdeab";
            // startPosition must not exceed cryptLength.
            if (startPosition > 0) {
                ArrayDecodeState.shift = startPosition;
                char[] dest = new char[cryptLength];
                System.arraycopy(decoded, 0, dest, 0, cryptLength);
                System.arraycopy(dest, 0, decoded, cryptLength - ArrayDecodeState.shift, ArrayDecodeState.shift);
                System.arraycopy(dest, ArrayDecodeState.shift, decoded, 0, cryptLength - ArrayDecodeState.shift);
            }
            // Reversal runs after the rotation, so the order of these two steps changes the
            // result.
            if (toReverse) {
                char[] messageChar = new char[cryptLength];
                ArrayDecodeState.index = 0;
                while (ArrayDecodeState.index < cryptLength) {
                    messageChar[ArrayDecodeState.index] = decoded[(cryptLength - ArrayDecodeState.index) - 1];
                    ArrayDecodeState.index++;
                }
                decoded = messageChar;
            }
            return new String(decoded);
        }
    }
}
