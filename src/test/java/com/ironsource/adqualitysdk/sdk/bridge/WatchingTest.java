package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.CheckBox;
import android.widget.VideoView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

// Activity and WebView watching: a network's script watches its ad activity, the activity's WebView gets
// the SDK's clients around the ad's own, and page, JS, touch and app background events reach the script.
@RunWith(RobolectricTestRunner.class)
public class WatchingTest {
    private static final String JS = "window.watched = true;";
    private static final String PAGE = "https://ads.example/creative.html";

    private final List<JSONObject> seen = new ArrayList<>();
    private Application app;
    private TaskManager manager;

    // An ad network's activity showing its creative in a WebView with the network's own clients.
    public static final class AdActivity extends Activity {
        final List<String> calls = new ArrayList<>();
        WebView web;

        @Override
        protected void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            web = new WebView(this);
            web.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    calls.add("started " + url);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    calls.add("finished " + url);
                }
            });
            web.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                    calls.add("prompt " + message);
                    return false;
                }
            });
            FrameLayout root = new FrameLayout(this);
            root.addView(web, new FrameLayout.LayoutParams(-1, -1));
            setContentView(root);
            web.loadUrl(PAGE);
        }
    }

    private static JSONObject function(String code, String... args) throws Exception {
        return new JSONObject().put(CommandFunction.ARGS, new JSONArray(Arrays.asList(args))).put(CommandFunction.CODE, code);
    }

    // Hidden keys read as "": the network entry is {"": functions} and every event name is "", so the
    // setting "" names the one handler (deferred pass, main thread) of all the network's events.
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ActivityTracker.getInstance().start(app);
        JSONObject functions = new JSONObject()
                .put("", new JSONObject().put("", "onEvent"))
                .put("onEvent", function(
                        "watchActivities('" + AdActivity.class.getName() + "');\n"
                        + "configureWebViews('" + JS + "', null, true, false, false, true);\n"
                        + "attachWebViews(a);\n"
                        + "sendMessage('seen', {first: a, second: b, target: d, touch: getDeviceInfo()});",
                        "a", "b", "c", "d"))
                .put("watch", new JSONObject().put("", "onWatch"))
                .put("onWatch", function("watchViews(a);", "a"))
                .put("onClick", new JSONObject().put("", "onView"))
                .put("onTouch", new JSONObject().put("", "onView"))
                .put("onInfo", new JSONObject().put("", "onView"))
                .put("onView", function("sendMessage('seen', {first: a, second: b});", "a", "b"));
        RemoteConfig config = new RemoteConfig(new JSONObject().put("", new JSONObject()
                .put("ads", new JSONObject().put("", functions))).toString(), new Environment(null));
        AdEventDispatcher pipeline = new AdEventDispatcher(new Handler(Looper.getMainLooper()), new EventBuilder(app, "app-key"));
        pipeline.addCallback((name, data) -> {
            if (name.equals("seen")) {
                seen.add(data);
            }
            return null;
        });
        BridgeBase policy = new BridgeBase("host.bundle") {
            @Override
            Map<String, BridgeFunction> createHandlers() {
                return new HashMap<>();
            }

            @Override
            Class resolveClass(String name) {
                return null;
            }

            @Override
            public String getSdkVersion() {
                return "1.0";
            }
        };
        manager = new TaskManager(app, config, pipeline, new FallbackInvoker(), policy);
        manager.start();
        manager.dispatch("", Collections.singletonList("start"));
        idle();
    }

    @After
    public void tearDown() {
        manager.stop();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private JSONObject lastSeen() {
        return seen.get(seen.size() - 1);
    }

    @Test
    public void adWebViewIsWrappedAndItsPagePromptAndTouchReachTheNetwork() throws Exception {
        AdActivity ad = Robolectric.buildActivity(AdActivity.class).setup().get();
        idle();
        WebView web = ad.web;
        assertSame(ad, lastSeen().get("first"));
        WebViewClient client = web.getWebViewClient();
        WebChromeClient chrome = web.getWebChromeClient();
        assertTrue(client instanceof DelegatingWebViewClient);
        assertTrue(chrome instanceof WebChromeClientWrapper);

        // page start and finish: the ad's client still runs and the network's JS is put in the page
        client.onPageStarted(web, PAGE, null);
        assertEquals(JS, shadowOf(web).getLastEvaluatedJavascript());
        client.onPageFinished(web, PAGE);
        assertEquals(Arrays.asList("started " + PAGE, "finished " + PAGE), ad.calls);

        // a message of the page (a bridge URL, every URL with the hidden scheme ""): consumed, JS put in again
        web.evaluateJavascript("other", null);
        assertTrue(client.shouldOverrideUrlLoading(web, "?%7B%7D"));
        assertEquals(JS, shadowOf(web).getLastEvaluatedJavascript());

        // a touch on the ad, then a JS prompt: the network's handler gets the prompt with the WebView
        // and its activity, and reads the touch
        ad.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
        long touchTime = SystemClock.elapsedRealtime();
        assertFalse(chrome.onJsPrompt(web, PAGE, "hello", "", null));
        assertEquals("prompt hello", ad.calls.get(2));
        idle();
        JSONObject event = lastSeen();
        JSONObject prompt = ((JSONObject) event.get("first")).getJSONObject(ConstantStrings.JS_ERROR);
        assertEquals("hello", prompt.get(ConstantStrings.JS_ERROR_CODE));
        assertSame(web, event.get("second"));
        assertSame(ad, event.get("target"));
        assertEquals(touchTime, event.getJSONObject("touch").getLong(""));
    }

    // A script puts the SDK's wrappers on an ad's video view: its click, touch and player info reach the
    // network's handler, and the ad's own listeners still run.
    @Test
    public void viewAndPlayerEventsOfWatchedViewsReachTheNetwork() throws Exception {
        ShadowChoreographer.setPaused(true); // window watching runs every frame: frames only as the clock moves
        final List<String> calls = new ArrayList<>();
        VideoView video = new VideoView(app);
        video.setOnClickListener(v -> calls.add("click"));
        video.setOnTouchListener((v, event) -> calls.add("touch"));
        video.setOnInfoListener((player, what, extra) -> calls.add("info " + what));
        manager.dispatch("watch", Collections.<Object>singletonList(video));
        idle();
        seen.clear();
        video.performClick();
        idle();
        assertSame(video, lastSeen().get("first"));
        video.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 2, 0));
        idle();
        assertEquals(2f, ((MotionEvent) lastSeen().get("second")).getY(), 0f);
        MediaPlayer.OnInfoListener info = ReflectionManager.getInstance().getObjectReflector().getField(video, "mOnInfoListener");
        assertTrue(info.onInfo(null, 701, 0));
        idle();
        assertEquals(701, lastSeen().get("second"));
        assertEquals(3, seen.size());
        assertEquals(Arrays.asList("click", "touch", "info 701"), calls);
    }

    // A page message without "?" failed (substring(0, -1)); it is now a command with an empty query.
    @Test
    public void messageWithoutQueryIsACommand() {
        AdActivity ad = Robolectric.buildActivity(AdActivity.class).setup().get();
        idle();
        ad.web.evaluateJavascript("other", null);
        assertTrue(ad.web.getWebViewClient().shouldOverrideUrlLoading(ad.web, ""));
        assertEquals(JS, shadowOf(ad.web).getLastEvaluatedJavascript());
    }

    // The app going to the background (no activity resumed 700 ms after a pause) and back reaches the
    // network for any activity; a switch between activities is not the background.
    @Test
    public void appBackgroundAndForegroundReachTheNetwork() throws Exception {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        idle();
        seen.clear();
        first.pause();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(seen.isEmpty());

        second.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(seen.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, seen.size());
        assertSame(second.get(), lastSeen().get("first"));
        second.start().resume();
        idle();
        assertEquals(2, seen.size());
    }

    // ActivityLifecycleTracker reports a pause only when nothing follows it within 500 ms, and then the next resume.
    @Test
    public void debouncedPauseAndResume() {
        final List<String> reported = new ArrayList<>();
        ActivityLifecycleTracker tracker = new ActivityLifecycleTracker(new ActivityLifecycleListener() {
            @Override
            public void onActivityResumed(Activity activity) {
                reported.add("resumed");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                reported.add("paused");
            }
        });
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        activity.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(reported.isEmpty());
        activity.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.resume();
        assertEquals(Arrays.asList("paused", "resumed"), reported);
        tracker.unregister();
    }

    // Windows reach a window listener by their state: one already shown when the listener joins is
    // replayed as attached, one that appears is attached, one that goes is detached.
    @Test
    public void windowsAppearingAndGoingReachTheListenerAsAttachedAndDetached() {
        ShadowChoreographer.setPaused(true);
        ActivityController<Activity> shown = Robolectric.buildActivity(Activity.class).setup();
        View root = shown.get().getWindow().getDecorView();
        List<String> early = new ArrayList<>();
        List<String> late = new ArrayList<>();
        ViewLifecycleListener earlyListener = windowListener(root, early);
        ViewLifecycleListener lateListener = windowListener(root, late);
        ViewVisibilityTracker.getInstance().addListener(earlyListener);
        idle();
        ViewVisibilityTracker.getInstance().addListener(lateListener);
        idle();
        shown.pause().stop().destroy();
        idle();
        ViewVisibilityTracker.getInstance().removeListener(earlyListener);
        ViewVisibilityTracker.getInstance().removeListener(lateListener);
        idle();
        assertEquals(Arrays.asList("attached", "detached"), early);
        assertEquals(Arrays.asList("attached", "detached"), late);
    }

    private static ViewLifecycleListener windowListener(View root, List<String> events) {
        return new ViewLifecycleListener() {
            @Override
            public void onViewAttached(View view) {
                if (view == root) events.add("attached");
            }

            @Override
            public void onViewDetached(View view) {
                if (view == root) events.add("detached");
            }
        };
    }

    // findViews leaves out the views whose ids are denied.
    @Test
    public void findViewsLeavesOutDeniedIds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        CheckBox kept = new CheckBox(activity);
        CheckBox denied = new CheckBox(activity);
        denied.setId(7);
        root.addView(kept);
        root.addView(denied);
        activity.setContentView(root);
        List<CheckBox> found = new ArrayList<>();
        ViewFinder.findViews(activity, CheckBox.class, false, Collections.singletonList(7), null, found);
        assertEquals(Collections.singletonList(kept), found);
    }

    // Each page event of PageEventAdapter reaches the typed hook of its own step (request, url event,
    // error, response, response with client, show, hide, prompt), with the extra argument where it has one.
    @Test
    public void pageEventAdapterRunsTheHookOfEachEvent() {
        List<String> hooks = new ArrayList<>();
        PageEventAdapter adapter = new PageEventAdapter() {
            @Override
            public void onRequest(JSONObject event, View webView, Activity activity) {
                hooks.add("request");
            }

            @Override
            public void onUrlEvent(JSONObject event, View webView, Object extra, Activity activity) {
                hooks.add("urlEvent " + extra);
            }

            @Override
            public void onError(JSONObject event, View webView, Activity activity) {
                hooks.add("error");
            }

            @Override
            public void onResponse(JSONObject event, View webView, Activity activity) {
                hooks.add("response");
            }

            @Override
            public void onResponseWithClient(JSONObject event, View webView, Object extra, Activity activity) {
                hooks.add("responseWithClient " + extra);
            }

            @Override
            public void onShow(JSONObject event, View webView, Activity activity) {
                hooks.add("show");
            }

            @Override
            public void onHide(JSONObject event, View webView, Activity activity) {
                hooks.add("hide");
            }

            @Override
            public void onPrompt(JSONObject event, View webView, Object extra, Activity activity) {
                hooks.add("prompt " + extra);
            }
        };
        adapter.onPageRequest(null, null, null);
        adapter.onPageUrlEvent(null, null, 1, null);
        adapter.onPageError(null, null, null);
        adapter.onPageResponse(null, null, null);
        adapter.onPageResponseWithClient(null, null, 2, null);
        adapter.onPageShow(null, null, null);
        adapter.onPageHide(null, null, null);
        adapter.onPagePrompt(null, null, 3, null);
        assertEquals(Arrays.asList("request", "urlEvent 1", "error", "response", "responseWithClient 2", "show", "hide", "prompt 3"), hooks);
    }
}
