/*
 * Wraps a MediaPlayer.OnInfoListener. onInfo passes the wrapper, player, what and extra to an
 * InfoHandler, reports any Throwable from it through ErrorReporter.report, and then returns the
 * wrapped listener's answer. The handler's own boolean result is discarded, so only the wrapped
 * listener decides whether the info event counts as handled. decode turns a buffer from
 * ShuffleDecodeState.prepare into text under the ShuffleDecodeState lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.view.Gravity;

@SuppressWarnings({"unused", "BooleanMethodIsAlwaysInverted"})
public final class InfoListenerWrapper extends ValueHolder<MediaPlayer.OnInfoListener> implements MediaPlayer.OnInfoListener {

    // control-flow counters
    private static int branchState = 1;
    private static int branchCounter;
    // string decoding key
    private static long keyLong = 6509891798213972592L;
    private InfoHandler infoHandler;

    public interface InfoHandler{
        boolean onInfoEvent(InfoListenerWrapper infoListenerWrapper, MediaPlayer mp, int what, int extra);
    }

    public InfoListenerWrapper(MediaPlayer.OnInfoListener onInfoListener, InfoHandler infoHandler){
        super(onInfoListener);
        this.infoHandler = infoHandler;
    }

    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        boolean oddStep;
        boolean hasListener = false;
        int next = branchCounter + 59;
        branchState = next % 128;
        if (next % 2 == 0) {
            oddStep = false;
        } else {
            oddStep = true;
        }
        try {
            if (!oddStep) {
                this.infoHandler.onInfoEvent(this, mp, what, extra);
                ((InfoListenerWrapper) null).superHashCode();
                throw null;
            }
            this.infoHandler.onInfoEvent(this, mp, what, extra);
        } catch (Throwable e) {
            ErrorReporter.report(decode("", Gravity.getAbsoluteGravity(0, 0)).intern(),
                    decode("", android.os.Process.getThreadPriority(0) + 20 >> 6).intern(), e, false);
        }
        // With no wrapped listener, the method reports the event as not handled by returning
        // false.
        if (getValue() != null) {
            hasListener = true;
        }
        if (!hasListener) {
            return false;
        }
        int step = branchCounter + 35;
        branchState = step % 128;
        int parity = step % 2;
        return getValue().onInfo(mp, what, extra);
    }

    private static String decode(String data, int salt) {
        if (data == null || data.isEmpty()) return "";
        char[] dataChars = data != null ? data.toCharArray() : null;
        String result;
        synchronized (ShuffleDecodeState.lock) {
            char[] buffer = ShuffleDecodeState.prepare(keyLong, dataChars, salt);
            // the first four chars hold the key
            ShuffleDecodeState.index = 4;
            while (ShuffleDecodeState.index < buffer.length) {
                ShuffleDecodeState.step = ShuffleDecodeState.index - 4;
                // Each char after the key is XORed with key char buffer[i % 4] and with step *
                // keyLong cut to 16 bits; for example, index 5 uses buffer[1] and step 1.
                buffer[ShuffleDecodeState.index] = (char) (int) (buffer[ShuffleDecodeState.index] ^ buffer[ShuffleDecodeState.index % 4] ^ ShuffleDecodeState.step * keyLong);
                ShuffleDecodeState.index++;
            }
            // Skips the four key chars, so the result is buffer.length - 4 chars long.
            result = new String(buffer, 4, buffer.length - 4);
        }
        return result;
    }

    // called on null so the unused branch always fails
    private int superHashCode() {
        return super.hashCode();
    }
}
