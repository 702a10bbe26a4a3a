package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

final class ActivityPageEventRelay extends ActivityPageEventBridge {
	private static int keyPosition = 1;
	private static int keyOffset = 0;
	private static char[] cipherTable = {};
	private CallContext owner;
	private boolean sync;

	ActivityPageEventRelay(CallContext owner, boolean sync) {
		super();
		this.owner = owner;
		this.sync = sync;
	}

	@Override
	public final void onPageRequest(JSONObject json, Object webView, Object target) {
        int i1 = keyPosition + 77;
        keyOffset = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 52;
        int i4 = i2 != 0 ? 52 : 47;
        handlePageRequest(json, (WebView) webView, (Activity) target);
        if (i4 == 52) {
            try {
                int i5 = 38 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i5 = keyPosition + 45;
        keyOffset = i5 % 128;
        if ((i5 % 2 == 0 ? 1 : i3) == 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
	}

	@Override
	public final void onPageUrlEvent(JSONObject json, Object webView, Object extra, Object target) {
        int i1 = keyPosition + 107;
        keyOffset = i1 % 128;
        int i2 = i1 % 2 != 0 ? 24 : 52;
        handlePageUrlEvent(json, ((WebView) webView), extra, ((Activity) target));
        if (i2 != 52) {
            try {
                int i3 = 9 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

	@Override
	public final void onPageError(JSONObject json, Object webView, Object target) {
        int i1 = keyPosition + 93;
        keyOffset = i1 % 128;
        int i2 = i1 % 2 != 0 ? 0 : 1;
        handlePageError(json, ((WebView) webView), ((Activity) target));
        if (i2 != 0) {
            return;
        }
        try {
            ((ActivityPageEventRelay) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

	@Override
	public final void onPageResponse(JSONObject json, Object webView, Object target) {
        int i1 = keyOffset + 31;
        keyPosition = i1 % 128;
        int i2 = i1 % 2;
        handlePageResponse(json, ((WebView) webView), ((Activity) target));
        int i3 = keyPosition + 121;
        keyOffset = i3 % 128;
        int i4 = i3 % 2;
    }

	@Override
	public final void onPageResponseWithClient(JSONObject json, Object webView, Object extra, Object target) {
        int i1 = keyOffset + 65;
        keyPosition = i1 % 128;
        int i2 = i1 % 2 == 0 ? 17 : 2;
        handlePageResponseWithClient(json, (WebView) webView, extra, (Activity) target);
        if (i2 != 17) {
            int i3 = keyPosition + 109;
            keyOffset = i3 % 128;
            if ((i3 % 2 != 0 ? 0 : 1) != 0) {
                return;
            }
            try {
                int i4 = 92 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            ((ActivityPageEventRelay) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

	@Override
	public final void onPageShow(JSONObject json, Object webView, Object target) {
        int i1 = keyOffset + 85;
        keyPosition = i1 % 128;
        int i2 = i1 % 2 == 0 ? 0 : 1;
        handlePageShow(json, (WebView) webView, (Activity) target);
        if (i2 == 0) {
            try {
                int i3 = 27 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

	@Override
	public final void onPageHide(JSONObject json, Object webView, Object target) {
        int i1 = keyOffset + 87;
        keyPosition = i1 % 128;
        int i2 = i1 % 2 == 0 ? 87 : 85;
        handlePageHide(json, (WebView) webView, (Activity) target);
        if (i2 != 87) {
            return;
        }
        try {
            ((ActivityPageEventRelay) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

	@Override
	public final void onPagePrompt(JSONObject json, Object webView, Object extra, Object target) {
        int i1 = keyOffset + 99;
        keyPosition = i1 % 128;
        int i2 = i1 % 2;
        handlePagePrompt(json, ((WebView) webView), extra, ((Activity) target));
        int i3 = keyOffset + 51;
        keyPosition = i3 % 128;
        int i4 = i3 % 2;
    }

	@Override
	public final void handlePageHide(JSONObject json, WebView webView, Activity activity) {
        int i1 = keyPosition + 31;
        keyOffset = i1 % 128;
        String decoded;
        if ((i1 % 2 != 0 ? 1 : 0) != 1) {
            decoded = decodeString(true, new int[]{}, "");
        } else {
            decoded = decodeString(false, new int[]{}, "");
        }
        String event = decoded.intern();
        this.dispatchReport(event, json, webView, null, activity);
        int i2 = keyPosition + 15;
        keyOffset = i2 % 128;
        int i3 = i2 % 2;
	}

	@Override
	public final void handlePageRequest(JSONObject json, WebView webView, Activity activity) {
        int i1 = keyOffset + 75;
        keyPosition = i1 % 128;
        int i2 = i1 % 2;
        String decoded = decodeString(true, new int[]{}, "").intern();
        dispatchReport(decoded, json, webView, null, activity);
        int i3 = keyPosition + 47;
        keyOffset = i3 % 128;
        int i4 = i3 % 2;
    }

	@Override
	public final void handlePageUrlEvent(JSONObject json, WebView webView, Object extra, Activity activity) {
        int i1 = keyOffset + 57;
        keyPosition = i1 % 128;
        int i2 = i1 % 2;
        String decoded = decodeString(false, new int[]{}, "");
        String event = decoded.intern();
        dispatchReport(event, json, webView, extra, activity);
        int i3 = keyPosition + 35;
        keyOffset = i3 % 128;
        if ((i3 % 2 != 0 ? 55 : 61) != 55) {
            return;
        }
        try {
            int i4 = 42 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

	@Override
	public final void handlePageResponseWithClient(JSONObject json, WebView webView, Object extra, Activity activity) {
        int i1 = keyPosition + 107;
        keyOffset = i1 % 128;
        String decoded = (i1 % 2 != 0 ? 1 : 0) != 0
                ? decodeString(true, new int[]{}, "")
                : decodeString(false, new int[]{}, "");
        String event = decoded.intern();
        dispatchReport(event, json, webView, extra, activity);
        int i2 = keyPosition + 81;
        keyOffset = i2 % 128;
        if ((i2 % 2 != 0 ? 2 : 56) != 2) {
            return;
        }
        try {
            int i3 = 23 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

	@Override
	public final void handlePageShow(JSONObject json, WebView webView, Activity activity) {
        int i1 = keyOffset + 71;
        keyPosition = i1 % 128;
        String decoded = (i1 % 2 == 0 ? 0 : 1) != 1
                ? decodeString(true, new int[]{}, "")
                : decodeString(true, new int[]{}, "");
        String event = decoded.intern();
        dispatchReport(event, json, webView, null, activity);
        int i2 = keyPosition + 105;
        keyOffset = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void handlePageResponse(JSONObject json, WebView webView, Activity activity) {
        int i1 = keyPosition + 5;
        keyOffset = i1 % 128;
        int i2 = i1 % 2;
        String decoded = decodeString(true, new int[]{}, "");
        String event = decoded.intern();
        dispatchReport(event, json, webView, null, activity);
        int i3 = keyOffset + 13;
        keyPosition = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

	@Override
	public final void handlePagePrompt(JSONObject json, WebView webView, Object extra, Activity activity) {
        int i1 = keyPosition + 69;
        keyOffset = i1 % 128;
        String decoded;
        if ((i1 % 2 != 0 ? 11 : 64) != 11) {
            decoded = decodeString(true, new int[]{}, "");
        } else {
            decoded = decodeString(true, new int[]{}, "");
        }
        String event = decoded.intern();
        dispatchReport(event, json, webView, extra, activity);
        int i2 = keyOffset + 11;
        keyPosition = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) == 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

	@Override
	public final void handlePageError(JSONObject json, WebView webView, Activity activity) {
        int i1 = keyOffset + 107;
        keyPosition = i1 % 128;
        String decoded = (i1 % 2 == 0 ? 1 : 0) != 1
                ? decodeString(false, new int[]{}, "")
                : decodeString(false, new int[]{}, "");
        String event = decoded.intern();
        dispatchReport(event, json, webView, null, activity);
    }

	private void dispatchReport(String event, JSONObject json, WebView webView, Object extra, Activity activity) {
        String decoded = decodeString(false, new int[]{}, "");
        String prefix = decoded.intern();
        CallContext.dispatchEvent(this.owner, prefix + event, this.sync, false, Arrays.asList(json, webView, extra, activity));
        int i1 = keyPosition + 99;
        keyOffset = i1 % 128;
        int i2 = i1 % 2;
    }

	// Decodes an obfuscated string constant from the shared character table.
	private static String decodeString(boolean reverse, int[] iArr, String str) {
		if (iArr.length == 0) return "";
        try {
            byte[] flags = (byte[]) (str != null ? str.getBytes("") : str);
            String result;
            synchronized (ShiftDecodeState.lock) {
                int offset = iArr[0];
                int length = iArr[1];
                int shift = iArr[2];
                int rotation = iArr[3];
                char[] table = cipherTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (flags != null) {
                    char[] decoded = new char[length];
                    ShiftDecodeState.position = 0;
                    char previous = '\0';
                    while (ShiftDecodeState.position < length) {
                        if (flags[ShiftDecodeState.position] == 1) {
                            decoded[ShiftDecodeState.position] = (char) ((chars[ShiftDecodeState.position] << 1) + 1 - previous);
                        } else {
                            decoded[ShiftDecodeState.position] = (char) ((chars[ShiftDecodeState.position] << 1) - previous);
                        }
                        previous = decoded[ShiftDecodeState.position];
                        ShiftDecodeState.position++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftDecodeState.position = 0;
                    while (ShiftDecodeState.position < length) {
                        reversed[ShiftDecodeState.position] = chars[length - ShiftDecodeState.position - 1];
                        ShiftDecodeState.position++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    ShiftDecodeState.position = 0;
                    while (ShiftDecodeState.position < length) {
                        chars[ShiftDecodeState.position] = (char) (chars[ShiftDecodeState.position] - iArr[2]);
                        ShiftDecodeState.position++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
