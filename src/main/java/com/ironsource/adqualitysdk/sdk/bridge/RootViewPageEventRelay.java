/*
 * Turns every page event into a named dispatch on the owning CallContext. Each on method casts its
 * arguments as the base class does and calls the handle method of the same event, which this class
 * overrides. Each handle method decodes its own event name and hands it to dispatchEvent with the
 * event's arguments. dispatchEvent puts a second decoded string in front of that name and calls
 * CallContext.dispatchEvent with owner, the sync flag fixed at construction, and a list of json,
 * webView, extra and rootView. The static counters keyOffset and keyPosition are shared by every
 * instance and rewritten on each call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

final class RootViewPageEventRelay extends RootViewPageEventBridge {
    /**
     * A static key used by every decodeString call, both in the CharShuffler.shuffleChars step
     * and, multiplied by each character's offset, in the XOR step.
     */
    private static long cipherSeed = 2135695144285885023L;
    /**
     * Both counters start non-negative and are only ever set to a sum of non-negative values
     * modulo 128, so they stay within 0 to 127. The parity of those sums picks the branch in
     * several methods.
     */
    private static int keyOffset = 0;
    private static int keyPosition = 1;
    /**
     * Receives every dispatch from this relay; it is assigned only in the constructor.
     */
    private CallContext owner;
    /**
     * Passed unchanged as the sync argument of every CallContext.dispatchEvent call.
     */
    private boolean sync;

    RootViewPageEventRelay(CallContext owner, boolean sync) {
        super();
        this.owner = owner;
        this.sync = sync;
    }

    @Override
    public final void onPageRequest(JSONObject json, Object webView, Object target) {
        int step = keyPosition + 7;
        keyOffset = step % 128;
        handlePageRequest(json, ((WebView) webView), ((View) target));
        int next = keyOffset + 69;
        keyPosition = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 48 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onPageUrlEvent(JSONObject json, Object webView, Object extra, Object target) {
        int step = keyPosition + 77;
        keyOffset = step % 128;
        int flag = step % 2 != 0 ? 1 : 0;
        // The extra object is passed on uncast and ends up in the third slot of the dispatched
        // list.
        handlePageUrlEvent(json, ((WebView) webView), extra, ((View) target));
        if (flag == 0) {
            return;
        }
        try {
            ((RootViewPageEventRelay) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onPageError(JSONObject json, Object webView, Object target) {
        int step = keyPosition + 87;
        keyOffset = step % 128;
        handlePageError(json, ((WebView) webView), ((View) target));
        int next = keyPosition + 99;
        keyOffset = next % 128;
        if ((next % 2 != 0 ? 28 : 66) != 28) {
            return;
        }
        try {
            ((RootViewPageEventRelay) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onPageResponse(JSONObject json, Object webView, Object target) {
        int step = keyPosition + 99;
        keyOffset = step % 128;
        int flag = step % 2 != 0 ? 66 : 10;
        handlePageResponse(json, ((WebView) webView), ((View) target));
        if (flag == 10) {
            int next = keyOffset + 49;
            keyPosition = next % 128;
            if ((next % 2 == 0 ? 1 : 0) != 1) {
                return;
            }
            try {
                int trap = 47 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onPageResponseWithClient(JSONObject json, Object webView, Object extra, Object target) {
        int step = keyOffset + 121;
        keyPosition = step % 128;
        // Calls this class's override, so the response-with-client event is dispatched together
        // with its extra object.
        handlePageResponseWithClient(json, ((WebView) webView), extra, ((View) target));
        int next = keyPosition + 91;
        keyOffset = next % 128;
        if ((next % 2 != 0 ? 7 : 31) != 7) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onPageShow(JSONObject json, Object webView, Object target) {
        int step = keyPosition + 39;
        keyOffset = step % 128;
        handlePageShow(json, ((WebView) webView), ((View) target));
        int next = keyOffset + 29;
        keyPosition = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            try {
                int trap = 13 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onPageHide(JSONObject json, Object webView, Object target) {
        int step = keyOffset + 101;
        keyPosition = step % 128;
        handlePageHide(json, ((WebView) webView), ((View) target));
        int next = keyPosition + 1;
        keyOffset = next % 128;
    }

    @Override
    public final void onPagePrompt(JSONObject json, Object webView, Object extra, Object target) {
        int step = keyPosition + 51;
        keyOffset = step % 128;
        handlePagePrompt(json, ((WebView) webView), extra, ((View) target));
        int next = keyPosition + 123;
        keyOffset = next % 128;
    }

    @Override
    public final void handlePageHide(JSONObject json, WebView webView, View rootView) {
        int step = keyOffset + 35;
        keyPosition = step % 128;
        // The decode key depends on whether step is even. Either way the resulting name is
        // interned before dispatch.
        String event = decodeString("", (step % 2 == 0 ? 1 : 0) != 0 ? (ViewConfiguration.getScrollDefaultDelay() << 16) * 0 : (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1).intern();
        // Page hide carries no extra object, so null fills that slot of the dispatched list;
        // request, show, response and error do the same.
        dispatchEvent(event, json, webView, null, rootView);
        int next = keyPosition + 89;
        keyOffset = next % 128;
        if ((next % 2 != 0 ? 87 : 9) != 87) {
            return;
        }
        try {
            int trap = 32 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void handlePageRequest(JSONObject json, WebView webView, View rootView) {
        int step = keyOffset + 51;
        keyPosition = step % 128;
        // View.resolveSize(0, 0) enters the decode key on both branches, and the parity of step
        // chooses between them.
        String event = decodeString("", ((step % 2 == 0 ? 8 : 37) != 8 ? 1 - View.resolveSize(0, 0) : 0 >>> View.resolveSize(0, 0))).intern();
        this.dispatchEvent(event, json, webView, null, rootView);
    }

    @Override
    public final void handlePageUrlEvent(JSONObject json, WebView webView, Object extra, View rootView) {
        int step = keyPosition + 111;
        keyOffset = step % 128;
        // Color.alpha(0) is 0, so the key here is 1 whatever step is.
        String event = decodeString("", Color.alpha(0) + 1).intern();
        dispatchEvent(event, json, webView, extra, rootView);
        int next = keyPosition + 57;
        keyOffset = next % 128;
        if ((next % 2 != 0 ? 62 : 0) != 62) {
            return;
        }
        try {
            int trap = 4 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void handlePageResponseWithClient(JSONObject json, WebView webView, Object extra, View rootView) {
        int step = keyOffset + 115;
        keyPosition = step % 128;
        // Two decode keys, each computed with View.MeasureSpec.getSize(0), are chosen between by
        // the parity of step. The chosen string is interned when it is dispatched.
        String event = (step % 2 == 0 ? 81 : 41) != 41
                ? decodeString("", 0 - View.MeasureSpec.getSize(0))
                : decodeString("", 1 - View.MeasureSpec.getSize(0));
        this.dispatchEvent(event.intern(), json, webView, extra, rootView);
        int next = keyPosition + 5;
        keyOffset = next % 128;
    }

    @Override
    public final void handlePageShow(JSONObject json, WebView webView, View rootView) {
        int step = keyOffset + 3;
        keyPosition = step % 128;
        // The key is ImageFormat.getBitsPerPixel, negated, applied to an argument picked by the
        // parity of step.
        String event = decodeString("", -ImageFormat.getBitsPerPixel((step % 2 == 0 ? 38 : 95) != 95 ? 1 : 0)).intern();
        this.dispatchEvent(event, json, webView, null, rootView);
    }

    @Override
    public final void handlePageResponse(JSONObject json, WebView webView, View rootView) {
        int step = keyOffset + 125;
        keyPosition = step % 128;
        // A TextUtils.lastIndexOf call, chosen by the parity of step, supplies the key, negated.
        String event = decodeString("", -((step % 2 == 0 ? 1 : 0) != 0 ? TextUtils.lastIndexOf("", 'd', 1, 0)
                : TextUtils.lastIndexOf("", '0', 0, 0))).intern();
        dispatchEvent(event, json, webView, null, rootView);
        int next = keyPosition + 33;
        keyOffset = next % 128;
    }

    @Override
    public final void handlePagePrompt(JSONObject json, WebView webView, Object extra, View rootView) {
        int step = keyOffset + 119;
        keyPosition = step % 128;
        // Prompt events keep their extra object, as URL events and responses with a client do.
        String event = decodeString("", 1 - ((step % 2 == 0 ? 54 : 85) != 54 ? View.resolveSize(0, 0) : View.resolveSize(1, 0))).intern();
        dispatchEvent(event, json, webView, extra, rootView);
        int next = keyPosition + 11;
        keyOffset = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            return;
        }
        try {
            ((RootViewPageEventRelay) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void handlePageError(JSONObject json, WebView webView, View rootView) {
        int step = keyOffset + 43;
        keyPosition = step % 128;
        // The key is built from ViewConfiguration.getTapTimeout(), shifted one way or the other
        // depending on the parity of step.
        String event = (step % 2 == 0 ? 0 : 1) != 1
                ? decodeString("", 0 - (ViewConfiguration.getTapTimeout() << 14))
                : decodeString("", (ViewConfiguration.getTapTimeout() >> 16) + 1);
        dispatchEvent(event.intern(), json, webView, null, rootView);
    }

    private void dispatchEvent(String event, JSONObject json, WebView webView, Object extra, View rootView) {
        // This prefix is decoded afresh on every dispatch, with a key taken from
        // MotionEvent.axisFromString and negated.
        String prefix = decodeString("", -MotionEvent.axisFromString("")).intern();
        // Arrays.asList gives a fixed-size list that accepts nulls, so the argument order is
        // always json, webView, extra, rootView even when extra or rootView is null. The fourth
        // argument, false, is constant for this relay.
        CallContext.dispatchEvent(this.owner, prefix + event, this.sync, false, Arrays.asList(json, webView, extra, rootView));
        int step = keyPosition + 65;
        keyOffset = step % 128;
        if ((step % 2 != 0 ? 68 : 52) != 68) {
            return;
        }
        try {
            int trap = 6 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string constant.
    private static String decodeString (String encryptedText,int key){
        // Returns at once on null or empty input, without taking the lock.
        if (encryptedText == null || encryptedText.isEmpty()) return "";
        char[] charArray= (char[]) (encryptedText!=null? encryptedText.toCharArray(): encryptedText);
        // CharShuffler.position and offset are shared static fields used as loop variables, so the
        // shuffle and the loop must run together under CharShuffler.lock.
        synchronized(CharShuffler.lock){
            char[] chars=CharShuffler.shuffleChars(cipherSeed,charArray,key);
            for(CharShuffler.position= 4; CharShuffler.position< chars.length; ++CharShuffler.position){
                CharShuffler.offset= CharShuffler.position- 4;
                // Each character from index 4 on is XORed with one of the first four characters
                // (index mod 4) and with its distance from index 4 times cipherSeed, then narrowed
                // to a char. At index 6 that is chars[6] ^ chars[2] ^ (2 * cipherSeed).
                chars[CharShuffler.position]=((char)(((chars[CharShuffler.position]^chars[CharShuffler.position % 4])^(CharShuffler.offset*cipherSeed)) ));
            }
            // The first four characters only feed the XOR step and are left out of the result.
            return new String(chars, 4, chars.length- 4);
        }
    }

    /**
     * Returns Object's identity hash, since no hashCode override appears in the superclass chain
     * shown.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
