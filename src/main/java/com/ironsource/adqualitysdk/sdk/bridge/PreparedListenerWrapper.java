/*
 * Wraps a MediaPlayer.OnPreparedListener so each prepared event goes to a PreparedHandler first
 * and to the wrapped listener second. A Throwable from the handler is caught and reported via
 * ErrorReporter.report with two decoded strings. The listener from getValue() still runs
 * afterwards when present. decode treats its input as pairs of chars and runs each pair back
 * through rounds that mix in the four static key chars. It then keeps only the first length chars
 * of the result, under the SharedState lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.ViewConfiguration;

@SuppressWarnings("unused")
public final class PreparedListenerWrapper extends ValueHolder<MediaPlayer.OnPreparedListener> implements MediaPlayer.OnPreparedListener {

    // control-flow counters
    private static int branchCounter;
    private static int branchState = 1;
    // string decoding keys
    private static char key0 = '\u54cb';
    /**
     * key0 and key1 feed the update of the second char of each pair; key2 and key3 feed the update
     * of the first.
     */
    private static char key2 = '\u3721';
    private static char key3 = '\uc753';
    private static char key1 = '\u03f3';
    private PreparedHandler preparedHandler;

    public interface PreparedHandler{
        void onPrepareComplete(PreparedListenerWrapper prepareListenerWrapper, MediaPlayer mp);
    }

    public PreparedListenerWrapper(MediaPlayer.OnPreparedListener preparedListener, PreparedHandler preparedHandler){
        super(preparedListener);
        this.preparedHandler = preparedHandler;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        boolean oddStep;
        int next = branchState + 65;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            oddStep = true;
        } else {
            oddStep = false;
        }
        try {
            if (oddStep) {
                this.preparedHandler.onPrepareComplete(this, mp);
                ((PreparedListenerWrapper) null).superHashCode();
                throw null;
            }
            this.preparedHandler.onPrepareComplete(this, mp);
        } catch (Throwable e) {
            ErrorReporter.report(decode("", TextUtils.indexOf("", "", 0, 0) + 27).intern(),
                    decode("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 31).intern(), e, false);
        }
        // Reached even when the handler threw, because the catch above takes every Throwable, so
        // the wrapped listener still sees the event whenever one is set.
        if (getValue() != null) {
            getValue().onPrepared(mp);
        }
        int step = branchCounter + 31;
        branchState = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 83 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * data must have an even length, because each step reads index and index + 1, and length must
     * be no greater than data's length.
     */
    private static String decode(String data, int length) {
        if (data == null || data.isEmpty()) return "";
        char[] dataChars = data != null ? data.toCharArray() : null;
        String result;
        synchronized (SharedState.lock) {
            char[] out = new char[dataChars.length];
            SharedState.index = 0;
            char[] pair = new char[2];
            while (SharedState.index < dataChars.length) {
                pair[0] = dataChars[SharedState.index];
                pair[1] = dataChars[SharedState.index + 1];
                int sum = 58224;
                // 16 rounds of a TEA-style block decryption on each char pair
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    // pair[1] is updated from the current pair[0], and pair[0] is then updated
                    // from the new pair[1], so the order of these two steps matters.
                    char updated = (char) (second - (first + sum ^ (first << 4) + key0 ^ (first >>> 5) + key1));
                    pair[1] = updated;
                    int mixed = updated + sum ^ (updated << 4) + key2;
                    pair[0] = (char) (first - ((updated >>> 5) + key3 ^ mixed));
                    // sum stays an int across rounds; only the values stored back into pair are
                    // cut to 16 bits by the char casts.
                    sum -= 40503;
                }
                out[SharedState.index] = pair[0];
                out[SharedState.index + 1] = pair[1];
                SharedState.index += 2;
            }
            // Drops trailing chars; for example, a 5-char text stored as 6 chars is cut back by
            // passing length 5.
            result = new String(out, 0, length);
        }
        return result;
    }

    // called on null so the unused branch always fails
    private int superHashCode() {
        return super.hashCode();
    }
}
