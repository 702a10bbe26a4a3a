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
    private static long cipherSeed = 2135695144285885023L;
    private static int keyOffset = 0;
    private static int keyPosition = 1;
    private CallContext owner;
    private boolean sync;

    RootViewPageEventRelay(CallContext owner, boolean sync) {
        super();
        this.owner = owner;
        this.sync = sync;
    }

    @Override
    public final void onPageRequest(JSONObject json, Object webView, Object target) {
        int i = keyPosition + 7;
        keyOffset = i % 128;
        int i1 = i % 2;
        handlePageRequest(json, ((WebView) webView), ((View) target));
        int i2 = keyOffset + 69;
        keyPosition = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int i3 = 48 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onPageUrlEvent(JSONObject json, Object webView, Object extra, Object target) {
        int i = keyPosition + 77;
        keyOffset = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        handlePageUrlEvent(json, ((WebView) webView), extra, ((View) target));
        if (i1 == 0) {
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
        int i = keyPosition + 87;
        keyOffset = i % 128;
        int i1 = i % 2;
        handlePageError(json, ((WebView) webView), ((View) target));
        int i2 = keyPosition + 99;
        keyOffset = i2 % 128;
        if ((i2 % 2 != 0 ? 28 : 66) != 28) {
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
        int i = keyPosition + 99;
        keyOffset = i % 128;
        int i1 = i % 2 != 0 ? 66 : 10;
        handlePageResponse(json, ((WebView) webView), ((View) target));
        if (i1 == 10) {
            int i2 = keyOffset + 49;
            keyPosition = i2 % 128;
            if ((i2 % 2 == 0 ? 1 : 0) != 1) {
                return;
            }
            try {
                int i3 = 47 / 0;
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
        int i = keyOffset + 121;
        keyPosition = i % 128;
        int i1 = i % 2;
        handlePageResponseWithClient(json, ((WebView) webView), extra, ((View) target));
        int i2 = keyPosition + 91;
        keyOffset = i2 % 128;
        if ((i2 % 2 != 0 ? 7 : 31) != 7) {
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
        int i = keyPosition + 39;
        keyOffset = i % 128;
        int i1 = i % 2;
        handlePageShow(json, ((WebView) webView), ((View) target));
        int i2 = keyOffset + 29;
        keyPosition = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 0) {
            try {
                int i3 = 13 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onPageHide(JSONObject json, Object webView, Object target) {
        int i = keyOffset + 101;
        keyPosition = i % 128;
        int i1 = i % 2;
        handlePageHide(json, ((WebView) webView), ((View) target));
        int i2 = keyPosition + 1;
        keyOffset = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void onPagePrompt(JSONObject json, Object webView, Object extra, Object target) {
        int i = keyPosition + 51;
        keyOffset = i % 128;
        int i1 = i % 2;
        handlePagePrompt(json, ((WebView) webView), extra, ((View) target));
        int i2 = keyPosition + 123;
        keyOffset = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void handlePageHide(JSONObject json, WebView webView, View rootView) {
        int i = keyOffset + 35;
        keyPosition = i % 128;
        String event = decodeString("", (i % 2 == 0 ? 1 : 0) != 0 ? (ViewConfiguration.getScrollDefaultDelay() << 16) * 0 : (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1).intern();
        dispatchEvent(event, json, webView, null, rootView);
        int i1 = keyPosition + 89;
        keyOffset = i1 % 128;
        if ((i1 % 2 != 0 ? 87 : 9) != 87) {
            return;
        }
        try {
            int i2 = 32 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void handlePageRequest(JSONObject json, WebView webView, View rootView) {
        int i = keyOffset + 51;
        keyPosition = i % 128;
        String event = decodeString("", ((i % 2 == 0 ? 8 : 37) != 8 ? 1 - View.resolveSize(0, 0) : 0 >>> View.resolveSize(0, 0))).intern();
        this.dispatchEvent(event, json, webView, null, rootView);
    }

    @Override
    public final void handlePageUrlEvent(JSONObject json, WebView webView, Object extra, View rootView) {
        int i = keyPosition + 111;
        keyOffset = i % 128;
        int i1 = i % 2;
        String event = decodeString("", Color.alpha(0) + 1).intern();
        dispatchEvent(event, json, webView, extra, rootView);
        int i2 = keyPosition + 57;
        keyOffset = i2 % 128;
        if ((i2 % 2 != 0 ? 62 : 0) != 62) {
            return;
        }
        try {
            int i3 = 4 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void handlePageResponseWithClient(JSONObject json, WebView webView, Object extra, View rootView) {
        int i = keyOffset + 115;
        keyPosition = i % 128;
        String event = (i % 2 == 0 ? 81 : 41) != 41
                ? decodeString("", 0 - View.MeasureSpec.getSize(0))
                : decodeString("", 1 - View.MeasureSpec.getSize(0));
        this.dispatchEvent(event.intern(), json, webView, extra, rootView);
        int i1 = keyPosition + 5;
        keyOffset = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public final void handlePageShow(JSONObject json, WebView webView, View rootView) {
        int i = keyOffset + 3;
        keyPosition = i % 128;
        String event = decodeString("", -ImageFormat.getBitsPerPixel((i % 2 == 0 ? 38 : 95) != 95 ? 1 : 0)).intern();
        this.dispatchEvent(event, json, webView, null, rootView);
    }

    @Override
    public final void handlePageResponse(JSONObject json, WebView webView, View rootView) {
        int i = keyOffset + 125;
        keyPosition = i % 128;
        String event = decodeString("", -((i % 2 == 0 ? 1 : 0) != 0 ? TextUtils.lastIndexOf("", 'd', 1, 0)
                : TextUtils.lastIndexOf("", '0', 0, 0))).intern();
        dispatchEvent(event, json, webView, null, rootView);
        int i1 = keyPosition + 33;
        keyOffset = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public final void handlePagePrompt(JSONObject json, WebView webView, Object extra, View rootView) {
        int i = keyOffset + 119;
        keyPosition = i % 128;
        String event = decodeString("", 1 - ((i % 2 == 0 ? 54 : 85) != 54 ? View.resolveSize(0, 0) : View.resolveSize(1, 0))).intern();
        dispatchEvent(event, json, webView, extra, rootView);
        int i1 = keyPosition + 11;
        keyOffset = i1 % 128;
        if ((i1 % 2 == 0 ? 1 : 0) != 0) {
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
        int i = keyOffset + 43;
        keyPosition = i % 128;
        String event = (i % 2 == 0 ? 0 : 1) != 1
                ? decodeString("", 0 - (ViewConfiguration.getTapTimeout() << 14))
                : decodeString("", (ViewConfiguration.getTapTimeout() >> 16) + 1);
        dispatchEvent(event.intern(), json, webView, null, rootView);
    }

    private void dispatchEvent(String event, JSONObject json, WebView webView, Object extra, View rootView) {
        String prefix = decodeString("", -MotionEvent.axisFromString("")).intern();
        CallContext.dispatchEvent(this.owner, prefix + event, this.sync, false, Arrays.asList(json, webView, extra, rootView));
        int i = keyPosition + 65;
        keyOffset = i % 128;
        if ((i % 2 != 0 ? 68 : 52) != 68) {
            return;
        }
        try {
            int i1 = 6 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string constant.
    private static String decodeString (String encryptedText,int key){
        if (encryptedText == null || encryptedText.isEmpty()) return "";
        char[] charArray= (char[]) (encryptedText!=null? encryptedText.toCharArray(): encryptedText);
        synchronized(CharShuffler.lock){
            char[] vArr2=CharShuffler.shuffleChars((long)cipherSeed,charArray,key);
            for(CharShuffler.position= 4; CharShuffler.position< vArr2.length; ++CharShuffler.position){
                CharShuffler.offset= CharShuffler.position- 4;
                vArr2[CharShuffler.position]=((char)(((vArr2[CharShuffler.position]^vArr2[CharShuffler.position % 4])^(CharShuffler.offset*cipherSeed)) ));
            }
            return new String(vArr2, 4, vArr2.length- 4);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
