/*
 * Wraps a MediaPlayer.OnSeekCompleteListener so each finished seek reaches a SeekHandler first and
 * the wrapped listener second. A Throwable from the handler is caught and sent to
 * ErrorReporter.report with a tag and a message produced by decode. The listener from getValue()
 * runs afterwards when it is non-null. decode is a key-and-seed routine whose loop state lives in
 * the shared DecodeState fields, so its whole loop runs while holding DecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.view.MotionEvent;

@SuppressWarnings({"unused", "BooleanMethodIsAlwaysInverted"})
public final class SeekListenerWrapper extends ValueHolder<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {


    // control-flow counters
    private static int branchState = 1;
    private static int branchCounter;
    // string decoding keys
    private static char keyChar;
    private static int keyInt = -1837489204;
    private static long keyLong;
    private SeekHandler seekHandler;

    public interface SeekHandler{
        void onSeekCompleted(SeekListenerWrapper seekListenerWrapper, MediaPlayer mp);
    }

    public SeekListenerWrapper(MediaPlayer.OnSeekCompleteListener onSeekCompleteListener, SeekHandler seekHandler){
        super(onSeekCompleteListener);
        this.seekHandler = seekHandler;
    }

    @Override
    public final void onSeekComplete(MediaPlayer mp) {
        boolean hasListener = false;
        try {
            this.seekHandler.onSeekCompleted(this, mp);
        } catch (Throwable e) {
            String tag = decode(-1354190391 - Color.red(0), (char) (MotionEvent.axisFromString("") + 4756), "\0\0\0\0", "", "").intern();
            float minVolume = AudioTrack.getMinVolume();
            ErrorReporter.report(tag, decode((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 1356931420,
                    (char) (android.os.Process.myPid() >> 22), "\0\0\0\0", "", "").intern(), e, false);
        }
        if (getValue() != null) {
            hasListener = true;
        }
        // The counter updates around the delegate call keep branchCounter in 0..127; for example,
        // branchState 1 gives 48 before the call and 8 after it.
        if (hasListener) {
            int next = branchState + 47;
            branchCounter = next % 128;
            int parity = next % 2;
            getValue().onSeekComplete(mp);
            int after = branchState + 7;
            branchCounter = after % 128;
            int afterParity = after % 2;
        }
        int step = branchCounter + 113;
        branchState = step % 128;
        int parity = step % 2;
    }

    // keyText and seedText need at least four chars each, because key and seed are indexed from 0
    // to 3; the output has as many chars as data.
    private static String decode(int seedShift, char keyMask, String seedText, String keyText, String data) {
        if (keyText == null || keyText.isEmpty()) return "";
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        char[] seedChars = seedText != null ? seedText.toCharArray() : null;
        String result;
        synchronized (DecodeState.lock) {
            // Works on clones, so the per-call changes to key[0], seed[2] and later slots stay out
            // of the arrays built from the arguments.
            char[] key = keyChars.clone();
            char[] seed = seedChars.clone();
            key[0] = (char) (keyMask ^ key[0]);
            seed[2] += (char) seedShift;
            int length = dataChars.length;
            char[] out = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                int seedPos = (DecodeState.index + 2) % 4;
                int keyPos = (DecodeState.index + 3) % 4;
                // The new key char is key[i % 4] * 32718 + seed[(i + 2) % 4] reduced mod 65535.
                // The next line stores a quotient from the old key[(i + 3) % 4] into seed at that
                // slot before the key slot is overwritten.
                DecodeState.lastChar = (char) ((key[DecodeState.index % 4] * 32718 + seed[seedPos]) % 65535);
                seed[keyPos] = (char) ((key[keyPos] * 32718 + seed[seedPos]) / 65535);
                key[keyPos] = DecodeState.lastChar;
                int pos = DecodeState.index;
                char current = dataChars[DecodeState.index];
                // The output char is the updated key char XORed with the data char and the three
                // static keys, cut to 16 bits.
                out[pos] = (char) (int) (key[keyPos] ^ current ^ keyLong ^ keyInt ^ keyChar);
                DecodeState.index++;
            }
            result = new String(out);
        }
        return result;
    }
}
