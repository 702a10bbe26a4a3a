/*
 * Wraps a MediaPlayer.OnCompletionListener so each playback completion goes to a CompletionHandler
 * first and to the wrapped listener second. Any Throwable from the handler is caught and reported
 * through ErrorReporter.report with two decoded strings. The wrapped listener is still called
 * afterwards when getValue() is non-null. decode turns a char string into text in three steps: it
 * shifts each char, optionally rotates the result left, and optionally reverses it, all under the
 * ArrayDecodeState lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

public final class CompletionListenerWrapper extends ValueHolder<MediaPlayer.OnCompletionListener> implements MediaPlayer.OnCompletionListener {

    // control-flow counters
    private static int branchState = 1;
    private static int branchCounter;
    // string decoding offset
    private static int charOffset = 57;
    private CompletionHandler completionHandler;

    public interface CompletionHandler{
        void onCompletionEvent(CompletionListenerWrapper completionListenerWrapper, MediaPlayer mp);
    }

    public CompletionListenerWrapper(MediaPlayer.OnCompletionListener onCompletionListener, CompletionHandler completionHandler){
        super(onCompletionListener);
        this.completionHandler = completionHandler;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        int next = branchState + 39;
        branchCounter = next % 128;
        int parity = next % 2;
        int missing = 1;
        try {
            this.completionHandler.onCompletionEvent(this, mp);
        } catch (Throwable th) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            ErrorReporter.report(decode((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 5,
                    View.MeasureSpec.getMode(0) + 29, true, 208 - AndroidCharacter.getMirror('0'), "").intern(),
                    decode((android.os.Process.myTid() >> 22) + 7, TextUtils.getCapsMode("", 0, 0) + 33, true,
                    154 - Gravity.getAbsoluteGravity(0, 0), "").intern(), th, false);
        }
        // A null getValue() maps to missing (1), so the listener call is skipped; otherwise 0
        // matches and the call runs.
        if ((getValue() != null ? 0 : missing) == 0) {
            getValue().onCompletion(mp);
            int step = branchCounter + 109;
            branchState = step % 128;
            int stepParity = step % 2;
        }
    }

    /**
     * data must hold at least length chars and rotation must be at most length, otherwise the
     * array reads and copies fail.
     */
    private static String decode(int rotation, int length, boolean reverse, int addend, String data) {
        if (data == null || data.isEmpty()) return "";
        char[] dataChars = data != null ? data.toCharArray() : null;
        String result;
        synchronized (ArrayDecodeState.lock) {
            char[] out = new char[length];
            ArrayDecodeState.index = 0;
            while (ArrayDecodeState.index < length) {
                ArrayDecodeState.current = dataChars[ArrayDecodeState.index];
                // Each output char is the data char plus addend minus charOffset; for example, 'a'
                // (97) with addend 10 gives 97 + 10 - 57 = 50.
                out[ArrayDecodeState.index] = (char) (ArrayDecodeState.current + addend);
                out[ArrayDecodeState.index] -= charOffset;
                ArrayDecodeState.index++;
            }
            // Rotates left by rotation: for "abcde" with rotation 2, copy[0..2) lands at out[3..5)
            // and copy[2..5) lands at out[0..3), giving "cdeab".
            if (rotation > 0) {
                ArrayDecodeState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(out, 0, copy, 0, length);
                System.arraycopy(copy, 0, out, length - ArrayDecodeState.shift, ArrayDecodeState.shift);
                System.arraycopy(copy, ArrayDecodeState.shift, out, 0, length - ArrayDecodeState.shift);
            }
            // Reversal runs after rotation, so the same example ends as "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                ArrayDecodeState.index = 0;
                while (ArrayDecodeState.index < length) {
                    reversed[ArrayDecodeState.index] = out[length - ArrayDecodeState.index - 1];
                    ArrayDecodeState.index++;
                }
                out = reversed;
            }
            result = new String(out);
        }
        return result;
    }
}
