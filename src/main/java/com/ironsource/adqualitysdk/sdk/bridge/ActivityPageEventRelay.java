/*
 * Turns WebView page callbacks into named events for the CallContext it was built with. Each
 * onPage override casts the WebView and the activity and calls its handlePage counterpart. The
 * handlePage method builds an event name with decodeString and hands it to dispatchReport, which
 * adds a second decoded prefix and calls CallContext.dispatchEvent. That call gets the sync flag
 * fixed at construction and a four-item list: JSON, WebView, extra and activity. The static
 * counters keyPosition and keyOffset are shared by every instance and advanced mod 128, and their
 * parity picks branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

final class ActivityPageEventRelay extends ActivityPageEventBridge {
	/**
	 * Parity counters; for example, keyPosition 1 plus 77 in onPageRequest sets keyOffset to 78.
	 */
	private static int keyPosition = 1;
	private static int keyOffset = 0;
	/**
	 * Source characters for decodeString; each decode copies a run out of it by offset and length.
	 */
	private static char[] cipherTable = {};
	/**
	 * Receiver for every page event this relay dispatches.
	 */
	private CallContext owner;
	/**
	 * Passed unchanged as dispatchEvent's sync flag, so every event from one instance carries the
	 * same flag.
	 */
	private boolean sync;

	ActivityPageEventRelay(CallContext owner, boolean sync) {
		super();
		this.owner = owner;
		this.sync = sync;
	}

	@Override
	public final void onPageRequest(JSONObject json, Object webView, Object target) {
        // Same cast-and-forward as the base class, with a counter step before and after the
        // handler runs.
        int step = keyPosition + 77;
        keyOffset = step % 128;
        int parity = step % 2;
        int marker = 52;
        int flag = parity != 0 ? 52 : 47;
        // A webView or target of the wrong type throws ClassCastException here, before any event
        // is built.
        handlePageRequest(json, (WebView) webView, (Activity) target);
        if (flag == 52) {
            try {
                int trap = 38 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = keyPosition + 45;
        keyOffset = next % 128;
        if ((next % 2 == 0 ? 1 : marker) == 1) {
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
        int step = keyPosition + 107;
        keyOffset = step % 128;
        int flag = step % 2 != 0 ? 24 : 52;
        // extra is forwarded uncast, as in the base class.
        handlePageUrlEvent(json, ((WebView) webView), extra, ((Activity) target));
        if (flag != 52) {
            try {
                int trap = 9 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

	@Override
	public final void onPageError(JSONObject json, Object webView, Object target) {
        int step = keyPosition + 93;
        keyOffset = step % 128;
        int flag = step % 2 != 0 ? 0 : 1;
        handlePageError(json, ((WebView) webView), ((Activity) target));
        if (flag != 0) {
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
        // Here keyOffset is read and keyPosition written, the reverse of onPageRequest.
        int step = keyOffset + 31;
        keyPosition = step % 128;
        handlePageResponse(json, ((WebView) webView), ((Activity) target));
        int next = keyPosition + 121;
        keyOffset = next % 128;
    }

	@Override
	public final void onPageResponseWithClient(JSONObject json, Object webView, Object extra, Object target) {
        int step = keyOffset + 65;
        keyPosition = step % 128;
        int flag = step % 2 == 0 ? 17 : 2;
        handlePageResponseWithClient(json, (WebView) webView, extra, (Activity) target);
        if (flag != 17) {
            int next = keyPosition + 109;
            keyOffset = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                return;
            }
            try {
                int trap = 92 / 0;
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
        int step = keyOffset + 85;
        keyPosition = step % 128;
        int flag = step % 2 == 0 ? 0 : 1;
        handlePageShow(json, (WebView) webView, (Activity) target);
        if (flag == 0) {
            try {
                int trap = 27 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

	@Override
	public final void onPageHide(JSONObject json, Object webView, Object target) {
        int step = keyOffset + 87;
        keyPosition = step % 128;
        int flag = step % 2 == 0 ? 87 : 85;
        handlePageHide(json, (WebView) webView, (Activity) target);
        if (flag != 87) {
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
        int step = keyOffset + 99;
        keyPosition = step % 128;
        handlePagePrompt(json, ((WebView) webView), extra, ((Activity) target));
        int next = keyOffset + 51;
        keyPosition = next % 128;
    }

	@Override
	public final void handlePageHide(JSONObject json, WebView webView, Activity activity) {
        // Hide has no extra, so null fills that slot of the event list; the parity only chooses
        // the reverse flag given to decodeString.
        int step = keyPosition + 31;
        keyOffset = step % 128;
        String decoded;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            decoded = decodeString(true, new int[]{}, "");
        } else {
            decoded = decodeString(false, new int[]{}, "");
        }
        String event = decoded.intern();
        this.dispatchReport(event, json, webView, null, activity);
        int next = keyPosition + 15;
        keyOffset = next % 128;
	}

	@Override
	public final void handlePageRequest(JSONObject json, WebView webView, Activity activity) {
        int step = keyOffset + 75;
        keyPosition = step % 128;
        // Request decodes with reverse true on every call, whatever the parity.
        String decoded = decodeString(true, new int[]{}, "").intern();
        dispatchReport(decoded, json, webView, null, activity);
        int next = keyPosition + 47;
        keyOffset = next % 128;
    }

	@Override
	public final void handlePageUrlEvent(JSONObject json, WebView webView, Object extra, Activity activity) {
        int step = keyOffset + 57;
        keyPosition = step % 128;
        // URL events carry their extra through to the third slot of the event list.
        String decoded = decodeString(false, new int[]{}, "");
        String event = decoded.intern();
        dispatchReport(event, json, webView, extra, activity);
        int next = keyPosition + 35;
        keyOffset = next % 128;
        if ((next % 2 != 0 ? 55 : 61) != 55) {
            return;
        }
        try {
            int trap = 42 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

	@Override
	public final void handlePageResponseWithClient(JSONObject json, WebView webView, Object extra, Activity activity) {
        int step = keyPosition + 107;
        keyOffset = step % 128;
        // An odd step decodes reversed, an even step doesn't.
        String decoded = (step % 2 != 0 ? 1 : 0) != 0
                ? decodeString(true, new int[]{}, "")
                : decodeString(false, new int[]{}, "");
        String event = decoded.intern();
        dispatchReport(event, json, webView, extra, activity);
        int next = keyPosition + 81;
        keyOffset = next % 128;
        if ((next % 2 != 0 ? 2 : 56) != 2) {
            return;
        }
        try {
            int trap = 23 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

	@Override
	public final void handlePageShow(JSONObject json, WebView webView, Activity activity) {
        int step = keyOffset + 71;
        keyPosition = step % 128;
        // Both branches make the same call, so the parity doesn't change the name.
        String decoded = (step % 2 == 0 ? 0 : 1) != 1
                ? decodeString(true, new int[]{}, "")
                : decodeString(true, new int[]{}, "");
        String event = decoded.intern();
        dispatchReport(event, json, webView, null, activity);
        int next = keyPosition + 105;
        keyOffset = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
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
        int step = keyPosition + 5;
        keyOffset = step % 128;
        String decoded = decodeString(true, new int[]{}, "");
        String event = decoded.intern();
        dispatchReport(event, json, webView, null, activity);
        int next = keyOffset + 13;
        keyPosition = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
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
        int step = keyPosition + 69;
        keyOffset = step % 128;
        String decoded;
        if ((step % 2 != 0 ? 11 : 64) != 11) {
            decoded = decodeString(true, new int[]{}, "");
        } else {
            decoded = decodeString(true, new int[]{}, "");
        }
        String event = decoded.intern();
        dispatchReport(event, json, webView, extra, activity);
        int next = keyOffset + 11;
        keyPosition = next % 128;
        if ((next % 2 == 0 ? 0 : 1) == 1) {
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
        int step = keyOffset + 107;
        keyPosition = step % 128;
        // Both branches pass reverse false, so the name is the same for either parity.
        String decoded = (step % 2 == 0 ? 1 : 0) != 1
                ? decodeString(false, new int[]{}, "")
                : decodeString(false, new int[]{}, "");
        String event = decoded.intern();
        dispatchReport(event, json, webView, null, activity);
    }

	/**
	 * The prefix is decoded again on every call rather than stored, and it is joined in front of
	 * the event name.
	 */
	private void dispatchReport(String event, JSONObject json, WebView webView, Object extra, Activity activity) {
        String decoded = decodeString(false, new int[]{}, "");
        String prefix = decoded.intern();
        // Arrays.asList keeps null entries, so the list has four slots in the same order whether
        // or not an extra exists.
        CallContext.dispatchEvent(this.owner, prefix + event, this.sync, false, Arrays.asList(json, webView, extra, activity));
        int step = keyPosition + 99;
        keyOffset = step % 128;
    }

	// Decodes an obfuscated string constant from the shared character table.
	private static String decodeString(boolean reverse, int[] params, String flagText) {
		// Returns before reading flagText or locking when params is empty; otherwise params needs
		// at least four entries: offset, length, shift and rotation.
		if (params.length == 0) return "";
        try {
            byte[] flags = (byte[]) (flagText != null ? flagText.getBytes("") : flagText);
            String result;
            // ShiftDecodeState.position is static scratch shared by every caller, so the lock
            // keeps decodes from interleaving.
            synchronized (ShiftDecodeState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = cipherTable;
                char[] chars = new char[length];
                // Copies length characters from cipherTable starting at offset, so the steps below
                // work on a private array and leave the table as it is.
                System.arraycopy(table, offset, chars, 0, length);
                if (flags != null) {
                    char[] decoded = new char[length];
                    ShiftDecodeState.position = 0;
                    char previous = '\0';
                    while (ShiftDecodeState.position < length) {
                        // Flag byte 1 adds a low bit: each output is the stored char doubled, plus
                        // the flag, minus the previous output. For example, stored 10 with flag 1
                        // and previous 5 gives 20 + 1 - 5 = 16.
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
                    // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab,
                    // as the first two characters move to the end.
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal runs after rotation, so the order of these steps decides the output.
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftDecodeState.position = 0;
                    while (ShiftDecodeState.position < length) {
                        reversed[ShiftDecodeState.position] = chars[length - ShiftDecodeState.position - 1];
                        ShiftDecodeState.position++;
                    }
                    chars = reversed;
                }
                // Subtracts shift from every character last; a shift of zero or less skips this
                // step.
                if (shift > 0) {
                    ShiftDecodeState.position = 0;
                    while (ShiftDecodeState.position < length) {
                        chars[ShiftDecodeState.position] = (char) (chars[ShiftDecodeState.position] - params[2]);
                        ShiftDecodeState.position++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Any failure, checked ones included, leaves as the original throwable.
            throw sneakyRethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable with no wrapping; the return type only
        // lets callers write throw before the call.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
