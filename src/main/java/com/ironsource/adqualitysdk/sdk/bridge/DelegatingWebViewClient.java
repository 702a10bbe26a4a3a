/*
 * Wraps two WebViewClient instances so that each WebView callback reaches a tracker client first
 * and the app's original client second. Every callback calls the tracker inside a try block that
 * catches any Throwable and passes it to ErrorReporter with a decoded tag and message, so a
 * failing tracker never stops the original client from running. It then forwards to the original
 * client when one is set, and otherwise mostly falls back to the inherited WebViewClient
 * behaviour. Return values from the tracker are discarded, except in the two
 * shouldOverrideUrlLoading variants, where a true from the tracker makes the method return true
 * and skips non-wrapper original clients. invoke lets outside code fetch either client by name,
 * and two static decoders, serialized on SharedState.lock, build the report strings.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.http.SslError;
import android.os.Message;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.util.List;

/**
 * Passes every callback to the tracker client first, then to the original client
 * (or to the default implementation when there is none).
 */
public class DelegatingWebViewClient extends WebViewClient implements Invokable, WebViewClientProvider {
    /**
     * Static counters that the callbacks rewrite as they run, shared by every instance rather than
     * kept per object. Each write stores a non-negative sum taken modulo 128, so both values stay
     * within 0 to 127.
     */
    private static int branchState = 1;
    private static int branchSeed;
    /**
     * Source table for decodeXor, which reads positions offset through offset + length - 1. Each
     * call therefore needs offset + length to be no larger than the table size.
     */
    private static char[] cipherData = {};
    /**
     * Multiplied by the character position in decodeXor, so the character at position 0 gets no
     * contribution from this key.
     */
    private static long cipherKey = -7632165444456442386L;
    /**
     * Four 16-bit key words used in decipher's rounds. keyWord0 and keyWord2 mix into the update
     * of the second char of each pair, and keyWord1 and keyWord3 mix into the update of the first.
     */
    private static char keyWord0 = '\u07e3';
    private static char keyWord1 = '\u8ac4';
    private static char keyWord2 = '\u6b08';
    private static char keyWord3 = '\ubd17';
    /**
     * The app's own client, which may be null. Each callback tests it before use and, when it is
     * null, runs the inherited method instead; onRenderProcessGone is the exception and returns
     * true.
     */
    private WebViewClient originalClient;
    /**
     * Called first in every callback with no null test. Anything it throws is caught and reported,
     * and the original client is still called afterwards.
     */
    private WebViewClient trackerClient;

    /**
     * Stores both clients as given, with no checks, so originalClient may legitimately be null.
     */
    public DelegatingWebViewClient(WebViewClient originalClient, WebViewClient trackerClient) {
        this.originalClient = originalClient;
        this.trackerClient = trackerClient;
    }

    /**
     * Returns the wrapped original client, which may be null. invoke returns it for one of its two
     * recognized names.
     */
    @Override
    public final WebViewClient getWebViewClient() {
        int step = branchSeed + 55;
        branchState = step % 128;
        if ((step % 2 == 0 ? 47 : 87) == 87) {
            return originalClient;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the tracker typed as Object so that invoke can hand it back directly. Both branches
     * pick the same field.
     */
    private Object getTrackerClient() {
        int seed = branchSeed;
        int step = seed + 81;
        branchState = step % 128;
        WebViewClient client;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            client = trackerClient;
            try {
                int trap = 19 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            client = trackerClient;
        }
        seed += 79;
        branchState = seed % 128;
        return client;
    }

    /** True when the original client is a subclass, not a plain WebViewClient. */
    private boolean hasCustomOriginalClient() {
        int state = branchState;
        int step = state + 9;
        branchSeed = step % 128;
        WebViewClient client = originalClient;
        if ((client != null ? 1 : 0) == 1) {
            state += 9;
            branchSeed = state % 128;
            // A null client never reaches this test and yields false. The test compares exact
            // classes, so an instance of WebViewClient itself yields false, while any subclass,
            // however deep, yields true.
            if ((!client.getClass().equals(WebViewClient.class) ? 62 : 61) != 61) {
                return true;
            }
        }
        return false;
    }

    /**
     * Entry point for string URLs. It passes nested as false so that this instance acts as the
     * outermost wrapper of any chain.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        int step = branchSeed + 39;
        branchState = step % 128;
        boolean overridden = overrideUrlLoading(view, url, false);
        int next = branchState + 49;
        branchSeed = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return overridden;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Decides URL overriding in three ways. If the tracker returns true, or this is a nested call
     * from an outer wrapper, any chained DelegatingWebViewClient original is called with nested
     * set and true is returned. If the outermost tracker returns false, or something threw and was
     * reported, the original client decides when it is a WebViewClient subclass, and the default
     * implementation decides otherwise.
     */
    private boolean overrideUrlLoading(WebView view, String url, boolean nested) {
        fallThrough: {
            Throwable error;
            logFailure: {
                trackerHandled: {
                    try {
                        // A true result breaks straight to the forwarding block below and skips
                        // the nested check. A false result continues on to that check.
                        if ((!trackerClient.shouldOverrideUrlLoading(view, url) ? 30 : 50) == 50) {
                            break trackerHandled;
                        }
                    } catch (Throwable t) {
                        error = t;
                        break logFailure;
                    }
                    int step = branchState + 95;
                    branchSeed = step % 128;
                    if (step % 2 != 0) {
                        try {
                            throw null;
                        } catch (Throwable t) {
                            error = t;
                            break logFailure;
                        }
                    }
                    // On the outermost call, a false from the tracker skips forwarding and leaves
                    // the decision to the original client. On a nested call, execution falls into
                    // the forwarding block, so a single outer call walks the whole chain of
                    // wrappers.
                    if ((nested ? 1 : 0) == 0) {
                        break fallThrough;
                    }
                }
                try {
                    WebViewClient client = originalClient;
                    // Only a chained wrapper is called here, so its own tracker also sees the URL.
                    // Its result is discarded because this path returns true whatever the chain
                    // answers.
                    if (client instanceof DelegatingWebViewClient) {
                        ((DelegatingWebViewClient) client).overrideUrlLoading(view, url, true);
                    }
                    return true;
                } catch (Throwable t) {
                    error = t;
                }
            }
            // Reached after the tracker call or the chained forwarding throws. The Throwable is
            // reported, and control then continues to the original-client fallback below rather
            // than returning.
            ErrorReporter.report(decodeXor(22 - ExpandableListView.getPackedPositionType(0L), View.resolveSizeAndState(0, 0, 0),
                    (char) (AndroidCharacter.getMirror('0') + 16029)).intern(),
                    decipher("",
                    50 - TextUtils.indexOf("", "", 0)).intern(), error, false);
        }
        // A plain WebViewClient original is not called here, because its answer would come from
        // the same base method that super uses below.
        if (hasCustomOriginalClient()) {
            int step = branchState + 63;
            branchSeed = step % 128;
            try {
                return originalClient.shouldOverrideUrlLoading(view, url);
            } catch (Throwable e) {
                // If the original client throws, the exception is reported and the method falls
                // through to the inherited default, so a failing app client still produces an
                // answer.
                int length = (android.os.Process.myPid() >> 22) + 22;
                long uptimeMillis = SystemClock.uptimeMillis();
                ErrorReporter.report(decodeXor(length, 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                        (char) (16077 - View.resolveSize(0, 0))).intern(),
                        decipher("",
                        52 - Color.alpha(0)).intern(), e, false);
            }
        }
        // Default decision, used when there is no subclassed original client or when that client
        // threw.
        boolean shouldOverrideUrlLoading = super.shouldOverrideUrlLoading(view, url);
        int step = branchState + 83;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            return shouldOverrideUrlLoading;
        }
        try {
            ((DelegatingWebViewClient) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Entry point for request objects. Both branches of the counter test make the same outer call
     * with nested set to false.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        int step = branchSeed + 3;
        branchState = step % 128;
        return (step % 2 == 0 ? 0 : 1) != 1 ? overrideUrlLoadingRequest(view, request, false)
                : overrideUrlLoadingRequest(view, request, false);
    }

    /**
     * Same three-way decision as the string variant, with one difference in the fallback. Here any
     * non-null original client is consulted, including a plain WebViewClient instance, not only
     * subclasses.
     */
    private boolean overrideUrlLoadingRequest(WebView view, WebResourceRequest request, boolean nested) {
        int step = branchState + 11;
        branchSeed = step % 128;
        fallThrough: {
            Throwable error;
            logFailure: {
                trackerHandled: {
                    try {
                        // A true from the tracker breaks to the forwarding block. A false
                        // continues to the nested check.
                        if ((!trackerClient.shouldOverrideUrlLoading(view, request) ? 1 : 0) != 1) {
                            break trackerHandled;
                        }
                    } catch (Throwable t) {
                        error = t;
                        break logFailure;
                    }
                    int next = branchState + 95;
                    branchSeed = next % 128;
                    // On the outermost call, a false from the tracker goes to the original client.
                    // On a nested call, execution forwards down the chain and returns true
                    // whatever the tracker said.
                    if (!nested) {
                        break fallThrough;
                    }
                }
                forwarded: {
                    WebViewClient client;
                    try {
                        client = originalClient;
                        // Original clients that are not wrappers are not called on this path. Only
                        // a chained DelegatingWebViewClient receives the nested call.
                        if ((client instanceof DelegatingWebViewClient ? 94 : 33) != 94) {
                            break forwarded;
                        }
                    } catch (Throwable t) {
                        error = t;
                        break logFailure;
                    }
                    int next = branchSeed + 81;
                    branchState = next % 128;
                    try {
                        ((DelegatingWebViewClient) client).overrideUrlLoadingRequest(view, request, true);
                    } catch (Throwable t) {
                        error = t;
                        break logFailure;
                    }
                }
                try {
                    return true;
                } catch (Throwable t) {
                    error = t;
                }
            }
            // The tag and message are built here after any Throwable from the tracker call or the
            // chained forwarding. Control then continues to the original-client fallback.
            String tag = decodeXor((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 22,
                    ViewConfiguration.getScrollBarSize() >> 8, (char) (android.os.Process.getGidForName("") + 16078))
                    .intern();
            int length = 53 - TextUtils.lastIndexOf("", '0', 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            float maxVolume = AudioTrack.getMaxVolume();
            ErrorReporter.report(tag,
                    decodeXor(length, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 21,
                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 44098)).intern(), error, false);
        }
        // Any non-null original client answers the request. If it throws, the exception is
        // reported and the default implementation answers instead.
        WebViewClient client = originalClient;
        if ((client != null ? 86 : 49) != 49) {
            try {
                return client.shouldOverrideUrlLoading(view, request);
            } catch (Throwable e) {
                String tag = decodeXor((android.os.Process.myTid() >> 22) + 22, ViewConfiguration.getJumpTapTimeout() >> 16,
                        (char) (16076 - TextUtils.lastIndexOf("", '0', 0))).intern();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                ErrorReporter.report(tag,
                        decodeXor((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 55, Color.alpha(0) + 76,
                        (char) (43817 - TextUtils.lastIndexOf("", '0', 0, 0))).intern(), e, false);
            }
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * Only the tracker call is guarded in this method. An exception from the original client, or
     * from the inherited method, propagates to the caller; the same holds in every callback below
     * except the URL-override pair.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        int zero = 0;
        try {
            // Runs before the original client, so the tracker always sees the page start before
            // the app's client does.
            trackerClient.onPageStarted(view, url, favicon);
        } catch (Throwable e) {
            int length = 22 - ExpandableListView.getPackedPositionType(0L);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            ErrorReporter.report(decodeXor(length, complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
                    (char) ((ViewConfiguration.getTapTimeout() >> 16) + 16077)).intern(),
                    decipher("",
                    Color.rgb(0, 0, 0) + 16777250).intern(), e, false);
        }
        WebViewClient client = originalClient;
        // With an original client present, the inherited onPageStarted is not called. The original
        // client is expected to call it itself if it needs to.
        if (client != null) {
            int step = branchSeed + 69;
            branchState = step % 128;
            client.onPageStarted(view, url, favicon);
            int next = branchSeed + 123;
            branchState = next % 128;
            if ((next % 2 == 0 ? 8 : 68) != 8) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        super.onPageStarted(view, url, favicon);
        int step = branchState + 67;
        branchSeed = step % 128;
        if ((step % 2 != 0 ? 1 : zero) != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Same order as onPageStarted: the tracker learns of the finished page first, then the
     * original client or the inherited method.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        int step = branchSeed + 61;
        branchState = step % 128;
        try {
            trackerClient.onPageFinished(view, url);
        } catch (Throwable e) {
            ErrorReporter.report(decodeXor(21 - android.os.Process.getGidForName(""), ExpandableListView.getPackedPositionGroup(0L),
                    (char) (16077 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).intern(),
                    decipher("",
                    35 - ExpandableListView.getPackedPositionGroup(0L)).intern(), e, false);
        }
        WebViewClient client = originalClient;
        // A null original client takes the inherited onPageFinished and returns at once, so no
        // counter update follows on that path.
        if ((client != null ? 67 : 50) != 67) {
            super.onPageFinished(view, url);
            return;
        }
        client.onPageFinished(view, url);
        int next = branchSeed + 77;
        branchState = next % 128;
        if ((next % 2 == 0 ? 29 : 77) != 29) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The tracker is called exactly once on either branch of the counter test. Anything thrown is
     * reported and does not stop the original client from seeing the resource.
     */
    @Override
    public void onLoadResource(WebView view, String url) {
        int step = branchSeed + 1;
        branchState = step % 128;
        int parity = step % 2;
        int zero = 0;
        try {
            if (parity == 0) {
                trackerClient.onLoadResource(view, url);
                throw null;
            }
            trackerClient.onLoadResource(view, url);
        } catch (Throwable e) {
            int length = KeyEvent.keyCodeFromString("") + 22;
            int offset = ViewConfiguration.getJumpTapTimeout() >> 16;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            ErrorReporter.report(decodeXor(length, offset,
                    (char) (16078 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))).intern(),
                    decodeXor((ViewConfiguration.getScrollDefaultDelay() >> 16) + 35,
                    132 - (ViewConfiguration.getTapTimeout() >> 16),
                    (char) (ExpandableListView.getPackedPositionType(0L) + 38332)).intern(), e, false);
        }
        // With no original client, the inherited onLoadResource runs at the end instead.
        WebViewClient client = originalClient;
        if ((client == null ? 1 : zero) != 1) {
            int next = branchState + 77;
            branchSeed = next % 128;
            int marker = next % 2 != 0 ? 32 : 88;
            client.onLoadResource(view, url);
            if (marker != 32) {
                return;
            }
            try {
                ((DelegatingWebViewClient) null).superHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        super.onLoadResource(view, url);
    }

    /**
     * The tracker's WebResourceResponse is discarded. Only the original client, or the default
     * when there is none, decides what is loaded, so the tracker can observe requests but cannot
     * substitute content.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        int state = branchState;
        int one = 1;
        int step = state + 1;
        branchSeed = step % 128;
        int parity = step % 2;
        try {
            if (parity != 0) {
                trackerClient.shouldInterceptRequest(view, url);
                throw null;
            }
            trackerClient.shouldInterceptRequest(view, url);
        } catch (Throwable e) {
            int length = (ViewConfiguration.getTouchSlop() >> 8) + 22;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            String tag = decodeXor(length, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1,
                    (char) (KeyEvent.keyCodeFromString("") + 16077)).intern();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            ErrorReporter.report(tag,
                    decipher("",
                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 44).intern(), e, false);
        }
        WebViewClient client = originalClient;
        if ((client != null ? 0 : one) != 0) {
            return super.shouldInterceptRequest(view, url);
        }
        // Returned unchanged, including null, which lets the WebView load the URL normally.
        WebResourceResponse response = client.shouldInterceptRequest(view, url);
        int next = branchSeed + 7;
        branchState = next % 128;
        if ((next % 2 == 0 ? 50 : 83) != 83) {
            try {
                int trap = 63 / 0;
                return response;
            } catch (Throwable e) {
                throw e;
            }
        }
        return response;
    }

    /**
     * Request-based variant with the same rule: the tracker observes the request, and the original
     * client or the default supplies the response.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        int zero = 0;
        try {
            trackerClient.shouldInterceptRequest(view, request);
        } catch (Throwable e) {
            long uptimeMillis = SystemClock.uptimeMillis();
            ErrorReporter.report(decodeXor(23 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), View.resolveSizeAndState(0, 0, 0),
                    (char) (16076 - (byte) KeyEvent.getModifierMetaStateMask())).intern(),
                    decipher("",
                    43 - Color.alpha(0)).intern(), e, false);
        }
        WebViewClient client = originalClient;
        if ((client != null ? 1 : zero) != 0) {
            // The original client's response is passed through as is. The counter update
            // afterwards does not affect it.
            WebResourceResponse response = client.shouldInterceptRequest(view, request);
            int step = branchSeed + 71;
            branchState = step % 128;
            return response;
        }
        WebResourceResponse response = super.shouldInterceptRequest(view, request);
        int step = branchSeed + 49;
        branchState = step % 128;
        return response;
    }

    /**
     * The same cancel and continue messages are passed first to the tracker and then to the
     * original client, or to the inherited method when there is none.
     */
    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        try {
            trackerClient.onTooManyRedirects(view, cancelMsg, continueMsg);
        } catch (Throwable e) {
            ErrorReporter.report(decodeXor(MotionEvent.axisFromString("") + 23, ViewConfiguration.getPressedStateDuration() >> 16,
                    (char) (Color.green(0) + 16077)).intern(),
                    decodeXor(ExpandableListView.getPackedPositionGroup(0L) + 39, (android.os.Process.myPid() >> 22) + 167,
                    (char) (android.os.Process.myPid() >> 22)).intern(), e, false);
        }
        WebViewClient client = originalClient;
        if ((client != null ? 92 : 34) != 92) {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
            int step = branchState + 119;
            branchSeed = step % 128;
            return;
        }
        int step = branchState + 29;
        branchSeed = step % 128;
        client.onTooManyRedirects(view, cancelMsg, continueMsg);
        int next = branchSeed + 67;
        branchState = next % 128;
    }

    /**
     * Error callback that takes an integer code. The tracker sees the code, description and
     * failing URL before the original client does.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            trackerClient.onReceivedError(view, errorCode, description, failingUrl);
        } catch (Throwable e) {
            String tag = decodeXor(22 - View.resolveSizeAndState(0, 0, 0), AndroidCharacter.getMirror('0') - 48,
                    (char) ((ViewConfiguration.getTapTimeout() >> 16) + 16077)).intern();
            float maxVolume = AudioTrack.getMaxVolume();
            ErrorReporter.report(tag,
                    decipher("",
                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 35).intern(), e, false);
        }
        WebViewClient client = originalClient;
        // With an original client present, the inherited onReceivedError is skipped entirely.
        if ((client != null ? 0 : 1) != 1) {
            int step = branchState + 109;
            branchSeed = step % 128;
            client.onReceivedError(view, errorCode, description, failingUrl);
            return;
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
        int step = branchState + 105;
        branchSeed = step % 128;
        if ((step % 2 != 0 ? 7 : 41) != 7) {
            return;
        }
        try {
            int trap = 55 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Both dontResend and resend reach the tracker and then the original client unchanged. With no
     * original client, the inherited method handles them.
     */
    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        int step = branchSeed + 69;
        branchState = step % 128;
        int trapFlag = step % 2 == 0 ? 1 : 0;
        try {
            if (trapFlag != 0) {
                trackerClient.onFormResubmission(view, dontResend, resend);
                int trap = 66 / 0;
            } else {
                trackerClient.onFormResubmission(view, dontResend, resend);
            }
        } catch (Throwable e) {
            ErrorReporter.report(decodeXor(21 - android.os.Process.getGidForName(""), ViewConfiguration.getKeyRepeatTimeout() >> 16,
                    (char) (16077 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).intern(),
                    decipher("",
                    Color.red(0) + 39).intern(), e, false);
        }
        WebViewClient client = originalClient;
        if ((client != null ? 10 : 82) != 10) {
            super.onFormResubmission(view, dontResend, resend);
            return;
        }
        int next = branchState + 87;
        branchSeed = next % 128;
        client.onFormResubmission(view, dontResend, resend);
    }

    /**
     * The labeled block lets the catch path skip the counter update that follows a successful
     * tracker call. Either way, the original client or the default runs next.
     */
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        int step = branchState + 23;
        branchSeed = step % 128;
        int one = 1;
        savedCall: {
            try {
                trackerClient.doUpdateVisitedHistory(view, url, isReload);
            } catch (Throwable e) {
                float maxVolume = AudioTrack.getMaxVolume();
                String tag = decodeXor((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 21,
                        TextUtils.lastIndexOf("", '0', 0, 0) + 1, (char) (TextUtils.getCapsMode("", 0, 0) + 16077))
                        .intern();
                float volume = AudioTrack.getMaxVolume();
                ErrorReporter.report(tag,
                        decodeXor(44 - (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1),
                        android.os.Process.getGidForName("") + 207,
                        (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 34560)).intern(), e, false);
                break savedCall;
            }
            int next = branchState + 9;
            branchSeed = next % 128;
        }
        WebViewClient client = originalClient;
        // The one local stands in for a non-null client, so this branch runs only when
        // originalClient is set.
        if ((client == null ? 0 : one) != 0) {
            int after = branchState + 51;
            branchSeed = after % 128;
            int marker = after % 2 != 0 ? 98 : 82;
            client.doUpdateVisitedHistory(view, url, isReload);
            if (marker != 98) {
                int last = branchSeed + 101;
                branchState = last % 128;
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        super.doUpdateVisitedHistory(view, url, isReload);
    }

    /**
     * The same SslErrorHandler reaches both the tracker and the original client. With no original
     * client, the inherited method handles it, and WebViewClient's default cancels the load.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        int step = branchState + 55;
        branchSeed = step % 128;
        int trapFlag = step % 2 != 0 ? 1 : 0;
        try {
            if (trapFlag != 0) {
                trackerClient.onReceivedSslError(view, handler, error);
                throw null;
            }
            trackerClient.onReceivedSslError(view, handler, error);
        } catch (Throwable e) {
            int length = 22 - TextUtils.indexOf("", "");
            int offset = View.MeasureSpec.getSize(0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            ErrorReporter.report(decodeXor(length, offset, (char) (16078 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                    .intern(),
                    decodeXor(Color.argb(0, 0, 0, 0) + 39, AndroidCharacter.getMirror('0') + 201,
                    (char) (51892 - TextUtils.indexOf("", '0'))).intern(), e, false);
        }
        WebViewClient client = originalClient;
        if ((client != null ? 52 : 29) != 52) {
            super.onReceivedSslError(view, handler, error);
            int next = branchSeed + 55;
            branchState = next % 128;
            return;
        }
        int next = branchState + 27;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            client.onReceivedSslError(view, handler, error);
            return;
        }
        client.onReceivedSslError(view, handler, error);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Tracker first, then the original client. With no original client, the inherited method
     * handles the request, and WebViewClient's default cancels it.
     */
    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        try {
            trackerClient.onReceivedClientCertRequest(view, request);
        } catch (Throwable e) {
            ErrorReporter.report(decodeXor((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 22, TextUtils.indexOf("", "", 0),
                    (char) (Gravity.getAbsoluteGravity(0, 0) + 16077)).intern(),
                    decodeXor(48 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 288,
                    (char) (26252 - View.resolveSizeAndState(0, 0, 0))).intern(), e, false);
        }
        WebViewClient client = originalClient;
        if ((client != null ? 37 : 97) != 97) {
            int step = branchState + 3;
            branchSeed = step % 128;
            int marker = step % 2 != 0 ? 35 : 71;
            client.onReceivedClientCertRequest(view, request);
            if (marker != 35) {
                return;
            }
            try {
                int trap = 72 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
        super.onReceivedClientCertRequest(view, request);
        int step = branchState + 15;
        branchSeed = step % 128;
    }

    /**
     * On failure, the catch breaks out of the labeled block and skips only the counter update. The
     * original client or the default still receives the handler, host and realm.
     */
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        savedCall: {
            try {
                trackerClient.onReceivedHttpAuthRequest(view, handler, host, realm);
            } catch (Throwable e) {
                int length = 22 - TextUtils.indexOf("", "");
                float scrollFriction = ViewConfiguration.getScrollFriction();
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                ErrorReporter.report(decodeXor(length, 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 16077)).intern(),
                        decipher("",
                        45 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), e, false);
                break savedCall;
            }
            int step = branchSeed + 59;
            branchState = step % 128;
        }
        WebViewClient client = originalClient;
        if ((client != null ? 90 : 87) != 87) {
            int step = branchState + 13;
            branchSeed = step % 128;
            client.onReceivedHttpAuthRequest(view, handler, host, realm);
            return;
        }
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    /**
     * The tracker's boolean is dropped. The key event is claimed only if the original client, or
     * the default, returns true.
     */
    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        int step = branchState + 35;
        branchSeed = step % 128;
        int trapFlag = step % 2 != 0 ? 1 : 0;
        savedCall: {
            try {
                if (trapFlag != 1) {
                    trackerClient.shouldOverrideKeyEvent(view, event);
                } else {
                    trackerClient.shouldOverrideKeyEvent(view, event);
                    int trap = 56 / 0;
                }
            } catch (Throwable e) {
                ErrorReporter.report(decodeXor(TextUtils.getOffsetAfter("", 0) + 22, ExpandableListView.getPackedPositionType(0L),
                        (char) (TextUtils.indexOf("", "", 0, 0) + 16077)).intern(),
                        decipher("",
                        KeyEvent.getDeadChar(0, 0) + 43).intern(), e, false);
                break savedCall;
            }
            int next = branchState + 1;
            branchSeed = next % 128;
        }
        WebViewClient client = originalClient;
        if ((client != null ? 51 : 49) != 49) {
            return client.shouldOverrideKeyEvent(view, event);
        }
        return super.shouldOverrideKeyEvent(view, event);
    }

    /**
     * Tracker first, then the original client or the default. The zero local only feeds the null
     * test below.
     */
    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        int zero = 0;
        savedCall: {
            try {
                trackerClient.onUnhandledKeyEvent(view, event);
            } catch (Throwable e) {
                int length = ExpandableListView.getPackedPositionChild(0L) + 23;
                int red = Color.red(0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                ErrorReporter.report(decodeXor(length, red, (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 16076))
                        .intern(),
                        decipher("",
                        KeyEvent.getDeadChar(0, 0) + 40).intern(), e, false);
                break savedCall;
            }
            int step = branchSeed + 81;
            branchState = step % 128;
        }
        WebViewClient client = originalClient;
        if ((client == null ? 1 : zero) != 1) {
            int step = branchState + 111;
            branchSeed = step % 128;
            client.onUnhandledKeyEvent(view, event);
            return;
        }
        super.onUnhandledKeyEvent(view, event);
    }

    /**
     * Both scale values go unchanged to the tracker and then to the original client, or to the
     * inherited method when there is none.
     */
    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        int step = branchState + 111;
        branchSeed = step % 128;
        try {
            trackerClient.onScaleChanged(view, oldScale, newScale);
        } catch (Throwable e) {
            int length = View.combineMeasuredStates(0, 0) + 22;
            int offset = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
            float pointLength = PointF.length(0.0F, 0.0F);
            ErrorReporter.report(decodeXor(length, offset, (char) (16077 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1))).intern(),
                    decodeXor(35 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 336,
                    (char) (62208 - TextUtils.lastIndexOf("", '0', 0, 0))).intern(), e, false);
        }
        WebViewClient client = originalClient;
        if ((client != null ? 1 : 0) != 0) {
            int next = branchSeed + 115;
            branchState = next % 128;
            int marker = next % 2 == 0 ? 0 : 1;
            client.onScaleChanged(view, oldScale, newScale);
            if (marker != 1) {
                try {
                    int trap = 52 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return;
        }
        super.onScaleChanged(view, oldScale, newScale);
    }

    /**
     * Login-request callback with the usual order. A null original client takes the inherited
     * method and returns early.
     */
    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        int zero = 0;
        try {
            trackerClient.onReceivedLoginRequest(view, realm, account, args);
        } catch (Throwable e) {
            ErrorReporter.report(decodeXor((android.os.Process.myTid() >> 22) + 22, Color.green(0),
                    (char) ((android.os.Process.myPid() >> 22) + 16077)).intern(),
                    decipher("",
                    MotionEvent.axisFromString("") + 44).intern(), e, false);
        }
        WebViewClient client = originalClient;
        if ((client != null ? 1 : zero) != 1) {
            super.onReceivedLoginRequest(view, realm, account, args);
            return;
        }
        int step = branchSeed + 31;
        branchState = step % 128;
        int marker = step % 2 == 0 ? 18 : 75;
        client.onReceivedLoginRequest(view, realm, account, args);
        if (marker == 75) {
            int next = branchSeed + 59;
            branchState = next % 128;
            return;
        }
        try {
            ((DelegatingWebViewClient) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Tracker first. The original client then receives the same URL, or the inherited method does
     * when there is no original client.
     */
    @Override
    public void onPageCommitVisible(WebView view, String url) {
        int zero = 0;
        try {
            trackerClient.onPageCommitVisible(view, url);
        } catch (Throwable e) {
            ErrorReporter.report(decodeXor(22 - KeyEvent.getDeadChar(0, 0), View.MeasureSpec.getSize(0),
                    (char) (Drawable.resolveOpacity(0, 0) + 16077)).intern(),
                    decipher("",
                    34 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), e, false);
        }
        WebViewClient client = originalClient;
        if ((client != null ? 82 : 62) != 82) {
            super.onPageCommitVisible(view, url);
            return;
        }
        int step = branchState + 123;
        branchSeed = step % 128;
        client.onPageCommitVisible(view, url);
        int next = branchState + 41;
        branchSeed = next % 128;
        if ((next % 2 != 0 ? 1 : zero) == 0) {
            return;
        }
        try {
            ((DelegatingWebViewClient) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Resource-level error callback that takes request and error objects. The tracker sees the
     * error first, and the original client or the default runs afterwards.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        int step = branchSeed + 17;
        branchState = step % 128;
        try {
            trackerClient.onReceivedError(view, request, error);
        } catch (Throwable e) {
            int length = 21 - MotionEvent.axisFromString("");
            int offset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            ErrorReporter.report(decodeXor(length, offset,
                    (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 16076))
                    .intern(),
                    decipher("",
                    36 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), e, false);
        }
        WebViewClient client = originalClient;
        if ((client != null ? 14 : 41) != 14) {
            super.onReceivedError(view, request, error);
            int next = branchSeed + 15;
            branchState = next % 128;
            return;
        }
        int next = branchState + 27;
        branchSeed = next % 128;
        int marker = next % 2 != 0 ? 81 : 26;
        client.onReceivedError(view, request, error);
        if (marker != 26) {
            try {
                int trap = 66 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * The tracker sees the HTTP error response before the original client. A caught failure skips
     * only the counter update inside the labeled block.
     */
    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        int zero = 0;
        savedCall: {
            try {
                trackerClient.onReceivedHttpError(view, request, errorResponse);
            } catch (Throwable e) {
                int length = 22 - (android.os.Process.myPid() >> 22);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                ErrorReporter.report(decodeXor(length, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1,
                        (char) (KeyEvent.normalizeMetaState(0) + 16077)).intern(),
                        decipher("",
                        40 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), e, false);
                break savedCall;
            }
            int step = branchState + 57;
            branchSeed = step % 128;
        }
        WebViewClient client = originalClient;
        if ((client != null ? 1 : zero) != 1) {
            super.onReceivedHttpError(view, request, errorResponse);
            return;
        }
        int step = branchSeed + 3;
        branchState = step % 128;
        client.onReceivedHttpError(view, request, errorResponse);
        int next = branchState + 125;
        branchSeed = next % 128;
    }

    /**
     * The tracker's return value is ignored. With no original client, true is returned instead of
     * the inherited result, which tells the WebView the renderer crash was handled rather than
     * letting the app process end.
     */
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        int zero = 0;
        savedCall: {
            try {
                trackerClient.onRenderProcessGone(view, detail);
            } catch (Throwable e) {
                ErrorReporter.report(decodeXor(22 - Gravity.getAbsoluteGravity(0, 0), TextUtils.indexOf("", '0') + 1,
                        (char) (KeyEvent.getDeadChar(0, 0) + 16077)).intern(),
                        decodeXor(40 - Drawable.resolveOpacity(0, 0), 371 - Color.argb(0, 0, 0, 0),
                        (char) (50846 - Gravity.getAbsoluteGravity(0, 0))).intern(), e, false);
                break savedCall;
            }
            int step = branchState + 33;
            branchSeed = step % 128;
        }
        WebViewClient client = originalClient;
        if ((client != null ? 1 : zero) != 0) {
            int step = branchSeed + 37;
            branchState = step % 128;
            // The original client's answer is returned as is, so it alone decides whether the
            // crash counts as handled.
            return client.onRenderProcessGone(view, detail);
        }
        return true;
    }

    /**
     * Maps a name to a client by switching on its hash code and then confirming with equals
     * against a decoded name. One name returns the tracker, another returns the original client,
     * and any other name reaches the branch that returns null. The args and context parameters are
     * not read.
     */
    @Override
    public final Object invoke(String name, List<Object> args, Callback context) {
        int step = branchState + 81;
        branchSeed = step % 128;
        int hashCode = name.hashCode();
        int index = 0;
        // Hash 368095040 leads to the tracker path and 381550901 to the original-client path. A
        // matching hash whose equals check fails is treated as unknown, so a colliding name does
        // not select a client.
        if (hashCode != 368095040) {
            if (hashCode == 381550901
                    && (name.equals(decipher("",
                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 23).intern()) ? 50 : 92) == 50) {
                int next = branchSeed + 73;
                branchState = next % 128;
            } else {
                index = -1;
            }
        } else {
            // index starts at 0, and a failed equals sets it to 1. The swap below maps 0 to 1, the
            // tracker, and 1 to -1, unknown. Example: the right name leaves index at 0, which
            // becomes 1, so getTrackerClient is returned.
            if (!name.equals(decipher("",
                    TextUtils.lastIndexOf("", '0', 0, 0) + 19).intern())) {
                index = 1;
            }
            if (index == 0) {
                index = 1;
            } else {
                index = -1;
            }
        }
        // index 0 returns the original client, index 1 the tracker, and any other value takes the
        // null path.
        if (index != 0) {
            if (index != 1) {
                int next = branchState + 99;
                branchSeed = next % 128;
                if ((next % 2 != 0 ? 4 : 85) == 85) {
                    return null;
                }
                try {
                    ((DelegatingWebViewClient) null).superHashCode();
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return getTrackerClient();
        }
        return getWebViewClient();
    }

    /** Decodes a string from the static table by XOR with the key. */
    private static String decodeXor(int length, int offset, char key) {
        // Returns before any reads when the table holds no data, so no index is ever taken into an
        // empty array.
        if (cipherData.length == 0) return "";
        String result;
        // SharedState.index is a static loop counter, so the lock keeps concurrent decodes from
        // overwriting each other's position.
        synchronized (SharedState.lock) {
            char[] chars = new char[length];
            SharedState.index = 0;
            while (SharedState.index < length) {
                // Each output char is the table char at index + offset, XORed with index times
                // cipherKey and with key, then cut to its low 16 bits. At index 0 the middle term
                // is 0, so the first char is just cipherData[offset] ^ key.
                chars[SharedState.index] = (char) (int) (cipherData[SharedState.index + offset] ^ SharedState.index * cipherKey ^ key);
                SharedState.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    /** Decodes a string two chars at a time with a 16-round TEA-style cipher. */
    private static String decipher(String encoded, int length) {
        // Null or empty input yields an empty string without entering the decoding loop.
        if (encoded == null || encoded.isEmpty()) return "";
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        synchronized (SharedState.lock) {
            char[] output = new char[input.length];
            SharedState.index = 0;
            char[] block = new char[2];
            // Works on pairs of chars, so the input length must be even, because the second read
            // takes the index plus one.
            while (SharedState.index < input.length) {
                block[0] = input[SharedState.index];
                block[1] = input[SharedState.index + 1];
                // sum starts at 58224 and drops by 40503 each round as plain int arithmetic. It is
                // 17721 after the first round and 58224 - 16 * 40503 = -589824 after the last.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // Each round updates the second char from the first, then the first from the
                    // new second, with each result wrapped to 16 bits by the char cast.
                    char newRight = (char) (right - (left + sum ^ (left << 4) + keyWord0 ^ (left >>> 5) + keyWord2));
                    block[1] = newRight;
                    int mixed = newRight + sum ^ (newRight << 4) + keyWord3;
                    block[0] = (char) (left - ((newRight >>> 5) + keyWord1 ^ mixed));
                    sum -= 40503;
                }
                output[SharedState.index] = block[0];
                output[SharedState.index + 1] = block[1];
                SharedState.index += 2;
            }
            // Only the first length chars are kept, so length must not exceed the input length.
            // Any further decoded chars are dropped.
            result = new String(output, 0, length);
        }
        return result;
    }

    /**
     * Gives access to the inherited hashCode of this object.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
