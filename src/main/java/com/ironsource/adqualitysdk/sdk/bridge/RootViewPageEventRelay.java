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

final class RootViewPageEventRelay extends ViewEventBridge {
    private static long cipherSeed = 2135695144285885023L;
    private static int keyOffset = 0;
    private static int keyPosition = 1;
    private CallContext owner;
    private boolean enabled;

    RootViewPageEventRelay(CallContext callContext, boolean z) {
        super();
        this.owner = callContext;
        this.enabled = z;
    }

    @Override
    public final void onPageRequest(JSONObject j, Object o, Object o2) {
        int i = keyPosition + 7;
        keyOffset = i % 128;
        int i1 = i % 2;
        handlePageRequest(j, ((WebView) o), ((View) o2));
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
    public final void onPageUrlEvent(JSONObject j, Object o, Object o2, Object o3) {
        int i = keyPosition + 77;
        keyOffset = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        handlePageUrlEvent(j, ((WebView) o), o2, ((View) o3));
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
    public final void onPageError(JSONObject j, Object o, Object o2) {
        int i = keyPosition + 87;
        keyOffset = i % 128;
        int i1 = i % 2;
        handlePageError(j, ((WebView) o), ((View) o2));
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
    public final void onPageResponse(JSONObject j, Object o, Object o2) {
        int i = keyPosition + 99;
        keyOffset = i % 128;
        int i1 = i % 2 != 0 ? 66 : 10;
        handlePageResponse(j, ((WebView) o), ((View) o2));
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
    public final void onPageResponseWithClient(JSONObject j, Object o, Object o2, Object o3) {
        int i = keyOffset + 121;
        keyPosition = i % 128;
        int i1 = i % 2;
        handlePageResponseWithClient(j, ((WebView) o), o2, ((View) o3));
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
    public final void onPageShow(JSONObject j, Object o, Object o2) {
        int i = keyPosition + 39;
        keyOffset = i % 128;
        int i1 = i % 2;
        handlePageShow(j, ((WebView) o), ((View) o2));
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
    public final void onPageHide(JSONObject j, Object o, Object o2) {
        int i = keyOffset + 101;
        keyPosition = i % 128;
        int i1 = i % 2;
        handlePageHide(j, ((WebView) o), ((View) o2));
        int i2 = keyPosition + 1;
        keyOffset = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void onPagePrompt(JSONObject j, Object o, Object o2, Object o3) {
        int i = keyPosition + 51;
        keyOffset = i % 128;
        int i1 = i % 2;
        handlePagePrompt(j, ((WebView) o), o2, ((View) o3));
        int i2 = keyPosition + 123;
        keyOffset = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void handlePageHide(JSONObject j, WebView w, View v) {
        int i = keyOffset + 35;
        keyPosition = i % 128;
        String s = decodeString("", (i % 2 == 0 ? 1 : 0) != 0 ? (ViewConfiguration.getScrollDefaultDelay() << 16) * 0 : (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1).intern();
        dispatchEvent(s, j, w, null, v);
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
    public final void handlePageRequest(JSONObject j, WebView w, View v) {
        int i = keyOffset + 51;
        keyPosition = i % 128;
        String s = decodeString("", ((i % 2 == 0 ? 8 : 37) != 8 ? 1 - View.resolveSize(0, 0) : 0 >>> View.resolveSize(0, 0))).intern();
        this.dispatchEvent(s, j, w, null, v);
    }

    @Override
    public final void handlePageUrlEvent(JSONObject j, WebView w, Object o, View v) {
        int i = keyPosition + 111;
        keyOffset = i % 128;
        int i1 = i % 2;
        String s = decodeString("", Color.alpha(0) + 1).intern();
        dispatchEvent(s, j, w, o, v);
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
    public final void handlePageResponseWithClient(JSONObject j, WebView w, Object o, View v) {
        int i = keyOffset + 115;
        keyPosition = i % 128;
        String s = (i % 2 == 0 ? 81 : 41) != 41
                ? decodeString("", 0 - View.MeasureSpec.getSize(0))
                : decodeString("", 1 - View.MeasureSpec.getSize(0));
        this.dispatchEvent(s.intern(), j, w, o, v);
        int i1 = keyPosition + 5;
        keyOffset = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public final void handlePageShow(JSONObject j, WebView w, View v) {
        int i = keyOffset + 3;
        keyPosition = i % 128;
        String s = decodeString("", -ImageFormat.getBitsPerPixel((i % 2 == 0 ? 38 : 95) != 95 ? 1 : 0)).intern();
        this.dispatchEvent(s, j, w, null, v);
    }

    @Override
    public final void handlePageResponse(JSONObject j, WebView w, View v) {
        int i = keyOffset + 125;
        keyPosition = i % 128;
        String s = decodeString("", -((i % 2 == 0 ? 1 : 0) != 0 ? TextUtils.lastIndexOf("", 'd', 1, 0)
                : TextUtils.lastIndexOf("", '0', 0, 0))).intern();
        dispatchEvent(s, j, w, null, v);
        int i1 = keyPosition + 33;
        keyOffset = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override
    public final void handlePagePrompt(JSONObject j, WebView w, Object o, View v) {
        int i = keyOffset + 119;
        keyPosition = i % 128;
        String s = decodeString("", 1 - ((i % 2 == 0 ? 54 : 85) != 54 ? View.resolveSize(0, 0) : View.resolveSize(1, 0))).intern();
        dispatchEvent(s, j, w, o, v);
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
    public final void handlePageError(JSONObject j, WebView w, View v) {
        int i = keyOffset + 43;
        keyPosition = i % 128;
        String s = (i % 2 == 0 ? 0 : 1) != 1
                ? decodeString("", 0 - (ViewConfiguration.getTapTimeout() << 14))
                : decodeString("", (ViewConfiguration.getTapTimeout() >> 16) + 1);
        dispatchEvent(s.intern(), j, w, null, v);
    }

    private void dispatchEvent(String s, JSONObject j, WebView w, Object o, View v) {
        String v1 = decodeString("", -MotionEvent.axisFromString("")).intern();
        String s_2 = v1+s;
        CallContext.dispatchEvent(this.owner, s_2, this.enabled, false, Arrays.asList(j, w, o, v));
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
