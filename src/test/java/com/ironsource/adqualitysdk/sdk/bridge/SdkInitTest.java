package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;

import backend.StandInBackend;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

// The app's init call through the public entry class. The SDK is one per process and takes a new
// init only after a failed one, so the failures run first.
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SdkInitTest {
    private static final String APP_KEY = "start-test-key";
    private static final String WRONG_KEY = "strat-test-key";
    private static StandInBackend backend;

    // An ad network SDK's object that the script reads by reflection.
    static final class AdObject {
        private String secret = "s3";
    }

    // A network entry {"": functions}: its setting "" names the function that handles every event.
    private static JSONObject network() throws Exception {
        return new JSONObject().put("", new JSONObject()
                .put("", new JSONObject().put("", "onEvent"))
                .put("onEvent", new JSONObject().put(CommandFunction.ARGS, new JSONArray().put("ad")).put(CommandFunction.CODE,
                        "s = callString(ad, 'secret'); logMessage('seen ' + s); sendMessage('shown', {secret: s});"
                        + " executeAsync(later, s); noSuchCommand(s);"))
                .put("later", new JSONObject().put(CommandFunction.ARGS, new JSONArray().put("task").put("n"))
                        .put(CommandFunction.CODE, "setData({later: n});")));
    }

    // An ad network's activity; its ad unit and type come with its intent.
    public static final class AdActivity extends Activity {
        String unit;
        int type;

        @Override
        protected void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            unit = getIntent().getStringExtra("unit") != null ? getIntent().getStringExtra("unit") : "unit-1";
            type = getIntent().getIntExtra("type", ISAdQualityAdType.REWARDED_VIDEO.getValue());
        }
    }

    // A network that watches AdActivity (on its first event) and reports each ad shown once and closed,
    // by the activity's state.
    private static JSONObject adNetwork() throws Exception {
        return new JSONObject().put("", new JSONObject()
                .put("", new JSONObject().put("", "onAd"))
                .put("onAd", new JSONObject().put(CommandFunction.ARGS, new JSONArray().put("a")).put(CommandFunction.CODE,
                        "if (a == 'start') { watchActivities('" + AdActivity.class.getName() + "'); return null; }\n"
                        + "u = callString(a, 'unit');\n"
                        + "if (callString(a, 'mFinished')) {\n"
                        + "  if ($shown == u) { setData({}); notifyAdClosed({adUnitId: u, adType: callString(a, 'type')}); }\n"
                        + "} else if (callString(a, 'mResumed') && $shown != u) {\n"
                        + "  setData({shown: u}); notifyAdDisplayed({adUnitId: u, adType: callString(a, 'type')});\n"
                        + "}")));
    }

    @Test
    public void a_noNetworkFailsWithNoNetworkConnection() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("failed NO_NETWORK_CONNECTION", init(context, WRONG_KEY));
    }

    // A key the backend doesn't know, and an answer that is not JSON, fail the load.
    @Test
    public void b_unknownKeyOrConfigNotJsonFailsWithConfigLoadTimeout() throws Exception {
        backend = new StandInBackend();
        backend.setConfig("not-json-key", "<html>");
        System.setProperty(ConfigManager.BACKEND_PROPERTY, backend.getBaseUrl());
        assertEquals("failed CONFIG_LOAD_TIMEOUT", init(RuntimeEnvironment.getApplication(), "not-json-key"));
        assertEquals("failed CONFIG_LOAD_TIMEOUT", init(RuntimeEnvironment.getApplication(), WRONG_KEY));
        assertFalse(ConfigManager.getInstance().isReady());
    }

    @Test
    public void c_knownAppKeySucceedsAndLoadsTheConfig() throws Exception {
        backend.setConfig(APP_KEY, new JSONObject().put("", new JSONObject().put("net", network()).put("ads", adNetwork()))
                .put(ConfigManager.SAMPLING_RATE, 25).put(ConfigManager.DEBUG_MODE, true).toString());
        assertEquals("success", init(RuntimeEnvironment.getApplication(), APP_KEY));
        assertTrue(ConfigManager.getInstance().isReady());
        assertEquals(25.0, ConfigManager.getInstance().getSamplingRateValue(), 0.0);
        // the config's debug mode prints the debug-only lines
        AdQualityLog.logWarning("SdkInitTest", "debug-only line");
        assertTrue(logs().contains("debug-only line"));
    }

    // After that init, the served network entry has its context, whose event function (named by
    // the setting "": hidden keys read "") logs, reads a field by reflection, sends an event that the
    // backend gets and schedules a callback; its call of an unknown name fails the event's run.
    @Test
    public void d_servedNetworkEntryRunsItsFunctionsThroughNativeCommands() throws Exception {
        Object net = null;
        try {
            for (long end = System.currentTimeMillis() + 10000L; !(net instanceof CallContext) && System.currentTimeMillis() < end; Thread.sleep(20)) {
                net = ConfigManager.getInstance().getRemoteConfig().getNestedConfig().getRegistry().get("net");
            }
            ((CallContext) net).handle("", Collections.singletonList(new AdObject()));
            for (int i = 0; i < 50 && backend.getPosted().isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(EventBuilder.SEND_DELAY_MILLIS));
                Thread.sleep(50);
            }
            String body = backend.getPosted().get(0);
            assertEquals(1, new JSONObject(body).getJSONArray("").length());
            // the uploads carry the key of the init that succeeded
            assertTrue(body.contains("\"" + APP_KEY + "\"") && !body.contains(WRONG_KEY));
            assertEquals("s3", ((CallContext) net).getJsonData().get("later"));
            assertTrue(logs().contains("seen s3"));
            assertTrue(logs().contains("IllegalArgumentException: unknown function noSuchCommand"));
        } finally {
            if (net instanceof CallContext) {
                ((CallContext) net).release();
            }
        }
    }

    // The network "ads" watches its ad activities; when one resumes its script calls
    // notifyAdDisplayed, when it finishes notifyAdClosed, and the app's ad listener hears both.
    @Test
    public void e_adDisplayedAndClosedFromTheScriptReachTheAppListener() throws Exception {
        final List<String> heard = new ArrayList<>();
        IronSourceAdQuality.setAdListener(new ISAdQualityAdListener() {
            @Override
            public void adDisplayed(String adUnitId, ISAdQualityAdType adType) {
                heard.add("displayed " + adUnitId + " " + adType);
            }

            @Override
            public void adClosed(String adUnitId, ISAdQualityAdType adType) {
                heard.add("closed " + adUnitId + " " + adType);
            }
        });
        // Robolectric gives each test a new Application: the SDK's activity tracker moves to this one
        ActivityTracker.getInstance().start(RuntimeEnvironment.getApplication());
        try {
            ((CallContext) ConfigManager.getInstance().getRemoteConfig().getNestedConfig().getRegistry().get("ads"))
                    .handle("", Collections.singletonList("start"));
            idle();
            showAndClose(Robolectric.buildActivity(AdActivity.class));
            showAndClose(Robolectric.buildActivity(AdActivity.class, new Intent().putExtra("unit", "banner-2").putExtra("type", 1)));
            for (long end = System.currentTimeMillis() + 10000L; heard.size() < 4 && System.currentTimeMillis() < end; ) {
                idle();
            }
            assertEquals(Arrays.asList("displayed unit-1 REWARDED_VIDEO", "closed unit-1 REWARDED_VIDEO",
                    "displayed banner-2 INTERSTITIAL", "closed banner-2 INTERSTITIAL"), heard);
        } finally {
            backend.stop();
        }
    }

    private static void showAndClose(ActivityController<AdActivity> controller) {
        controller.setup();
        idle();
        controller.get().finish();
        controller.pause().stop().destroy();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static String logs() {
        StringBuilder logs = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logs.append(item.msg).append(' ').append(item.throwable).append('\n');
        }
        return logs.toString();
    }

    @AfterClass
    public static void debugModeOff() {
        LogSettings.getInstance().setEnabled(false);
    }

    // Inits through the public entry class and waits for what the init listener hears.
    private static String init(Context context, String appKey) {
        final List<String> heard = new ArrayList<>();
        IronSourceAdQuality.initialize(context, appKey, new ISAdQualityInitListener() {
            @Override
            public void adQualitySdkInitSuccess() {
                heard.add("success");
            }

            @Override
            public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                heard.add("failed " + error);
            }
        });
        long end = System.currentTimeMillis() + 20000L;
        while (heard.isEmpty() && System.currentTimeMillis() < end) {
            idle();
        }
        return heard.isEmpty() ? "nothing" : heard.get(0);
    }
}
