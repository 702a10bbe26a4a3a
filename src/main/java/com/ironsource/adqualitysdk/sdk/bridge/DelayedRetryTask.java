/*
 * Runs one scheduled send for the builder held by a SendScheduler. If starting the send throws, it
 * logs the error with the Throwable and asks the builder to retry later.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.ViewConfiguration;

final class DelayedRetryTask extends Task {
    private static int state = 1;
    private static long xorKey = 2721506191774197959L;
    private static int seed;
    private SendScheduler handler;

    DelayedRetryTask(SendScheduler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute() {
        int step = seed + 83;
        state = step % 128;
        int branch = step % 2 == 0 ? 5 : 91;
        // Any Throwable from startSend lands in the catch below, so a failed attempt is logged and
        // rescheduled rather than escaping to the task runner.
        try {
            if (branch == 5) {
                EventBuilder.startSend(this.handler.builder);
                ((DelayedRetryTask) null).superHashCode();
                throw null;
            }
            EventBuilder.startSend(this.handler.builder);
        } catch (Throwable th) {
            AdQualityLog.logError(decode("", Color.argb(0, 0, 0, 0) + 1487).intern(),
                    decode("",
                    (ViewConfiguration.getTapTimeout() >> 16) + 51047).intern(), th);
            EventBuilder.retryLater(this.handler.builder);
            return;
        }
        int next = state + 75;
        seed = next % 128;
    }

    // Decodes an obfuscated string literal with a position-dependent XOR.
    private static String decode(String encoded, int multiplier) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The XorState fields are shared by every caller, so the lock keeps one decode's index and
        // multiplier from being overwritten mid-loop.
        synchronized (XorState.lock) {
            XorState.multiplier = multiplier;
            char[] output = new char[input.length];
            XorState.index = 0;
            while (XorState.index < input.length) {
                // Each char is XORed with its position times the multiplier and with xorKey,
                // keeping the low 16 bits; an empty input gives an empty string.
                output[XorState.index] = (char) (input[XorState.index] ^ XorState.index * XorState.multiplier ^ xorKey);
                XorState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
