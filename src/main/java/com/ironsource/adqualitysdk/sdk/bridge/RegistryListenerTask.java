/*
 * When executed, adds an EmptyRegistryListener built from this task to the controller's listener
 * registry under a decoded constant name. The final, package-visible fields clearExternalLogger,
 * pageUrl, dispatchEvents and controller are set once in the constructor and are available to that
 * listener, which receives the task itself.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

final class RegistryListenerTask extends Task {
    private static int flowIndex;
    private static int flowCounter = 1;
    private static long xorKey = 2180111765945149752L;
    final boolean clearExternalLogger;
    final boolean dispatchEvents;
    final String pageUrl;
    final AdQualityController controller;

    RegistryListenerTask(AdQualityController controller, boolean clearExternalLogger, String pageUrl, boolean dispatchEvents) {
        super();
        this.controller = controller;
        this.clearExternalLogger = clearExternalLogger;
        this.pageUrl = pageUrl;
        this.dispatchEvents = dispatchEvents;
    }

    @Override
    public final void execute() {
        // For any maximum fling velocity under 65536 the shift gives 0, so the multiplier is
        // 63521.
        AdQualityController.getListenerRegistry(this.controller).addListener(decodeXor("", 63521 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), new EmptyRegistryListener(this));
        flowCounter = (flowIndex + 45) % 128;
    }

    // Decodes an encoded string constant by XOR with a position-dependent key.
    private static String decodeXor(String encoded, int multiplier) {
        // A null input leaves source null, and reading source.length throws NullPointerException.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        // XorState holds the index and multiplier as statics, so the lock keeps concurrent decodes
        // apart.
        synchronized (XorState.lock) {
            XorState.multiplier = multiplier;
            char[] decoded = new char[source.length];
            XorState.index = 0;
            while (XorState.index < source.length) {
                // Each char is XORed with index * multiplier and with xorKey; the cast keeps the
                // low 16 bits, so at index 0 only xorKey's low 16 bits apply.
                decoded[XorState.index] = (char) (source[XorState.index] ^ XorState.index * XorState.multiplier ^ xorKey);
                XorState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
