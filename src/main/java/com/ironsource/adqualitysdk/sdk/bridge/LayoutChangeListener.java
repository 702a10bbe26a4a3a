/*
 * Responds to layout changes of a watched ViewGroup by calling TouchTracker.keepOverlayOnTop with
 * its owner, the group and itself. It does nothing while the AdQualityController singleton reports
 * that it is stopped. Any throwable from that call is caught and passed to ErrorReporter with two
 * strings built by decode, so the failure does not propagate out of the layout pass.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

final class LayoutChangeListener implements View.OnLayoutChangeListener {
    private TouchTracker owner;
    private ViewGroup group;
    LayoutChangeListener(TouchTracker owner, ViewGroup group) {
        this.owner = owner;
        this.group = group;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (!AdQualityController.getInstance().isStopped()) {
            try {
                TouchTracker.keepOverlayOnTop(this.owner, this.group, this);
            } catch (Throwable throwable) {
                ErrorReporter.report(decode("", 25163 + (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), decode("", 34123 + (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), throwable, false);
            }
        }
    }

    private static long decodeKey = -7627175061665044961L;

    // XOR-decodes an obfuscated string using the given multiplier and the class key
    private static String decode(String encoded, int multiplier) {
        char[] charArray = encoded == null ? null : encoded.toCharArray();
        // The multiplier and loop index live in static fields of XorState. Holding XorState.lock
        // keeps concurrent calls from overwriting each other's values midway through a decode.
        synchronized (XorState.lock) {
            XorState.multiplier = multiplier;
            char[] decoded = new char[charArray.length];
            XorState.index = 0;
            while (XorState.index < charArray.length) {
                // Each output char is the input char XORed with the key and with multiplier times
                // index. The cast to char keeps only the low 16 bits of the result.
                decoded[XorState.index] = (char) (((long) (XorState.multiplier * XorState.index)) ^ (charArray[XorState.index] ^ decodeKey));
                XorState.index++;
            }
            return new String(decoded);
        }
    }
}
