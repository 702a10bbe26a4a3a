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
        int step = flipIndex + 61;
        flipSlot = step % 128;
        boolean odd = step % 2 != 0;
        stripAndSend(payload, (WebView) webView, (T) target);
        if (odd) {
            int next = flipSlot + 39;
            flipIndex = next % 128;
            if (next % 2 == 0) {
                return;
            }
            int trap = 64 / 0;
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
        int step = flipIndex + 69;
        flipSlot = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }


    @Override
    public final void dispatchRequest(JSONObject data, Object webView, Object target) {
        int step = flipIndex + 101;
        flipSlot = step % 128;
        boolean odd = step % 2 != 0;
        sendRequest(data, (WebView) webView, (T) target);
        if (odd) {
            int next = flipIndex + 105;
            flipSlot = next % 128;
            if (next % 2 != 0) {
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
            int step = flipSlot + 51;
            flipIndex = step % 128;
            view.removeOnLayoutChangeListener(this);
            WebViewTracker viewTracker = trackersByView.get(view);
            for (WebViewListener callback : trackerListeners) {
                int next = flipIndex + 7;
                flipSlot = next % 128;
                if (next % 2 == 0) {
                    viewTracker.removeListener(callback);
                    int trap = 1 / 0;
                    continue;
                }
                viewTracker.removeListener(callback);
            }
            int next = flipIndex + 61;
            flipSlot = next % 128;
        }
        trackerListeners.clear();
        tracker = null;
        trackersByView.clear();
    }

    /**
     * @return the active WebView's client provider, or null when no view is attached
     */
    final WebViewClientProvider getClientProvider() {
        int step = flipIndex + 21;
        flipSlot = step % 128;
        if (step % 2 == 0) {
            int trap = 34 / 0;
            if (tracker == null) {
                return null;
            }
        } else if (tracker == null) {
            return null;
        }
        WebViewClientProvider clientProvider = tracker.getClientProvider();
        int next = flipIndex + 7;
        flipSlot = next % 128;
        if (next % 2 == 0) {
            int trap = 98 / 0;
        }
        return clientProvider;
    }

    /**
     * Returns the web view of the active tracker.
     *
     * @return web view, or null when no view is attached
     */
    public final WebView getWebView() {

        int counter = flipIndex;
        int step = counter + 101;
        int slot = step % 128;
        flipSlot = slot;
        if (step % 2 != 0) {
            if (tracker == null) {
                slot += 49;
                flipIndex = slot % 128;
                return null;
            }
        } else {
            int trap = 13 / 0;
            if (tracker == null) {
                slot += 49;
                flipIndex = slot % 128;
                return null;
            }
        }
        counter += 73;
        flipSlot = counter % 128;
        if (counter % 2 == 0) {
            WebView view = tracker.getWebView();
            int trap = 68 / 0;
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
        int step = flipSlot + 25;
        flipIndex = step % 128;
        if (step % 2 == 0) {
            if (view == null) {
                return;
            }
        } else {
            int trap = 77 / 0;
            if (view == null) {
                return;
            }
        }
        if (!trackersByView.containsKey(view)) {
            WebViewTracker viewTracker = WebViewTracker.getInstance(view, decode((byte) ((ViewConfiguration.getTapTimeout() >> 16) + 69), "", 9 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), openUnhandledUrls);
            if (tracker == null) {
                int next = flipIndex + 71;
                flipSlot = next % 128;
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
        int counter = flipSlot;
        int step = counter + 85;
        flipIndex = step % 128;
        int parity = step % 2;
        try {
            if (parity != 0) {
                throw null;
            }
            if (!(v instanceof WebView)) {
                return;
            }
            counter += 111;
            flipIndex = counter % 128;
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
        int counter = flipIndex;
        int step = counter + 35;
        flipSlot = step % 128;
        if (step % 2 != 0) {
            if (views == null) {
                return;
            }
        } else {
            int trap = 75 / 0;
            if (views == null) {
                return;
            }
        }
        counter += 59;
        flipSlot = counter % 128;
        Iterator<WebView> iterator = views.iterator();
        int next = flipSlot + 89;
        flipIndex = next % 128;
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
                    int step = sCounter + 81;
                    sSlot = step % 128;
                    JSONObject payload = parseJson(query);
                    dispatchResponseWithClient(payload, v, getClientProvider(), createTarget(v));
                    return;
                }
                if (!command.equals(decodeXor((ViewConfiguration.getScrollDefaultDelay() >> 16) + 6,
                        12 - (Process.myTid() >> 22), (char) ((Process.myTid() >> 22) + 18477)).intern())) {
                    if (command.equals(decodeXor(ExpandableListView.getPackedPositionChild(0L) + 7, TextUtils.getCapsMode("", 0, 0) + 18,
                            (char) (AndroidCharacter.getMirror('0') + 47921)).intern())) {
                        int step = sCounter + 125;
                        sSlot = step % 128;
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
                int step = sCounter + 113;
                sSlot = step % 128;
                if (step % 2 != 0) {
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
                int step = sSlot + 85;
                sCounter = step % 128;
                if (allowedPrefixes != null) {
                    int next = sCounter + 99;
                    sSlot = next % 128;
                    if (!allowedPrefixes.isEmpty()) {
                        for (String urlPrefix : allowedPrefixes) {
                            int after = sSlot + 77;
                            sCounter = after % 128;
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
                int step = sCounter + 71;
                sSlot = step % 128;
                updateView(v);
                int next = sCounter + 41;
                sSlot = next % 128;
                if (next % 2 == 0) {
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
                        int step = sCounter + 83;
                        sSlot = step % 128;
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
                int step = sSlot + 101;
                sCounter = step % 128;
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
                int step = sCounter + 49;
                sSlot = step % 128;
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
        int step = flipSlot + 115;
        flipIndex = step % 128;
        if (step % 2 == 0) {
            return listener;
        }
        throw null;
    }

    abstract T createTarget(WebView view);

    final void updateView(WebView view) {
        WebViewTracker viewTracker = trackersByView.get(view);
        if (injectScript) {
            int step = flipSlot + 41;
            flipIndex = step % 128;
            boolean ready;
            if (step % 2 != 0) {
                boolean isReady = viewTracker.isReady();
                int trap = 74 / 0;
                ready = isReady;
            } else {
                ready = viewTracker.isReady();
            }
            if (ready) {
                if (!UrlLauncher.hasDelegatingClient(view)) {
                    int next = flipSlot + 1;
                    flipIndex = next % 128;
                    if (next % 2 != 0) {
                        viewTracker.attachWebViewClient();
                        throw null;
                    }
                    viewTracker.attachWebViewClient();
                }
                injectView(view);
            }
        }
        int step = flipIndex + 43;
        flipSlot = step % 128;
        if (step % 2 != 0) {
            return;
        }
        ((JsMessageBridge<?>) null).superHashCode();
        throw null;
    }

    private void injectView(WebView view) {
        int step = flipIndex + 15;
        flipSlot = step % 128;
        if (step % 2 != 0) {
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
        int step = flipSlot + 61;
        flipIndex = step % 128;
        try {
            byte b = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 2);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            String data = URLDecoder.decode(ref, decode(b, "",
                    5 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1)).intern());
            if (!TextUtils.isEmpty(data)) {
                return new JSONObject(data);
            }
            int next = flipSlot + 87;
            flipIndex = next % 128;
        } catch (Exception e) {
            AdQualityLog.logError(decode((byte) (Drawable.resolveOpacity(0, 0) + 5), "",
                            TextUtils.indexOf("", '0', 0, 0) + 17).intern(),
                    decode((byte) (10 - ExpandableListView.getPackedPositionGroup(0L)), "",
                            18 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern(), e);
        }
        JSONObject json = new JSONObject();
        int next = flipIndex + 65;
        flipSlot = next % 128;
        return json;
    }

    public final void setInterfaceName(String name) {
        int step = flipIndex + 89;
        int slot = step % 128;
        flipSlot = slot;
        interfaceName = name;
        int next = slot + 111;
        flipIndex = next % 128;
        if (next % 2 == 0) {
            return;
        }
        ((JsMessageBridge<?>) null).superHashCode();
        throw null;
    }

    @Override
    public final String getInterfaceName(Object view) {
        int step = flipSlot + 99;
        flipIndex = step % 128;
        if (step % 2 == 0) {
            return interfaceName;
        }
        ((JsMessageBridge<?>) null).superHashCode();
        throw null;
    }

    private static void putVisibility(JSONObject data, WebView view) {

        if (view != null) {
            int step = flipSlot + 59;
            flipIndex = step % 128;
            try {
                String key = ConstantStrings.WINDOW_ATTACHED;
                boolean attached;
                if (view.getWindowToken() == null) {
                    attached = false;
                } else {
                    int next = flipIndex + 27;
                    flipSlot = next % 128;
                    attached = true;
                }
                data.put(key, attached);
                int next = flipIndex + 105;
                flipSlot = next % 128;
            } catch (JSONException e) {
                // the visibility flag is optional, failures are ignored
            }
        }
    }

    public final void sendRequest(JSONObject data, WebView view, T target) {
        int step = flipSlot + 57;
        flipIndex = step % 128;
        if (step % 2 == 0) {
            putVisibility(data, view);
            super.dispatchRequest(data, view, target);
            return;
        }
        putVisibility(data, view);
        super.dispatchRequest(data, view, target);
        throw null;
    }

    private void stripAndSend(JSONObject payload, WebView view, T client) {
        int step = flipIndex + 21;
        flipSlot = step % 128;
        if (step % 2 != 0) {
            payload.remove(ConstantStrings.STRIPPED_KEY);
            super.dispatchResponse(payload, view, client);
            int next = flipSlot + 25;
            flipIndex = next % 128;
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
