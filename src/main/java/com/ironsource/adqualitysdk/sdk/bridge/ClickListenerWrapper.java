/*
 * Wraps a View.OnClickListener so each click reaches a ClickHandler first and the wrapped listener
 * second. onClick hands the wrapper and the clicked view to the handler and catches any Throwable
 * it raises. It reports that Throwable through ErrorReporter.report with two strings built by
 * decode, and only then forwards the click to the listener returned by getValue(), if there is
 * one. A failing handler therefore never stops the wrapped listener from running. decode keeps its
 * loop state in the static DecodeState fields, so it does all its work inside a block synchronized
 * on DecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

@SuppressWarnings("unused")
public final class ClickListenerWrapper extends ValueHolder<View.OnClickListener> implements View.OnClickListener {

    // control-flow counters
    private static int branchState = 1;
    private static int branchCounter;
    // string decoding keys
    private static char keyChar;
    private static long keyLong = -6410568408498494964L;
    private static int keyInt;
    private ClickHandler clickHandler;

    public interface ClickHandler{
        void onClicked(ClickListenerWrapper clickListenerWrapper, View v);
    }

    public ClickListenerWrapper(View.OnClickListener listener, ClickHandler clickHandler){
        super(listener);
        this.clickHandler = clickHandler;
    }

    @Override
    public final void onClick(View v) {
        int fallback = 0;
        try {
            this.clickHandler.onClicked(this, v);
        }
        catch (Throwable t) {
            ErrorReporter.report(decode(-1 - ExpandableListView.getPackedPositionChild(0L), (char) TextUtils.getOffsetBefore("", 0), "", "", "").intern(),
                    decode(ViewConfiguration.getMaximumDrawingCacheSize() >> 24, (char) (ExpandableListView.getPackedPositionChild(0L) + 59249), "", "", "").intern(), t, false);
        }
        // A non-null getValue() yields 1, so the wrapped listener runs only when one is held; with
        // none, the method goes straight to the final counter update.
        if ((getValue() != null ? 1 : fallback) == 1) {
            getValue().onClick(v);
            // The % 128 keeps branchState in 0..127; for example, branchCounter 0 gives 21.
            int next = branchCounter + 21;
            branchState = next % 128;
            int parity = next % 2;
        }
        int next = branchCounter + 45;
        branchState = next % 128;
        int parity = next % 2;
    }

    /**
     * keyText and seedText need at least four chars each, because key and seed are indexed 0 to 3;
     * data alone decides the output length.
     */
    private static String decode(int seedShift, char keyMask, String seedText, String keyText, String data) {
        if (keyText == null || keyText.isEmpty()) return "";
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        char[] seedChars = seedText != null ? seedText.toCharArray() : null;
        String result;
        // index and lastChar are static and shared with other decode methods, so without this lock
        // two concurrent decodes would overwrite each other's loop state.
        synchronized (DecodeState.lock) {
            char[] key = keyChars.clone();
            char[] seed = seedChars.clone();
            key[0] = (char) (keyMask ^ key[0]);
            seed[2] += (char) seedShift;
            int length = dataChars.length;
            char[] out = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                // Index 0 reads seed[2] and writes slot 3, and index 1 reads seed[3] and writes
                // slot 0, so the four slots rotate on every step.
                int seedPos = (DecodeState.index + 2) % 4;
                int keyPos = (DecodeState.index + 3) % 4;
                DecodeState.lastChar = (char) ((key[DecodeState.index % 4] * 32718 + seed[seedPos]) % 65535);
                seed[keyPos] = (char) ((key[keyPos] * 32718 + seed[seedPos]) / 65535);
                key[keyPos] = DecodeState.lastChar;
                int pos = DecodeState.index;
                char current = dataChars[DecodeState.index];
                out[pos] = (char) (int) (key[keyPos] ^ current ^ keyLong ^ keyInt ^ keyChar);
                DecodeState.index++;
            }
            result = new String(out);
        }
        return result;
    }
}
