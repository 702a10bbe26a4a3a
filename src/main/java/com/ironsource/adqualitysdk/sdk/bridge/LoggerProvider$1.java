package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

final class LoggerProvider$1 extends Task {
    private static int flowIndex;
    private static int flowCounter = 1;
    private static long xorKey = 2180111765945149752L;
    final boolean val$clearExternalLogger;
    final boolean val$dispatchEvents;
    final String val$pageUrl;
    final LoggerProvider this$0;

    LoggerProvider$1(LoggerProvider outer, boolean clearExternalLogger, String pageUrl, boolean dispatchEvents) {
        super();
        this.this$0 = outer;
        this.val$clearExternalLogger = clearExternalLogger;
        this.val$pageUrl = pageUrl;
        this.val$dispatchEvents = dispatchEvents;
    }

    @Override
    public final void execute() {
        LoggerProvider.access$30300(this.this$0).addListener(decodeXor("", 63521 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), new LoggerProvider$1$2(this));
        flowCounter = (flowIndex + 45) % 128;
    }

    // Decodes an encoded string constant by XOR with a position-dependent key.
    private static String decodeXor(String encoded, int multiplier) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (XorState.lock) {
            XorState.multiplier = multiplier;
            char[] decoded = new char[source.length];
            XorState.index = 0;
            while (XorState.index < source.length) {
                decoded[XorState.index] = (char) (source[XorState.index] ^ XorState.index * XorState.multiplier ^ xorKey);
                XorState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
