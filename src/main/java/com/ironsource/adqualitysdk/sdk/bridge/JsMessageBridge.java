package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Exchanges messages and data between the SDK and the tracked WebViews.
 */
public abstract class JsMessageBridge<T> extends BaseJsBridge implements View.OnLayoutChangeListener {

    private Map<WebView, WebViewTracker> trackersByView = new WeakHashMap<>();
    private List<WebViewListener> trackerListeners = new ArrayList<>();
    private WebViewTracker tracker;
    private WebViewScriptInjector injector;
    private String interfaceName;
    private boolean injectScript;
    boolean urlEvents;
    List<String> allowedPrefixes;
    private boolean openUnhandledUrls;
    static int flipIndex = 0;
    static int flipSlot = 1;
    private static char cipherWidth = '\u0006';
    private static char[] cipherTable = {};

    /**
     * Strips the reserved key from the payload and forwards it as a response.
     *
     * @param payload the object to be sent.
     * @param webView the WebView the payload belongs to
     * @param target  the target object of that WebView
     */
    @Override
    public final void dispatchResponse(JSONObject payload, Object webView, Object target) {
        int i = flipIndex + 61;
        flipSlot = i % 128;
        boolean odd = i % 2 != 0;
        stripAndSend(payload, (WebView) webView, (T) target);
        if (odd) {
            int i2 = flipSlot + 39;
            flipIndex = i2 % 128;
            if (i2 % 2 == 0) {
                return;
            }
            int unused = 64 / 0;
            return;
        }
        ((JsMessageBridge<?>) null).superHashCode();
        throw null;
    }

    final void configure(String script, List<String> prefixes, boolean injectScript, boolean openUnhandledUrls, boolean urlEvents, boolean evaluate) {
        this.injectScript = injectScript;
        this.openUnhandledUrls = openUnhandledUrls;
        injector = new WebViewScriptInjector(script, evaluate);
        this.urlEvents = urlEvents;
        allowedPrefixes = prefixes;
        int i = flipIndex + 69;
        flipSlot = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }


    @Override
    public final void dispatchRequest(JSONObject data, Object webView, Object target) {
        int i = flipIndex + 101;
        flipSlot = i % 128;
        boolean odd = i % 2 != 0;
        sendRequest(data, (WebView) webView, (T) target);
        if (odd) {
            int i2 = flipIndex + 105;
            flipSlot = i2 % 128;
            if (i2 % 2 != 0) {
                return;
            }
            throw null;
        }
        ((JsMessageBridge<?>) null).superHashCode();
        throw null;
    }

    /**
     * Detaches all tracked web views and removes their listeners.
     */
    public final void release() {

        for (WebView view : trackersByView.keySet()) {
            int i = flipSlot + 51;
            flipIndex = i % 128;
            view.removeOnLayoutChangeListener(this);
            WebViewTracker viewTracker = trackersByView.get(view);
            for (WebViewListener callback : trackerListeners) {
                int i2 = flipIndex + 7;
                flipSlot = i2 % 128;
                if (i2 % 2 == 0) {
                    viewTracker.removeListener(callback);
                    int unused = 1 / 0;
                    continue;
                }
                viewTracker.removeListener(callback);
            }
            int i3 = flipIndex + 61;
            flipSlot = i3 % 128;
        }
        trackerListeners.clear();
        tracker = null;
        trackersByView.clear();
    }

    /**
     * @return the active WebView's client provider, or null when no view is attached
     */
    final WebViewClientProvider getClientProvider() {
        int i = flipIndex + 21;
        flipSlot = i % 128;
        if (i % 2 == 0) {
            int unused = 34 / 0;
            if (tracker == null) {
                return null;
            }
        } else if (tracker == null) {
            return null;
        }
        WebViewClientProvider clientProvider = tracker.getClientProvider();
        int i2 = flipIndex + 7;
        flipSlot = i2 % 128;
        if (i2 % 2 == 0) {
            int unused = 98 / 0;
        }
        return clientProvider;
    }

    /**
     * Returns the web view of the active tracker.
     *
     * @return web view, or null when no view is attached
     */
    public final WebView getWebView() {

        int i = flipIndex;
        int i2 = i + 101;
        int slot = i2 % 128;
        flipSlot = slot;
        if (i2 % 2 != 0) {
            if (tracker == null) {
                slot += 49;
                flipIndex = slot % 128;
                return null;
            }
        } else {
            int unused = 13 / 0;
            if (tracker == null) {
                slot += 49;
                flipIndex = slot % 128;
                return null;
            }
        }
        i += 73;
        flipSlot = i % 128;
        if (i % 2 == 0) {
            WebView view = tracker.getWebView();
            int unused = 68 / 0;
            return view;
        }
        return tracker.getWebView();
    }

    /**
     * Adds a web view to the bridge and starts tracking it.
     * Views that are already attached are ignored.
     *
     * @param view web view that was used to init adapter
     */
    public final void attachView(WebView view) {
        int i = flipSlot + 25;
        flipIndex = i % 128;
        if (i % 2 == 0) {
            if (view == null) {
                return;
            }
        } else {
            int unused = 77 / 0;
            if (view == null) {
                return;
            }
        }
        if (!trackersByView.containsKey(view)) {
            WebViewTracker viewTracker = WebViewTracker.getInstance(view, decode((byte) ((ViewConfiguration.getTapTimeout() >> 16) + 69), "", 9 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), openUnhandledUrls);
            if (tracker == null) {
                int i2 = flipIndex + 71;
                flipSlot = i2 % 128;
                tracker = viewTracker;
            }
            trackersByView.put(view, viewTracker);
            WebViewListener listener = createTrackerListener();
            trackerListeners.add(listener);
            viewTracker.addListener(listener);
            updateView(view);
            view.addOnLayoutChangeListener(this);
        }
    }


    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int i = flipSlot;
        int i2 = i + 85;
        flipIndex = i2 % 128;
        int parity = i2 % 2;
        try {
            if (parity != 0) {
                throw null;
            }
            if (!(v instanceof WebView)) {
                return;
            }
            i += 111;
            flipIndex = i % 128;
            WebView webView = (WebView) v;
            if (trackersByView.containsKey(webView)) {
                updateView(webView);
            }
        } catch (Throwable th) {
            long elapsedCpuTime = Process.getElapsedCpuTime();
            ErrorReporter.report(decode((byte) (Color.alpha(0) + 5), "", ImageFormat.getBitsPerPixel(0) + 17).intern(),
                    decode((byte) (View.resolveSize(0, 0) + 65), "", (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 22).intern(), th, false);
        }
    }

    /**
     * Adds a list of adapter webviews to the bridge.
     * For further details check {@link #attachView(WebView)}.
     *
     * @param views list of web views that was used to init adapter
     */
    public final void attachViews(List<WebView> views) {
        int i = flipIndex;
        int i2 = i + 35;
        flipSlot = i2 % 128;
        if (i2 % 2 != 0) {
            if (views == null) {
                return;
            }
        } else {
            int unused = 75 / 0;
            if (views == null) {
                return;
            }
        }
        i += 59;
        flipSlot = i % 128;
        Iterator<WebView> iterator = views.iterator();
        int i4 = flipSlot + 89;
        flipIndex = i4 % 128;
        while (iterator.hasNext()) {
            attachView(iterator.next());
        }
    }

    private WebViewListener createTrackerListener() {
        WebViewListener listener = new WebViewListener() {
            private static int sCounter;
            private static int sSlot = 1;
            private static char[] xorTable = {};
            private static long xorKey = 6535295125082101266L;
            private static char cipherWidth = '\u0005';
            private static char[] cipherTable = {};

            @Override
            public final void onSchemeMessage(WebView v, String scheme, String message) {
                // the message has the form "command?query"
                String command = message.indexOf(63) < 0 ? message : message.substring(0, message.indexOf(63));
                String query = message.indexOf(63) < 0 ? "" : message.substring(message.indexOf(63) + 1);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                if (command.equals(decodeXor(6 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1),
                        View.combineMeasuredStates(0, 0), (char) Color.green(0)).intern())) {
                    updateView(v);
                    return;
                }
                if (command.equals(decodeXor(6 - ExpandableListView.getPackedPositionGroup(0L),
                        (byte) KeyEvent.getModifierMetaStateMask() + 7,
                        (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 27602)).intern())) {
                    JSONObject payload = parseJson(query);
                    sendRequest(payload, v, createTarget(v));
                    return;
                }
                if (command.equals(decode((byte) (55 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                        "", 6 - KeyEvent.normalizeMetaState(0)).intern())) {
                    int i = sCounter + 81;
                    sSlot = i % 128;
                    JSONObject payload = parseJson(query);
                    dispatchResponseWithClient(payload, v, getClientProvider(), createTarget(v));
                    return;
                }
                if (!command.equals(decodeXor((ViewConfiguration.getScrollDefaultDelay() >> 16) + 6,
                        12 - (Process.myTid() >> 22), (char) ((Process.myTid() >> 22) + 18477)).intern())) {
                    if (command.equals(decodeXor(ExpandableListView.getPackedPositionChild(0L) + 7, TextUtils.getCapsMode("", 0, 0) + 18,
                            (char) (AndroidCharacter.getMirror('0') + 47921)).intern())) {
                        int i = sCounter + 125;
                        sSlot = i % 128;
                        JSONObject data = parseJson(query);
                        String first = data.optString(decodeXor(ImageFormat.getBitsPerPixel(0) + 4,
                                TextUtils.lastIndexOf("", '0') + 25, (char) (KeyEvent.getMaxKeyCode() >> 16)).intern());
                        byte b = (byte) (43 - (ViewConfiguration.getPressedStateDuration() >> 16));
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        ErrorReporter.reportDetailed(first,
                                data.optString(decode(b, "",
                                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 4).intern()),
                                data.optString(decodeXor(Color.rgb(0, 0, 0) + 16777222, TextUtils.getOffsetAfter("", 0) + 27,
                                        (char) (19748 - TextUtils.lastIndexOf("", '0'))).intern()),
                                data.optString(decode((byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 34),
                                        "", (Process.getThreadPriority(0) + 20 >> 6) + 5).intern()));
                    }
                    return;
                }
                int i = sCounter + 113;
                sSlot = i % 128;
                if (i % 2 != 0) {
                    JSONObject payload = parseJson(query);
                    payload.remove(ConstantStrings.STRIPPED_KEY);
                    stripAndSend(payload, v, createTarget(v));
                    return;
                }
                JSONObject payload = parseJson(query);
                payload.remove(ConstantStrings.STRIPPED_KEY);
                stripAndSend(payload, v, createTarget(v));
                ((JsMessageBridge<?>) null).superHashCode();
                throw null;
            }

            @Override
            public final void onUrlChanged(WebView v, String url, boolean urlChanged) {
                if (!urlEvents) {
                    return;
                }
                int i = sSlot + 85;
                sCounter = i % 128;
                if (allowedPrefixes != null) {
                    int i2 = sCounter + 99;
                    sSlot = i2 % 128;
                    if (!allowedPrefixes.isEmpty()) {
                        for (String urlPrefix : allowedPrefixes) {
                            int i3 = sSlot + 77;
                            sCounter = i3 % 128;
                            if (url.startsWith(urlPrefix)) {
                                sendLoadEvent(v, url, urlChanged);
                                return;
                            }
                        }
                        return;
                    }
                }
                sendLoadEvent(v, url, urlChanged);
            }

            @Override
            public final void onPageUpdated(WebView v) {
                int i = sCounter + 71;
                sSlot = i % 128;
                updateView(v);
                int i2 = sCounter + 41;
                sSlot = i2 % 128;
                if (i2 % 2 == 0) {
                    throw null;
                }
            }

            private void sendLoadEvent(WebView v, String url, boolean urlChanged) {
                JSONObject event = new JSONObject();
                try {
                    event.put(ConstantStrings.TAGS_URL, url);
                    event.put(ConstantStrings.TAGS_FILE, decode((byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 120), "",
                            3 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern());
                    event.put(ConstantStrings.TAGS_ORIGIN_URL, v.getOriginalUrl());
                    if (urlChanged) {
                        int i = sCounter + 83;
                        sSlot = i % 128;
                        event.put(ConstantStrings.URL_FLAG, true);
                    }
                } catch (JSONException e) {
                    AdQualityLog.logErrorInDebug(decode((byte) (76 - KeyEvent.getDeadChar(0, 0)), "",
                                    16 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(),
                            new StringBuilder()
                                    .append(decodeXor(27 - TextUtils.getTrimmedLength(""),
                                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 33,
                                            (char) (54371 - ExpandableListView.getPackedPositionGroup(0L))).intern())
                                    .append(e.getLocalizedMessage()).toString());
                    dispatchUrlEvent(event, v, getClientProvider(), createTarget(v));
                    return;
                }
                int i = sSlot + 101;
                sCounter = i % 128;
                dispatchUrlEvent(event, v, getClientProvider(), createTarget(v));
            }

            @Override
            public final void onPromptMessage(WebView v, String message) {
                try {
                    JSONObject error = new JSONObject();
                    error.put(ConstantStrings.JS_ERROR_CODE, message);
                    error.put(ConstantStrings.JS_MSG, ConstantStrings.PAGE_ERROR_VALUE);
                    JSONObject payload = new JSONObject();
                    payload.put(ConstantStrings.JS_ERROR, error);
                    dispatchPromptMessage(payload, v, this, createTarget(v));
                } catch (Exception e) {
                    ErrorReporter.report(decode((byte) (Color.alpha(0) + 76), "",
                                    15 - TextUtils.lastIndexOf("", '0', 0)).intern(),
                            decode((byte) (97 - MotionEvent.axisFromString("")), "",
                                    29 - ExpandableListView.getPackedPositionType(0L)).intern(), e, false);
                    return;
                }
                int i = sCounter + 49;
                sSlot = i % 128;
            }

            private static String decodeXor(int length, int offset, char key) {
                if (xorTable.length == 0) return "";
                String result;
                synchronized (SharedState.lock) {
                    char[] output = new char[length];
                    SharedState.index = 0;
                    while (SharedState.index < length) {
                        output[SharedState.index] = (char) (int) (xorTable[SharedState.index + offset] ^ SharedState.index * xorKey ^ key);
                        SharedState.index++;
                    }
                    result = new String(output);
                }
                return result;
            }

            private static String decode(byte shift, String encoded, int length) {
                if (encoded == null || encoded.isEmpty()) return "";
                char[] input = encoded != null ? encoded.toCharArray() : null;
                String result;
                synchronized (CipherState.lock) {
                    char[] table = cipherTable;
                    char width = cipherWidth;
                    char[] output = new char[length];
                    if (length % 2 != 0) {
                        length--;
                        output[length] = (char) (input[length] - shift);
                    }
                    if (length > 1) {
                        CipherState.index = 0;
                        while (CipherState.index < length) {
                            CipherState.first = input[CipherState.index];
                            CipherState.second = input[CipherState.index + 1];
                            if (CipherState.first == CipherState.second) {
                                output[CipherState.index] = (char) (CipherState.first - shift);
                                output[CipherState.index + 1] = (char) (CipherState.second - shift);
                            } else {
                                CipherState.firstRow = CipherState.first / width;
                                CipherState.firstCol = CipherState.first % width;
                                CipherState.secondRow = CipherState.second / width;
                                CipherState.secondCol = CipherState.second % width;
                                if (CipherState.firstCol == CipherState.secondCol) {
                                    CipherState.firstRow = (CipherState.firstRow + width - 1) % width;
                                    CipherState.secondRow = (CipherState.secondRow + width - 1) % width;
                                    int firstPos = CipherState.firstRow * width + CipherState.firstCol;
                                    int secondPos = CipherState.secondRow * width + CipherState.secondCol;
                                    output[CipherState.index] = table[firstPos];
                                    output[CipherState.index + 1] = table[secondPos];
                                } else if (CipherState.firstRow == CipherState.secondRow) {
                                    CipherState.firstCol = (CipherState.firstCol + width - 1) % width;
                                    CipherState.secondCol = (CipherState.secondCol + width - 1) % width;
                                    int firstPos = CipherState.firstRow * width + CipherState.firstCol;
                                    int secondPos = CipherState.secondRow * width + CipherState.secondCol;
                                    output[CipherState.index] = table[firstPos];
                                    output[CipherState.index + 1] = table[secondPos];
                                } else {
                                    int firstPos = CipherState.firstRow * width + CipherState.secondCol;
                                    int secondPos = CipherState.secondRow * width + CipherState.firstCol;
                                    output[CipherState.index] = table[firstPos];
                                    output[CipherState.index + 1] = table[secondPos];
                                }
                            }
                            CipherState.index += 2;
                        }
                    }
                    result = new String(output);
                }
                return result;
            }

        };
        int i = flipSlot + 115;
        flipIndex = i % 128;
        if (i % 2 == 0) {
            return listener;
        }
        throw null;
    }

    abstract T createTarget(WebView view);

    final void updateView(WebView view) {
        WebViewTracker viewTracker = trackersByView.get(view);
        if (injectScript) {
            int i = flipSlot + 41;
            flipIndex = i % 128;
            boolean ready;
            if (i % 2 != 0) {
                boolean isReady = viewTracker.isReady();
                int unused = 74 / 0;
                ready = isReady;
            } else {
                ready = viewTracker.isReady();
            }
            if (ready) {
                if (!UrlLauncher.hasDelegatingClient(view)) {
                    int i2 = flipSlot + 1;
                    flipIndex = i2 % 128;
                    if (i2 % 2 != 0) {
                        viewTracker.attachWebViewClient();
                        throw null;
                    }
                    viewTracker.attachWebViewClient();
                }
                injectView(view);
            }
        }
        int i3 = flipIndex + 43;
        flipSlot = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        ((JsMessageBridge<?>) null).superHashCode();
        throw null;
    }

    private void injectView(WebView view) {
        int i = flipIndex + 15;
        flipSlot = i % 128;
        if (i % 2 != 0) {
            injector.applyTo(view);
            return;
        }
        injector.applyTo(view);
        throw null;
    }

    /**
     * Decodes a URL encoded string and parses it into a JSON object.
     *
     * @return the parsed JSON object, or an empty one if the input is empty or invalid.
     */
    private static JSONObject parseJson(String ref) {
        int i = flipSlot + 61;
        flipIndex = i % 128;
        try {
            byte b = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 2);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            String data = URLDecoder.decode(ref, decode(b, "",
                    5 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1)).intern());
            if (!TextUtils.isEmpty(data)) {
                return new JSONObject(data);
            }
            int i2 = flipSlot + 87;
            flipIndex = i2 % 128;
        } catch (Exception e) {
            AdQualityLog.logError(decode((byte) (Drawable.resolveOpacity(0, 0) + 5), "",
                            TextUtils.indexOf("", '0', 0, 0) + 17).intern(),
                    decode((byte) (10 - ExpandableListView.getPackedPositionGroup(0L)), "",
                            18 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), e);
        }
        JSONObject obj = new JSONObject();
        int i5 = flipIndex + 65;
        flipSlot = i5 % 128;
        return obj;
    }

    public final void setInterfaceName(String name) {
        int i = flipIndex + 89;
        int slot = i % 128;
        flipSlot = slot;
        interfaceName = name;
        int i2 = slot + 111;
        flipIndex = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        ((JsMessageBridge<?>) null).superHashCode();
        throw null;
    }

    @Override
    public final String getInterfaceName(Object view) {
        int i = flipSlot + 99;
        flipIndex = i % 128;
        if (i % 2 == 0) {
            return interfaceName;
        }
        ((JsMessageBridge<?>) null).superHashCode();
        throw null;
    }

    private static void putVisibility(JSONObject data, WebView view) {

        if (view != null) {
            int i = flipSlot + 59;
            flipIndex = i % 128;
            try {
                String key = ConstantStrings.WINDOW_ATTACHED;
                boolean attached;
                if (view.getWindowToken() == null) {
                    attached = false;
                } else {
                    int i2 = flipIndex + 27;
                    flipSlot = i2 % 128;
                    attached = true;
                }
                data.put(key, attached);
                int i3 = flipIndex + 105;
                flipSlot = i3 % 128;
            } catch (JSONException e) {
                // the visibility flag is optional, failures are ignored
            }
        }
    }

    public final void sendRequest(JSONObject data, WebView view, T target) {
        int i = flipSlot + 57;
        flipIndex = i % 128;
        if (i % 2 == 0) {
            putVisibility(data, view);
            super.dispatchRequest(data, view, target);
            return;
        }
        putVisibility(data, view);
        super.dispatchRequest(data, view, target);
        throw null;
    }

    private void stripAndSend(JSONObject payload, WebView view, T client) {
        int i = flipIndex + 21;
        flipSlot = i % 128;
        if (i % 2 != 0) {
            payload.remove(ConstantStrings.STRIPPED_KEY);
            super.dispatchResponse(payload, view, client);
            int i2 = flipSlot + 25;
            flipIndex = i2 % 128;
            return;
        }
        payload.remove(ConstantStrings.STRIPPED_KEY);
        super.dispatchResponse(payload, view, client);
        throw null;
    }

    private static String decode(byte shift, String encoded, int length) {
        if (encoded == null || encoded.isEmpty()) return "";
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (CipherState.lock) {
            char[] table = cipherTable;
            char width = cipherWidth;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - shift);
            }
            if (length > 1) {
                CipherState.index = 0;
                while (CipherState.index < length) {
                    CipherState.first = input[CipherState.index];
                    CipherState.second = input[CipherState.index + 1];
                    if (CipherState.first == CipherState.second) {
                        output[CipherState.index] = (char) (CipherState.first - shift);
                        output[CipherState.index + 1] = (char) (CipherState.second - shift);
                    } else {
                        CipherState.firstRow = CipherState.first / width;
                        CipherState.firstCol = CipherState.first % width;
                        CipherState.secondRow = CipherState.second / width;
                        CipherState.secondCol = CipherState.second % width;
                        if (CipherState.firstCol == CipherState.secondCol) {
                            CipherState.firstRow = (CipherState.firstRow + width - 1) % width;
                            CipherState.secondRow = (CipherState.secondRow + width - 1) % width;
                            int firstPos = CipherState.firstRow * width + CipherState.firstCol;
                            int secondPos = CipherState.secondRow * width + CipherState.secondCol;
                            output[CipherState.index] = table[firstPos];
                            output[CipherState.index + 1] = table[secondPos];
                        } else if (CipherState.firstRow == CipherState.secondRow) {
                            CipherState.firstCol = (CipherState.firstCol + width - 1) % width;
                            CipherState.secondCol = (CipherState.secondCol + width - 1) % width;
                            int firstPos = CipherState.firstRow * width + CipherState.firstCol;
                            int secondPos = CipherState.secondRow * width + CipherState.secondCol;
                            output[CipherState.index] = table[firstPos];
                            output[CipherState.index + 1] = table[secondPos];
                        } else {
                            int firstPos = CipherState.firstRow * width + CipherState.secondCol;
                            int secondPos = CipherState.secondRow * width + CipherState.firstCol;
                            output[CipherState.index] = table[firstPos];
                            output[CipherState.index + 1] = table[secondPos];
                        }
                    }
                    CipherState.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
