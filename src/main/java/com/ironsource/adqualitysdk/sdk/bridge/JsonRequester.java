/*
 * Sends JSON payloads to a URL and hands each response to a ResponseCallback. request rejects an
 * empty URL with a verbose log. Otherwise it wraps the POST in a ResponseSupplier and passes it to
 * dispatchRequest, which queues a DispatchTask on the pool unless close has already unregistered
 * the network receiver and set closed. Log text, including TAG, comes from a table-driven
 * decodeString, and the mod-128 counters seqCurrent and seqNext advance on each call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class JsonRequester {
    /**
     * Set only by close; once true, dispatchRequest logs and skips later requests.
     */
    private boolean closed = false;

    private static short[] shortTable;

    private static byte[] byteTable;
    private static int keyOffset;
    private static int keyDelta;
    private static int mKeyXor;

    static String TAG;
    static int seqCurrent;
    static int seqNext;
    static {
        seqCurrent = 1;
        // Must run before TAG is decoded, since decodeString reads the tables and key values this
        // sets.
        initDecodeTables();
        TAG = decodeString((byte) (ViewConfiguration.getKeyRepeatDelay() >> 16), (short) (View.MeasureSpec.makeMeasureSpec(0, 0) + 64), (ViewConfiguration.getTouchSlop() >> 8) + 1722512078, MotionEvent.axisFromString("") - 47, 768897846 - Color.green(0)).intern();
        seqCurrent = (seqNext + 39) % 128;
    }

    static void initDecodeTables() {
        mKeyXor = -768897706;
        keyOffset = 47;
        keyDelta = -1722512000;
        byteTable = new byte[]{};
    }

    private static String decodeString(byte key, short add, int mult, int off, int ivLength) {
        if (byteTable.length == 0) return "";
        synchronized (DeltaDecodeState.lock) {
            StringBuilder sb = new StringBuilder();
            // The requested length is off + keyOffset; for example, an off of -48 gives -1, the
            // marker for reading the length from the table at index mKeyXor + ivLength.
            int totalLen = off + keyOffset;
            boolean isMain = false;
            if (totalLen == -1) {
                isMain = true;
            }
            // a length of -1 means the real length is stored in the table
            if (isMain && byteTable != null) {
                totalLen = (byte) (byteTable[mKeyXor + ivLength] + keyOffset);
            } else if (isMain) {
                totalLen = (short) (shortTable[mKeyXor + ivLength] + keyOffset);
            }
            if (totalLen > 0) {
                // Decoding walks the table backwards: with totalLen 3, base b and no stored
                // length, position starts at b + 1, so reads go b + 1 then b; a stored length
                // moves the start one slot further, past the length entry.
                DeltaDecodeState.position = (mKeyXor + ivLength) + (totalLen - 2) + (isMain ? 1 : 0);
                DeltaDecodeState.key = key;
                // The first char needs no table entry: a mult of 1722512078 plus keyDelta of
                // -1722512000 gives 78.
                DeltaDecodeState.current = (char) (mult + keyDelta);
                sb.append(DeltaDecodeState.current);
                DeltaDecodeState.previous = DeltaDecodeState.current;
                DeltaDecodeState.count = 1;
                while (DeltaDecodeState.count < totalLen) {
                    char c;
                    if (byteTable != null) {
                        byte[] bytes = byteTable;
                        int position = DeltaDecodeState.position;
                        DeltaDecodeState.position = position - 1;
                        c = (char) ((byte) (add + bytes[position]));
                    } else {
                        short[] shorts = shortTable;
                        int position = DeltaDecodeState.position;
                        DeltaDecodeState.position = position - 1;
                        c = (char) ((short) (add + shorts[position]));
                    }
                    // Each table entry is a delta: add is applied, the result is XORed with key,
                    // and that is added to the previous char.
                    char delta = (char) (c ^ DeltaDecodeState.key);
                    c = (char) (DeltaDecodeState.previous + delta);
                    DeltaDecodeState.current = c;
                    sb.append(c);
                    DeltaDecodeState.previous = DeltaDecodeState.current;
                    DeltaDecodeState.count++;
                }
            }
            return sb.toString();
        }
    }

    interface ResponseSupplier {
        ServerResponse getResponse();
    }
    /**
     * Package-private so DispatchCompletion can remove itself from this receiver.
     */
    NetworkChangeReceiver networkReceiver;

    public JsonRequester(Context context) {
        this.networkReceiver = new NetworkChangeReceiver(context.getApplicationContext());
    }

    public final NetworkChangeReceiver getNetworkReceiver() {
        // Traced from the values the static initializer leaves (seqCurrent 39, seqNext 0), if no
        // other method ran first: seqNext becomes 104, counter 187 is odd, the receiver is
        // returned and seqCurrent ends at 59.
        int counter = seqCurrent + 65;
        seqNext = counter % 128;
        NetworkChangeReceiver current = this.networkReceiver;
        counter = seqNext + 83;
        seqCurrent = counter % 128;
        // rolling counter check: an even value aborts
        if (counter % 2 != 0) {
            return current;
        }
        throw new ArithmeticException("/ by zero");
    }

    public final void close() {
        seqNext = (seqCurrent + 9) % 128;
        this.networkReceiver.unregister();
        this.closed = true;
        seqCurrent = (seqNext + 91) % 128;
    }

    public final void request(String url, JSONObject content, ResponseCallback callback) {
        seqNext = (seqCurrent + 1) % 128;
        if (!TextUtils.isEmpty(url)) {
            // The POST runs only when the supplier's getResponse is called, not here; the supplier
            // captures url and content.
            dispatchRequest(callback, new ResponseSupplier() {
                @Override
                public final ServerResponse getResponse() {
                    return JsonPoster.post(content, url);
                }
            });
            seqCurrent = (seqNext + 19) % 128;
        } else {
            seqCurrent = (seqNext + 117) % 128;
            AdQualityLog.logVerbose(TAG, decodeString((byte) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), (short) (24 - TextUtils.getOffsetBefore("", 0)), TextUtils.indexOf("", "", 0) + 1722512085, -47 - Long.signum(SystemClock.uptimeMillis()), 768897706 - KeyEvent.normalizeMetaState(0)).intern());
        }
    }

    final void dispatchRequest(ResponseCallback callback, ResponseSupplier supplier) {
        int counter = seqCurrent + 49;
        seqNext = counter % 128;
        // rolling counter check: an odd value aborts
        if (counter % 2 != 0) {
            throw new NullPointerException();
        } else if (this.closed) {
            seqCurrent = (seqNext + 23) % 128;
            float maxVolume = AudioTrack.getMaxVolume();
            AdQualityLog.logErrorInDebug(TAG, decodeString((byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16), (short) (Drawable.resolveOpacity(0, 0) - 68), 1722512083 - Color.argb(0, 0, 0, 0), (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 49, 768897783 - Color.alpha(0)).intern());
            seqCurrent = (seqNext + 11) % 128;
        } else {
            SdkUtils.runOnPool(new DispatchTask(this), callback, supplier);
        }
    }
}
