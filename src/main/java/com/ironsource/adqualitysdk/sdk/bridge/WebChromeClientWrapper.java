/*
 * Wraps two WebChromeClient instances so that each WebView chrome callback first reaches the
 * tracker client inside a try block. Any Throwable from that call goes to ErrorReporter together
 * with two strings built by decodeString. The callback then reaches the original client, or the
 * WebChromeClient base behaviour when no original was given. Return values of boolean and object
 * callbacks come only from the original client or the base class, and the tracker's results are
 * discarded. Two static counters are stepped modulo 128 throughout, and their parity picks between
 * alternative exits. Through invoke, a caller that passes a recognised method name gets back one
 * of the wrapped clients.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Passes every callback to the tracker client first, reporting its failures, and then to the wrapped
 * client, or to the default implementation when there is none.
 */
public class WebChromeClientWrapper extends WebChromeClient implements JsBridge.Callback, Invokable {
    /**
     * Static and written without locking from every callback of every instance. Each write stores
     * the other counter plus a constant, modulo 128, and both start non-negative, so the value
     * always lies in 0..127.
     */
    private static int tokenIndex;
    /**
     * Starts at 1 while tokenIndex starts at 0. The two counters only steer parity checks and
     * never feed a callback's arguments or return value.
     */
    private static int tokenCounter = 1;
    /**
     * Multiplied by each character's position inside decodeString, so the same table character
     * decodes differently at each index.
     */
    private static long decodeKey;
    /**
     * Holds the characters that decodeString reads. It is left at length zero when the static
     * block found no bytes.
     */
    private static char[] decodeTable;

    static {
        try {
            // Sized for exactly 1051 chars. The char view below consumes two bytes per char, so a
            // full copy needs 2102 bytes.
            char[] decodeCharArr = new char[1051];
            byte[] tableBytes = "".getBytes("ISO-8859-1");
            // asCharBuffer reads big-endian byte pairs, and get throws BufferUnderflowException if
            // fewer than 1051 chars are available. That exception goes to the catch below.
            if (tableBytes.length > 0) ByteBuffer.wrap(tableBytes).asCharBuffer().get(decodeCharArr, 0, 1051);
            // Picking an empty array instead of the unfilled buffer is what sends decodeString to
            // its early return.
            decodeTable = tableBytes.length > 0 ? decodeCharArr : new char[0];
            decodeKey = -7272579937814441625L;
        } catch (Throwable th) {
            // Anything thrown here leaves the static initializer, so the class fails to initialize
            // instead of running with a partial table.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast to T lets a checked Throwable be thrown without a throws clause. The
        // RuntimeException return type exists so callers can write throw rethrow(th) and satisfy
        // flow analysis.
        throw (T) th;
    }

    // XOR-decodes a slice of the string table.
    private static String decodeString(int len, int idx, char key) {
        // This early exit keeps the loop below from indexing into an empty table.
        if (decodeTable.length == 0) return "";
        // DecodeState.index is a shared loop variable rather than a local, so this lock serializes
        // all decodes. Without it, two threads would overwrite each other's position.
        synchronized (DecodeState.lock) {
            // The caller must keep idx + len within the table length, or the loop throws
            // ArrayIndexOutOfBoundsException.
            char[] data = new char[len];
            DecodeState.index = 0;
            while (DecodeState.index < len) {
                // Each char is table[idx+i] XOR (i*decodeKey) XOR key, truncated to its low 16
                // bits. For i=0 the product is zero, so the first char is just table[idx] XOR key;
                // later positions mix in the low bits of the product.
                data[DecodeState.index] = (char) (((int) (decodeTable[DecodeState.index + idx] ^ ((long) DecodeState.index * decodeKey))) ^ key);
                DecodeState.index++;
            }
            // A new String is built on each call, and the callers intern it.
            return new String(data);
        }
    }

    /**
     * May be null. Every callback then falls back to the WebChromeClient base implementation, and
     * only this client's or the base class's results are returned to WebView.
     */
    private WebChromeClient originalClient;
    /**
     * Called first in every callback, inside a try that catches Throwable. If this reference is
     * null, the NullPointerException is reported on each callback instead of escaping.
     */
    private WebChromeClient trackerClient;

    /**
     * Keeps both references as given, with no copy or null check. Whether originalClient is null
     * decides each callback's delivery path.
     */
    public WebChromeClientWrapper(WebChromeClient originalClient, WebChromeClient trackerClient) {
        this.originalClient = originalClient;
        this.trackerClient = trackerClient;
    }

    /**
     * Returns originalClient unchanged. The surrounding arithmetic writes tokenCounter but does
     * not affect the value, and invoke exposes this method for index 0.
     */
    private WebChromeClient getOriginalClient() {
        int step = tokenIndex + 85;
        tokenCounter = step % 128;
        WebChromeClient client = this.originalClient;
        int next = tokenIndex + 91;
        tokenCounter = next % 128;
        return client;
    }

    /**
     * Returns the tracker only when tokenCounter+41 is even. That happens exactly when
     * tokenCounter is odd, because reducing modulo 128 keeps parity. From the initial state,
     * tokenCounter=1 gives 42, so the client is returned.
     */
    private Object getTrackerClient() {
        int step = tokenCounter + 89;
        tokenIndex = step % 128;
        WebChromeClient client = this.trackerClient;
        int next = tokenCounter + 41;
        tokenIndex = next % 128;
        if (next % 2 == 0) {
            return client;
        }
        throw null;
    }

    /**
     * Delivery order is fixed: tracker first, then either the original or super. The tracker
     * therefore always observes progress before the page's own client does.
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // With tokenCounter=1, step is 46 and parity is 0, so the plain tracker call runs. On an
        // odd step the tracker is still called once, and the throw that follows it is handled by
        // the same catch as a tracker failure.
        int step = tokenCounter + 45;
        tokenIndex = step % 128;
        int parity = step % 2;
        try {
            if (parity != 0) {
                this.trackerClient.onProgressChanged(view, newProgress);
                throw null;
            }
            this.trackerClient.onProgressChanged(view, newProgress);
        } catch (Throwable t) {
            // The volume comparisons only shape the decodeString arguments. The tag and message
            // are interned and then passed with the caught Throwable and false.
            float minVolume = AudioTrack.getMinVolume();
            float minVolume2 = AudioTrack.getMinVolume();
            String tag = decodeString(24 - TextUtils.indexOf("", ""), minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1, (char) (63605 - (minVolume2 > 0.0f ? 1 : minVolume2 == 0.0f ? 0 : -1))).intern();
            String message = decodeString(38 - TextUtils.getCapsMode("", 0, 0), 24 + TextUtils.indexOf("", "", 0), (char) (TextUtils.lastIndexOf("", '0', 0) + 21526)).intern();
            ErrorReporter.report(tag, message, t, false);
        }
        // A non-null original replaces super entirely. The base class is consulted only when no
        // original client exists.
        if (this.originalClient != null) {
            int next = tokenCounter + 47;
            tokenIndex = next % 128;
            int nextParity = next % 2;
            this.originalClient.onProgressChanged(view, newProgress);
            if (nextParity == 0) {
                return;
            }
            throw null;
        }
        super.onProgressChanged(view, newProgress);
    }

    /**
     * The title goes to the tracker, then to exactly one of the original client or super.
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        int step = tokenIndex + 73;
        tokenCounter = step % 128;
        try {
            this.trackerClient.onReceivedTitle(view, title);
        } catch (Throwable t) {
            ErrorReporter.report(decodeString(24 + Color.blue(0), ViewConfiguration.getTouchSlop() >> 8, (char) (63605 - (ViewConfiguration.getTouchSlop() >> 8))).intern(), decodeString(36 + TextUtils.getOffsetAfter("", 0), 62 + Color.green(0), (char) (TextUtils.lastIndexOf("", '0') + 17814)).intern(), t, false);
        }
        // The original receives the title before the parity check that follows, so it has already
        // been notified whichever exit that check takes.
        if (this.originalClient != null) {
            this.originalClient.onReceivedTitle(view, title);
            int next = tokenIndex + 53;
            tokenCounter = next % 128;
            if (next % 2 == 0) {
                int trap = 12 / 0;
            }
        } else {
            super.onReceivedTitle(view, title);
            int after = tokenIndex + 37;
            tokenCounter = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
        }
    }

    /**
     * Both clients receive the same Bitmap reference, so the original sees whatever state the
     * tracker leaves on it.
     */
    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        int step = tokenIndex + 89;
        tokenCounter = step % 128;
        int parity = step % 2;
        try {
            // Both parity branches make the same tracker call with the same arguments.
            if (parity == 0) {
                this.trackerClient.onReceivedIcon(view, icon);
                int trap = 61 / 0;
            } else {
                this.trackerClient.onReceivedIcon(view, icon);
            }
        } catch (Throwable t) {
            String tag = decodeString(24 - (ViewConfiguration.getTapTimeout() >> 16), -1 - TextUtils.lastIndexOf("", '0'), (char) (63605 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).intern();
            ErrorReporter.report(tag, decodeString(35 - TextUtils.getOffsetBefore("", 0), Color.rgb(0, 0, 0) + 16777314, (char) Color.alpha(0)).intern(), t, false);
        }
        // The early return keeps the original client from being called after super has handled the
        // icon.
        if (this.originalClient == null) {
            super.onReceivedIcon(view, icon);
            return;
        }
        int next = tokenCounter + 55;
        tokenIndex = next % 128;
        this.originalClient.onReceivedIcon(view, icon);
    }

    /**
     * No counter is read before the tracker call here. The step runs only after the tracker
     * returns normally, so a tracker failure leaves tokenIndex unchanged.
     */
    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        try {
            this.trackerClient.onReceivedTouchIconUrl(view, url, precomposed);
            int step = tokenCounter + 33;
            tokenIndex = step % 128;
        } catch (Throwable t) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            ErrorReporter.report(decodeString(24 - (ViewConfiguration.getEdgeSlop() >> 16), (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) - 1, (char) (63605 - TextUtils.indexOf("", ""))).intern(), decodeString(43 + TextUtils.getOffsetBefore("", 0), 133 - Color.argb(0, 0, 0, 0), (char) (KeyEvent.getMaxKeyCode() >> 16)).intern(), t, false);
        }
        // Returning right after the original keeps super from also handling the touch icon.
        if (this.originalClient != null) {
            int next = tokenIndex + 47;
            tokenCounter = next % 128;
            this.originalClient.onReceivedTouchIconUrl(view, url, precomposed);
            return;
        }
        super.onReceivedTouchIconUrl(view, url, precomposed);
    }

    /**
     * Both clients receive the same View and CustomViewCallback instances.
     */
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        int step = tokenCounter + 33;
        tokenIndex = step % 128;
        int parity = step % 2;
        try {
            // With tokenCounter=1, step is 34, so parity is 0 and only the second tracker call
            // runs. An odd step reaches the first call instead, and what follows it is caught
            // below.
            if (parity != 0) {
                this.trackerClient.onShowCustomView(view, callback);
                throw null;
            }
            this.trackerClient.onShowCustomView(view, callback);
        } catch (Throwable t) {
            float minVolume = AudioTrack.getMinVolume();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            String tag = decodeString(24 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1), 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (char) (63605 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))).intern();
            ErrorReporter.report(tag, decodeString(37 - TextUtils.getCapsMode("", 0, 0), TextUtils.lastIndexOf("", '0', 0) + 177, (char) (54381 - ImageFormat.getBitsPerPixel(0))).intern(), t, false);
        }
        // The original runs on both parities; the parity only decides how the method exits
        // afterward.
        if (this.originalClient != null) {
            int next = tokenIndex + 27;
            tokenCounter = next % 128;
            if (next % 2 != 0) {
                this.originalClient.onShowCustomView(view, callback);
                return;
            }
            this.originalClient.onShowCustomView(view, callback);
            throw null;
        }
        // This counter step after super runs only on the fallback path.
        super.onShowCustomView(view, callback);
        int after = tokenCounter + 73;
        tokenIndex = after % 128;
    }

    /**
     * Deprecated three-argument form, with requestedOrientation forwarded untouched. The counter
     * step after the tracker call is skipped whenever the tracker throws.
     */
    @Override
    @Deprecated
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        int step = tokenCounter + 123;
        tokenIndex = step % 128;
        try {
            this.trackerClient.onShowCustomView(view, requestedOrientation, callback);
            int next = tokenIndex + 69;
            tokenCounter = next % 128;
        } catch (Throwable t) {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            String tag = decodeString(25 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), ViewConfiguration.getJumpTapTimeout() >> 16, (char) (TextUtils.getCapsMode("", 0, 0) + 63605)).intern();
            char key = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 54382);
            int i2 = 37 + Color.argb(0, 0, 0, 0);
            ErrorReporter.report(tag, decodeString(i2, 176 + TextUtils.getTrimmedLength(""), key).intern(), t, false);
        }
        // Same fallback rule as the two-argument form: the original if present, otherwise super,
        // never both.
        if (this.originalClient != null) {
            this.originalClient.onShowCustomView(view, requestedOrientation, callback);
            return;
        }
        super.onShowCustomView(view, requestedOrientation, callback);
    }

    /**
     * There are no parity branches on the tracker side. The counter step runs only when the
     * tracker returns normally.
     */
    @Override
    public void onHideCustomView() {
        try {
            this.trackerClient.onHideCustomView();
            int step = tokenCounter + 79;
            tokenIndex = step % 128;
        } catch (Throwable t) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            String tag = decodeString(ImageFormat.getBitsPerPixel(0) + 25, KeyEvent.normalizeMetaState(0), (char) (63605 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))).intern();
            int i = 37 - TextUtils.getTrimmedLength("");
            int doubleTapTimeout = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 213;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char key = (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            ErrorReporter.report(tag, decodeString(i, doubleTapTimeout, key).intern(), t, false);
        }
        // The fallback to super returns at once, so the counter step below runs only ahead of an
        // original-client call.
        if (this.originalClient == null) {
            super.onHideCustomView();
            return;
        }
        int next = tokenCounter + 79;
        tokenIndex = next % 128;
        this.originalClient.onHideCustomView();
    }

    /**
     * The tracker's boolean is discarded. Only the original client's answer, or the base class
     * answer when there is no original, is returned to WebView.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        try {
            // Both clients receive the same resultMsg Message instance.
            this.trackerClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        } catch (Throwable t) {
            ErrorReporter.report(decodeString(24 - TextUtils.getOffsetBefore("", 0), Color.argb(0, 0, 0, 0), (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 63605)).intern(), decodeString(35 + (ViewConfiguration.getFadingEdgeLength() >> 16), 250 + (ViewConfiguration.getTapTimeout() >> 16), (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(), t, false);
        }
        if (this.originalClient == null) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }
        // The original is asked before the parity of tokenIndex+83 is examined, so its side
        // effects happen on either exit.
        int step = tokenIndex + 35;
        tokenCounter = step % 128;
        boolean onCreateWindow = this.originalClient.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        int next = tokenIndex + 83;
        tokenCounter = next % 128;
        if (next % 2 != 0) {
            return onCreateWindow;
        }
        throw null;
    }

    /**
     * Focus requests go to both clients with no parity branching. A tracker failure is reported,
     * and delivery still continues.
     */
    @Override
    public void onRequestFocus(WebView view) {
        try {
            this.trackerClient.onRequestFocus(view);
        } catch (Throwable t) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            ErrorReporter.report(decodeString(24 - View.MeasureSpec.makeMeasureSpec(0, 0), TextUtils.indexOf("", '0', 0, 0) + 1, (char) ((complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1) + 63605)).intern(), decodeString(TextUtils.indexOf("", '0') + 35 + 1, 285 - View.MeasureSpec.getSize(0), (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1)).intern(), t, false);
        }
        // When there is no original, the counter step follows super; otherwise it follows the
        // original's call.
        if (this.originalClient == null) {
            super.onRequestFocus(view);
            int step = tokenIndex + 27;
            tokenCounter = step % 128;
            return;
        }
        this.originalClient.onRequestFocus(view);
        int next = tokenCounter + 103;
        tokenIndex = next % 128;
    }

    /**
     * Close notifications still reach the original or super when the tracker throws, because the
     * catch lets the method continue.
     */
    @Override
    public void onCloseWindow(WebView window) {
        int step = tokenIndex + 73;
        tokenCounter = step % 128;
        int parity = step % 2;
        try {
            if (parity == 0) {
                this.trackerClient.onCloseWindow(window);
                int trap = 3 / 0;
            } else {
                this.trackerClient.onCloseWindow(window);
            }
        } catch (Throwable t) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // Tag and message arguments are recomputed from timing and view constants at the
            // moment of failure, then decoded and interned.
            String tag = decodeString(23 + (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), ViewConfiguration.getScrollBarSize() >> 8, (char) (63606 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))).intern();
            int i2 = 34 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            int scrollBarFadeDuration = TextUtils.indexOf("", '0', 0, 0);
            int i3 = 8907;
            ErrorReporter.report(tag, decodeString(i2, scrollBarFadeDuration + 321, (char) (i3 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))).intern(), t, false);
        }
        // The original is notified on both parities; only the way the method leaves differs.
        if (this.originalClient != null) {
            int next = tokenIndex + 35;
            tokenCounter = next % 128;
            if (next % 2 != 0) {
                this.originalClient.onCloseWindow(window);
                return;
            }
            this.originalClient.onCloseWindow(window);
            throw null;
        }
        super.onCloseWindow(window);
    }

    /**
     * The tracker's return value is ignored, so it cannot claim the alert. The JsResult is still
     * shared, and only the original's or base class's boolean tells WebView whether the dialog was
     * handled.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // From tokenCounter=1, step 48 is even, so the second tracker call and the counter step
        // after it run.
        int step = tokenCounter + 47;
        tokenIndex = step % 128;
        int parity = step % 2;
        try {
            if (parity != 0) {
                this.trackerClient.onJsAlert(view, url, message, result);
                throw null;
            }
            this.trackerClient.onJsAlert(view, url, message, result);
            int next = tokenCounter + 29;
            tokenIndex = next % 128;
        } catch (Throwable t) {
            String tag = decodeString((android.os.Process.myPid() >> 22) + 24, ViewConfiguration.getFadingEdgeLength() >> 16, (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 63605)).intern();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            ErrorReporter.report(tag, decodeString(31 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), 354 - Gravity.getAbsoluteGravity(0, 0), (char) (50118 - TextUtils.getCapsMode("", 0, 0))).intern(), t, false);
        }
        // The base class answer is returned directly when there is no original client.
        if (this.originalClient == null) {
            return super.onJsAlert(view, url, message, result);
        }
        // Both parity branches call the original once with the same arguments.
        int after = tokenCounter + 9;
        tokenIndex = after % 128;
        if (after % 2 != 0) {
            boolean onJsAlert = this.originalClient.onJsAlert(view, url, message, result);
            int trap = 15 / 0;
            return onJsAlert;
        }
        return this.originalClient.onJsAlert(view, url, message, result);
    }

    /**
     * Confirm dialogs follow the same contract as onJsAlert. The tracker's result is discarded,
     * the JsResult is shared, and the original or base class decides the return.
     */
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        int step = tokenCounter + 13;
        tokenIndex = step % 128;
        try {
            this.trackerClient.onJsConfirm(view, url, message, result);
        } catch (Throwable t) {
            long uptimeMillis = SystemClock.uptimeMillis();
            String tag = decodeString((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 23, ExpandableListView.getPackedPositionType(0L), (char) (63605 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).intern();
            int scrollBarSize = 32 + (ViewConfiguration.getScrollBarSize() >> 8);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            char keyRepeatTimeout = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            ErrorReporter.report(tag, decodeString(scrollBarSize, 383 + (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), keyRepeatTimeout).intern(), t, false);
        }
        if (this.originalClient == null) {
            return super.onJsConfirm(view, url, message, result);
        }
        // This counter step runs only when an original exists, just before delegating to it.
        int next = tokenCounter + 97;
        tokenIndex = next % 128;
        return this.originalClient.onJsConfirm(view, url, message, result);
    }

    /**
     * The defaultValue and the JsPromptResult go to both clients unchanged. The returned flag
     * comes only from the original or the base class.
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        int step = tokenIndex + 75;
        tokenCounter = step % 128;
        try {
            this.trackerClient.onJsPrompt(view, url, message, defaultValue, result);
        } catch (Throwable t) {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            float maxVolume = AudioTrack.getMaxVolume();
            String tag = decodeString(25 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1), ViewConfiguration.getKeyRepeatTimeout() >> 16, (char) (63606 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1))).intern();
            int mode = View.MeasureSpec.getMode(0);
            int i2 = 31 - mode;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            ErrorReporter.report(tag, decodeString(i2, (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 415, (char) TextUtils.indexOf("", "")).intern(), t, false);
        }
        if (this.originalClient == null) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        // The original is called between two counter steps. The second step's parity is checked
        // only after its answer is in hand.
        int next = tokenIndex + 77;
        tokenCounter = next % 128;
        boolean onJsPrompt = this.originalClient.onJsPrompt(view, url, message, defaultValue, result);
        int after = tokenIndex + 121;
        tokenCounter = after % 128;
        if (after % 2 != 0) {
            return onJsPrompt;
        }
        throw null;
    }

    /**
     * The tracker is called with no counter step at all. Both delivery paths step tokenCounter:
     * the fallback after super, the original path before the call.
     */
    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        try {
            this.trackerClient.onJsBeforeUnload(view, url, message, result);
        } catch (Throwable t) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            String tag = decodeString(24 + (ViewConfiguration.getKeyRepeatTimeout() >> 16), Color.argb(0, 0, 0, 0), (char) (63604 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))).intern();
            int i = 37 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int i2 = 447 - (ViewConfiguration.getTouchSlop() >> 8);
            float maxVolume = AudioTrack.getMaxVolume();
            ErrorReporter.report(tag, decodeString(i, i2, (char) ((maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 19289)).intern(), t, false);
        }
        if (this.originalClient == null) {
            boolean onJsBeforeUnload = super.onJsBeforeUnload(view, url, message, result);
            int step = tokenIndex + 109;
            tokenCounter = step % 128;
            return onJsBeforeUnload;
        }
        int next = tokenIndex + 29;
        tokenCounter = next % 128;
        // Each parity calls the original exactly once with the same arguments.
        if (next % 2 != 0) {
            return this.originalClient.onJsBeforeUnload(view, url, message, result);
        }
        this.originalClient.onJsBeforeUnload(view, url, message, result);
        throw null;
    }

    /**
     * Deprecated quota callback; both clients receive the same QuotaUpdater. The counter after the
     * tracker call advances only when the tracker returns normally.
     */
    @Override
    @Deprecated
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        int step = tokenCounter + 21;
        tokenIndex = step % 128;
        try {
            this.trackerClient.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
            int next = tokenIndex + 95;
            tokenCounter = next % 128;
        } catch (Throwable t) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            String tag = decodeString(23 - ExpandableListView.getPackedPositionChild(0L), complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1, (char) (View.combineMeasuredStates(0, 0) + 63605)).intern();
            char key = (char) (30527 - TextUtils.getOffsetBefore("", 0));
            int i2 = 44 - Gravity.getAbsoluteGravity(0, 0);
            ErrorReporter.report(tag, decodeString(i2, 484 - TextUtils.getTrimmedLength(""), key).intern(), t, false);
        }
        // Returning after super keeps the original from also receiving the quota request.
        if (this.originalClient == null) {
            super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
            return;
        }
        this.originalClient.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
    }

    /**
     * Deprecated cache-size callback. The parity of tokenIndex+109 chooses between two identical
     * tracker calls, and from tokenIndex=0 the sum 109 is odd, so the second call runs.
     */
    @Override
    @Deprecated
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        int step = tokenIndex + 109;
        tokenCounter = step % 128;
        int parity = step % 2;
        try {
            if (parity == 0) {
                this.trackerClient.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
                throw null;
            }
            this.trackerClient.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        } catch (Throwable t) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            String tag = decodeString(23 + (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1, (char) (63605 - View.MeasureSpec.getMode(0))).intern();
            int i2 = 45 + KeyEvent.keyCodeFromString("");
            int i3 = 528 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
            ErrorReporter.report(tag, decodeString(i2, i3, (char) (1 - (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1))).intern(), t, false);
        }
        // The counter step here follows the original's call, and the method returns before super
        // can run.
        if (this.originalClient != null) {
            this.originalClient.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
            int next = tokenCounter + 43;
            tokenIndex = next % 128;
            return;
        }
        super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
    }

    /**
     * Both clients receive the same GeolocationPermissions.Callback. The tracker cannot keep the
     * prompt from the original, because its failures are caught and delivery continues.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        int step = tokenIndex + 31;
        tokenCounter = step % 128;
        int parity = step % 2;
        try {
            if (parity != 0) {
                this.trackerClient.onGeolocationPermissionsShowPrompt(origin, callback);
            } else {
                this.trackerClient.onGeolocationPermissionsShowPrompt(origin, callback);
                int trap = 92 / 0;
            }
        } catch (Throwable t) {
            ErrorReporter.report(decodeString(24 - View.MeasureSpec.makeMeasureSpec(0, 0), -1 - TextUtils.lastIndexOf("", '0'), (char) (63605 - TextUtils.getOffsetAfter("", 0))).intern(), decodeString(ExpandableListView.getPackedPositionChild(0L) + 56, TextUtils.indexOf("", '0') + 574, (char) (61104 - (ViewConfiguration.getEdgeSlop() >> 16))).intern(), t, false);
        }
        // The fallback path steps tokenIndex after super. The original path steps it before the
        // call and checks parity only afterward.
        if (this.originalClient == null) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            int next = tokenCounter + 67;
            tokenIndex = next % 128;
        } else {
            int after = tokenCounter + 75;
            tokenIndex = after % 128;
            if (after % 2 == 0) {
                this.originalClient.onGeolocationPermissionsShowPrompt(origin, callback);
                return;
            }
            this.originalClient.onGeolocationPermissionsShowPrompt(origin, callback);
            throw null;
        }
    }

    /**
     * The hide notification carries no arguments. The counter step inside the try runs only when
     * the tracker returns normally.
     */
    @Override
    public void onGeolocationPermissionsHidePrompt() {
        try {
            this.trackerClient.onGeolocationPermissionsHidePrompt();
            int step = tokenIndex + 33;
            tokenCounter = step % 128;
        } catch (Throwable t) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            String tag = decodeString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 23, TextUtils.getTrimmedLength(""), (char) (TextUtils.getTrimmedLength("") + 63605)).intern();
            float minVolume = AudioTrack.getMinVolume();
            ErrorReporter.report(tag, decodeString(Drawable.resolveOpacity(0, 0) + 55, 628 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1), (char) (64463 - TextUtils.getOffsetAfter("", 0))).intern(), t, false);
        }
        if (this.originalClient == null) {
            super.onGeolocationPermissionsHidePrompt();
            return;
        }
        // The parity is captured before the original's call but checked only after it returns, so
        // the original always runs first.
        int next = tokenCounter + 89;
        tokenIndex = next % 128;
        int parity = next % 2;
        this.originalClient.onGeolocationPermissionsHidePrompt();
        if (parity == 0) {
            return;
        }
        throw null;
    }

    /**
     * The same PermissionRequest object reaches both clients. The tracker cannot keep the original
     * from seeing it, because its failures are caught.
     */
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        int step = tokenCounter + 123;
        tokenIndex = step % 128;
        int parity = step % 2;
        try {
            if (parity != 0) {
                this.trackerClient.onPermissionRequest(request);
                throw null;
            }
            this.trackerClient.onPermissionRequest(request);
        } catch (Throwable t) {
            ErrorReporter.report(decodeString(Color.red(0) + 24, TextUtils.indexOf("", ""), (char) (View.getDefaultSize(0, 0) + 63605)).intern(), decodeString(40 + Color.green(0), 683 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) (5534 - android.os.Process.getGidForName(""))).intern(), t, false);
        }
        // The original is called before the parity of tokenCounter+45 is examined.
        if (this.originalClient != null) {
            this.originalClient.onPermissionRequest(request);
            int next = tokenCounter + 45;
            tokenIndex = next % 128;
            if (next % 2 != 0) {
                int trap = 98 / 0;
            }
            return;
        }
        super.onPermissionRequest(request);
    }

    /**
     * Cancellation is forwarded with no parity branching. The counter step runs only on the
     * fallback path, after super.
     */
    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        int step = tokenCounter + 89;
        tokenIndex = step % 128;
        try {
            this.trackerClient.onPermissionRequestCanceled(request);
        } catch (Throwable t) {
            String tag = decodeString(24 + TextUtils.indexOf("", "", 0, 0), ViewConfiguration.getFadingEdgeLength() >> 16, (char) (63605 - KeyEvent.keyCodeFromString(""))).intern();
            int makeMeasureSpec = 48 - View.MeasureSpec.makeMeasureSpec(0, 0);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int packedPosition = 723 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            ErrorReporter.report(tag, decodeString(makeMeasureSpec, packedPosition, (char) (-16777216 - Color.rgb(0, 0, 0))).intern(), t, false);
        }
        if (this.originalClient != null) {
            this.originalClient.onPermissionRequestCanceled(request);
            return;
        }
        super.onPermissionRequestCanceled(request);
        int next = tokenCounter + 31;
        tokenIndex = next % 128;
    }

    /**
     * Deprecated JavaScript timeout hook. The tracker's boolean is discarded, and only the
     * original's or base class's answer is returned.
     */
    @Override
    @Deprecated
    public boolean onJsTimeout() {
        int step = tokenCounter + 21;
        tokenIndex = step % 128;
        try {
            this.trackerClient.onJsTimeout();
        } catch (Throwable t) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            String tag = decodeString(23 + (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), ViewConfiguration.getTapTimeout() >> 16, (char) (63604 - TextUtils.indexOf("", '0'))).intern();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int i2 = 33 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            ErrorReporter.report(tag, decodeString(i2, 771 - (ViewConfiguration.getFadingEdgeLength() >> 16), (char) (View.resolveSizeAndState(0, 0, 0) + 47729)).intern(), t, false);
        }
        // This counter step runs only when an original exists, immediately before the call whose
        // result is returned.
        if (this.originalClient != null) {
            int next = tokenCounter + 95;
            tokenIndex = next % 128;
            return this.originalClient.onJsTimeout();
        }
        return super.onJsTimeout();
    }

    /**
     * Deprecated string form of console logging. The message, line number and source ID are
     * forwarded unchanged, and no parity branch is involved.
     */
    @Override
    @Deprecated
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        try {
            this.trackerClient.onConsoleMessage(message, lineNumber, sourceID);
        } catch (Throwable t) {
            float maxVolume = AudioTrack.getMaxVolume();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            String tag = decodeString((maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 23, 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), (char) (Color.alpha(0) + 63605)).intern();
            int jumpTapTimeout = 37 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            int longPressTimeout = 803 - (ViewConfiguration.getLongPressTimeout() >> 16);
            char fadingEdgeLength = (char) (64860 + (ViewConfiguration.getFadingEdgeLength() >> 16));
            ErrorReporter.report(tag, decodeString(jumpTapTimeout, longPressTimeout, fadingEdgeLength).intern(), t, false);
        }
        // The counter steps bracket the original's call but do not affect whether it runs.
        if (this.originalClient != null) {
            int step = tokenIndex + 67;
            tokenCounter = step % 128;
            this.originalClient.onConsoleMessage(message, lineNumber, sourceID);
            int next = tokenIndex + 17;
            tokenCounter = next % 128;
            return;
        }
        super.onConsoleMessage(message, lineNumber, sourceID);
    }

    /**
     * ConsoleMessage form. The tracker's boolean is dropped, and the original or base class
     * decides what WebView receives.
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        try {
            this.trackerClient.onConsoleMessage(consoleMessage);
        } catch (Throwable t) {
            String tag = decodeString(23 - TextUtils.lastIndexOf("", '0'), -1 - ExpandableListView.getPackedPositionChild(0L), (char) (63605 - KeyEvent.getDeadChar(0, 0))).intern();
            int i = 37 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int i2 = 802 - TextUtils.lastIndexOf("", '0', 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            ErrorReporter.report(tag, decodeString(i, i2, (char) (64861 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1))).intern(), t, false);
        }
        // The base result is fetched before the parity check, so super runs on either exit.
        if (this.originalClient == null) {
            boolean onConsoleMessage = super.onConsoleMessage(consoleMessage);
            int step = tokenIndex + 53;
            tokenCounter = step % 128;
            if (step % 2 != 0) {
                return onConsoleMessage;
            }
            throw null;
        }
        int next = tokenIndex + 31;
        tokenCounter = next % 128;
        // Each parity reaches the original exactly once with the same ConsoleMessage.
        if (next % 2 != 0) {
            return this.originalClient.onConsoleMessage(consoleMessage);
        }
        this.originalClient.onConsoleMessage(consoleMessage);
        throw null;
    }

    /**
     * The tracker's Bitmap is discarded. The poster WebView gets comes from the original or, when
     * there is no original, from the base class.
     */
    @Override
    public Bitmap getDefaultVideoPoster() {
        int step = tokenIndex + 65;
        tokenCounter = step % 128;
        try {
            this.trackerClient.getDefaultVideoPoster();
        } catch (Throwable t) {
            String tag = decodeString(24 + TextUtils.getOffsetBefore("", 0), TextUtils.indexOf("", '0', 0) + 1, (char) (63605 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).intern();
            int threadPriority = 42 + (android.os.Process.getThreadPriority(0) + 20 >> 6);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int scrollFrictionOffset = 841 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1);
            ErrorReporter.report(tag, decodeString(threadPriority, scrollFrictionOffset, (char) (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), t, false);
        }
        if (this.originalClient == null) {
            return super.getDefaultVideoPoster();
        }
        // The steps on both sides of the call leave the fetched Bitmap untouched.
        int next = tokenCounter + 99;
        tokenIndex = next % 128;
        Bitmap defaultVideoPoster = this.originalClient.getDefaultVideoPoster();
        int after = tokenCounter + 95;
        tokenIndex = after % 128;
        return defaultVideoPoster;
    }

    /**
     * Same rule as getDefaultVideoPoster: the tracker's View is dropped, and the original's or
     * base class's View is returned.
     */
    @Override
    public View getVideoLoadingProgressView() {
        int step = tokenCounter + 71;
        tokenIndex = step % 128;
        try {
            this.trackerClient.getVideoLoadingProgressView();
        } catch (Throwable t) {
            String tag = decodeString(24 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), View.resolveSizeAndState(0, 0, 0), (char) (63604 - android.os.Process.getGidForName(""))).intern();
            int i2 = 48 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            int size = 882 + View.MeasureSpec.getMode(0);
            char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            ErrorReporter.report(tag, decodeString(i2, size, key).intern(), t, false);
        }
        // The parity is captured before the call, so the original's View is fetched before either
        // check.
        if (this.originalClient != null) {
            int next = tokenIndex + 65;
            tokenCounter = next % 128;
            boolean z2 = next % 2 == 0;
            View videoLoadingProgressView = this.originalClient.getVideoLoadingProgressView();
            if (z2) {
                int trap = 69 / 0;
            }
            int after = tokenIndex + 7;
            tokenCounter = after % 128;
            if (after % 2 == 0) {
                int trap2 = 68 / 0;
                return videoLoadingProgressView;
            }
            return videoLoadingProgressView;
        }
        return super.getVideoLoadingProgressView();
    }

    /**
     * Both clients receive the same ValueCallback. Which tracker branch runs depends on the parity
     * of tokenIndex+53.
     */
    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        int step = tokenIndex + 53;
        tokenCounter = step % 128;
        int parity = step % 2;
        try {
            if (parity != 0) {
                this.trackerClient.getVisitedHistory(callback);
            } else {
                this.trackerClient.getVisitedHistory(callback);
                int trap = 5 / 0;
            }
        } catch (Throwable t) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            String tag = decodeString(View.MeasureSpec.getSize(0) + 24, TextUtils.getOffsetAfter("", 0), (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 63604)).intern();
            char key = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 58266);
            int i2 = 37 - ExpandableListView.getPackedPositionChild(0L);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ErrorReporter.report(tag, decodeString(i2, 931 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), key).intern(), t, false);
        }
        // Returning after super keeps the original from also being asked for history.
        if (this.originalClient == null) {
            super.getVisitedHistory(callback);
            return;
        }
        int next = tokenCounter + 57;
        tokenIndex = next % 128;
        this.originalClient.getVisitedHistory(callback);
    }

    /**
     * File chooser requests pass the same filePathCallback and params to both clients. Only the
     * original's or base class's boolean reaches WebView.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // With tokenCounter=1, step is 6 and parity is 0, so the first tracker branch runs.
        int step = tokenCounter + 5;
        tokenIndex = step % 128;
        int parity = step % 2;
        try {
            if (parity == 0) {
                this.trackerClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            } else {
                this.trackerClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
                int trap = 47 / 0;
            }
        } catch (Throwable t) {
            String tag = decodeString((ViewConfiguration.getTouchSlop() >> 8) + 24, TextUtils.indexOf("", ""), (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 63605)).intern();
            int i2 = 38 - View.resolveSizeAndState(0, 0, 0);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            ErrorReporter.report(tag, decodeString(i2, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 967, (char) (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1)).intern(), t, false);
        }
        // The original's answer is obtained before the counter step and parity check that follow.
        if (this.originalClient != null) {
            boolean onShowFileChooser = this.originalClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            int next = tokenCounter + 81;
            tokenIndex = next % 128;
            if (next % 2 == 0) {
                return onShowFileChooser;
            }
            throw null;
        }
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    /**
     * Returns one of the wrapped clients for a recognised method name, or null for any other name.
     * A null method name fails at hashCode before any lookup.
     */
    @Override
    public final Object invoke(String method, List<Object> list, Callback callback) {
        int step = tokenIndex + 21;
        tokenCounter = step % 128;
        int index = -1;
        // The hash narrows the match and equals against the decoded name confirms it, so a name
        // that only collides on hash still ends in the default case with index -1.
        switch (method.hashCode()) {
            case 1395849045:
                if (method.equals(decodeString(19 - TextUtils.indexOf("", '0', 0, 0), TextUtils.indexOf("", '0', 0, 0) + 1032, (char) View.resolveSize(0, 0)).intern())) {
                    index = 1;
                }
                break;
            case 1442029578:
                if (method.equals(decodeString(25 + View.resolveSizeAndState(0, 0, 0), 1006 - (KeyEvent.getMaxKeyCode() >> 16), (char) (-1 - TextUtils.indexOf("", '0'))).intern())) {
                    // This counter step happens only when the second name matches.
                    int next = tokenIndex + 95;
                    tokenCounter = next % 128;
                    index = 0;
                }
                break;
            default:
                break;
        }
        // Index 0 goes to getOriginalClient, which yields null when no original was given. Index 1
        // goes through getTrackerClient's own parity rule.
        switch (index) {
            case 0:
                return getOriginalClient();
            case 1:
                // Neither getTrackerClient nor the step below writes tokenCounter, so both parity
                // tests see the value set on entry from tokenIndex+21. Example: tokenIndex=0 gives
                // tokenCounter=21, then 62 and 118, both even, so the tracker is returned.
                Object delegateClient = getTrackerClient();
                int after = tokenCounter + 97;
                tokenIndex = after % 128;
                if (after % 2 == 0) {
                    return delegateClient;
                }
                throw null;
            default:
                return null;
        }
    }
}
