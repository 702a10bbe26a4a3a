package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import backend.StandInBackend;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// The app's init call through the public entry class. The SDK is one per process and takes a new
// init only after a failed one, so the failures run first.
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {
    private static final String APP_KEY = "start-test-key";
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

    @Test
    public void a_noNetworkFailsWithNoNetworkConnection() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("failed NO_NETWORK_CONNECTION", init(context));
    }

    @Test
    public void b_stoppedBackendFailsWithConfigLoadTimeout() throws Exception {
        StandInBackend backend = new StandInBackend();
        backend.setConfig(APP_KEY, "{}");
        System.setProperty(ConfigManager.BACKEND_PROPERTY, backend.getBaseUrl());
        backend.stop();
        assertEquals("failed CONFIG_LOAD_TIMEOUT", init(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void c_knownAppKeySucceedsAndLoadsTheConfig() throws Exception {
        backend = new StandInBackend();
        backend.setConfig(APP_KEY, new JSONObject().put("", new JSONObject().put("net", network()))
                .put(ConfigManager.SAMPLING_RATE, 25).toString());
        System.setProperty(ConfigManager.BACKEND_PROPERTY, backend.getBaseUrl());
        assertEquals("success", init(RuntimeEnvironment.getApplication()));
        assertTrue(ConfigManager.getInstance().isReady());
        assertEquals(25.0, ConfigManager.getInstance().getSamplingRateValue(), 0.0);
    }

    // Job 6 after that init: the served network entry has its context, whose event function (named by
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
            assertEquals(1, new JSONObject(backend.getPosted().get(0)).getJSONArray("").length());
            assertEquals("s3", ((CallContext) net).getJsonData().get("later"));
            StringBuilder logs = new StringBuilder();
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                logs.append(item.msg).append(' ').append(item.throwable).append('\n');
            }
            assertTrue(logs.toString().contains("seen s3"));
            assertTrue(logs.toString().contains("IllegalArgumentException: unknown function noSuchCommand"));
        } finally {
            if (net instanceof CallContext) {
                ((CallContext) net).release();
            }
            backend.stop();
        }
    }

    // Inits through the public entry class and waits for what the init listener hears.
    private static String init(Context context) {
        final List<String> heard = new ArrayList<>();
        IronSourceAdQuality.initialize(context, APP_KEY, new ISAdQualityInitListener() {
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return heard.isEmpty() ? "nothing" : heard.get(0);
    }
}
