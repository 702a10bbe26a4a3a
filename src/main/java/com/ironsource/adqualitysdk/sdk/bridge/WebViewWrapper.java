/*
 * Holds a WebView weakly and installs clients on it that are built from both the view's current
 * client and a new one. setWebViewClient reads the existing client through UrlLauncher, wraps both
 * in a DelegatingWebViewClient, keeps that client weakly as the provider and sets it on the view.
 * clientSet records whether that whole sequence completed. setWebChromeClient follows the same
 * steps with a WebChromeClientWrapper, and both setters report exceptions to ErrorReporter instead
 * of throwing. Because both references are weak, this wrapper does not keep the WebView or the
 * provider alive.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

public final class WebViewWrapper {

    private boolean clientSet;
    private static int stateB = 1;
    private static int stateA = 0;
    /**
     * getWebView returns null once the view has been collected. After that, setWebChromeClient
     * does nothing and setWebViewClient only resets clientSet.
     */
    private WeakReference<WebView> webViewRef;
    /**
     * Stays null until setWebViewClient reaches setClientProvider. Afterwards it can still yield
     * null once the delegating client has been collected.
     */
    private WeakReference<WebViewClientProvider> clientProviderRef;

    public WebViewWrapper(WebView webView) {
        this.webViewRef = new WeakReference<>(webView);
    }

    public final WebView getWebView() {
        stateB = (stateA + 9) % 128;
        int parity = stateB % 2;
        WebView webView = this.webViewRef.get();
        stateA = (stateB + 23) % 128;
        parity = stateA % 2;
        return webView;
    }

    public final WebViewClientProvider getClientProvider() {
        stateB = (stateA + 85) % 128;
        int parity = stateB % 2;
        // Covers the case where no client has been installed yet, so callers get null rather than
        // a NullPointerException.
        if (this.clientProviderRef == null) {
            return null;
        }
        stateA = (stateB + 13) % 128;
        parity = stateA % 2;
        return this.clientProviderRef.get();
    }

    private void setClientProvider(WebViewClientProvider webViewClientProvider) {
        this.clientProviderRef = new WeakReference<>(webViewClientProvider);
        stateB = (stateA + 51) % 128;
        int parity = stateB % 2;
    }

    public final void setWebViewClient(WebViewClient webViewClient) {
        WebView webView = getWebView();
        if (webView != null) {
            try {
                // The current client is read before it is replaced, so the new delegating client
                // is built from both the previous and the new client.
                WebViewClient existingClient = UrlLauncher.getWebViewClient(webView);
                DelegatingWebViewClient delegatingClient = new DelegatingWebViewClient(existingClient, webViewClient);
                // The provider is recorded before the view call. If webView.setWebViewClient
                // throws, getClientProvider still returns this client while clientSet ends up
                // false.
                setClientProvider(delegatingClient);
                webView.setWebViewClient(delegatingClient);
                this.clientSet = true;
                stateA = (stateB + 109) % 128;
                int parity = stateA % 2;
            } catch (Exception e) {
                // Any exception in the steps above is reported here and leaves clientSet false.
                // isClientSet therefore tells callers whether the delegating client actually
                // reached the view.
                ErrorReporter.report(decodeString(16 + (ViewConfiguration.getKeyRepeatTimeout() >> 16), ViewConfiguration.getScrollBarSize() >> 8, (char) (ViewConfiguration.getScrollBarSize() >> 8)).intern(), decodeString(27 + (android.os.Process.getThreadPriority(0) + 20 >> 6), 17 + android.os.Process.getGidForName(""), (char) (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), e, false);
                this.clientSet = false;
                stateA = (stateB + 41) % 128;
                int parity = stateA % 2;
            }
        } else {
            // There is no WebView left to wrap, so the flag drops to false even if an earlier call
            // succeeded.
            this.clientSet = false;
            stateA = (stateB + 41) % 128;
            int parity = stateA % 2;
        }
    }

    public final void setWebChromeClient(WebChromeClient webChromeClient) {
        WebView webView = getWebView();
        if (webView != null) {
            try {
                // The existing chrome client is read first so the wrapper is built from both it
                // and the new chrome client. Unlike the WebViewClient path, no provider reference
                // or flag is kept.
                WebChromeClient existingChromeClient = UrlLauncher.getWebChromeClient(webView);
                WebChromeClientWrapper chromeClientWrapper = new WebChromeClientWrapper(existingChromeClient, webChromeClient);
                keepAlive(chromeClientWrapper);
                webView.setWebChromeClient(chromeClientWrapper);
                stateB = (stateA + 61) % 128;
                int parity = stateB % 2;
            } catch (Exception e) {
                long uptimeMillis = SystemClock.uptimeMillis();
                ErrorReporter.report(decodeString(17 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)), 1 + android.os.Process.getGidForName(""), (char) (android.os.Process.myPid() >> 22)).intern(), decodeString(28 - TextUtils.indexOf("", '0'), 43 - View.MeasureSpec.getSize(0), (char) (34123 - Gravity.getAbsoluteGravity(0, 0))).intern(), e, false);
                stateB = (stateA + 109) % 128;
                int parity = stateB % 2;
            }
        } else {
            stateB = (stateA + 109) % 128;
            int parity = stateB % 2;
        }
    }

    /**
     * Reflects only the most recent setWebViewClient call; setWebChromeClient never changes it.
     */
    public final boolean isClientSet() {
        stateA = (stateB + 35) % 128;
        int parity = stateA % 2;
        boolean value = this.clientSet;
        stateA = (stateB + 113) % 128;
        parity = stateA % 2;
        return value;
    }

    private static void keepAlive(JsBridge.Callback callback) {
        new WeakReference(callback);
        stateB = (stateA + 7) % 128;
        int parity = stateB % 2;
    }

    private static long decodeSeed = 2790028152586056960L;
    private static char[] decodeTable = {};

    // XOR-decodes a slice of the obfuscated char table
    private static String decodeString(int length, int offset, char key) {
        // Returns at once, without taking the lock, when the table has no entries, so the loop
        // never indexes into an empty array.
        if (decodeTable.length == 0) return "";
        String result;
        // The loop index is a static field of SharedState. Decoding under SharedState.lock keeps
        // concurrent calls from corrupting each other's index.
        synchronized (SharedState.lock) {
            char[] decoded = new char[length];
            SharedState.index = 0;
            while (SharedState.index < length) {
                // Reads length chars starting at offset and XORs each one with key and with index
                // times decodeSeed, keeping the low 16 bits. If offset plus length exceeds the
                // table size, an ArrayIndexOutOfBoundsException is thrown.
                decoded[SharedState.index] = (char) (((long) (SharedState.index * decodeSeed)) ^ (decodeTable[SharedState.index + offset] ^ key));
                SharedState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
