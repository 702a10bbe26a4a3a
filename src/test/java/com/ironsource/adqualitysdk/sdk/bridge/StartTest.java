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
import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The app's init call through the public entry class. The SDK is one per process and takes a new
// init only after a failed one, so the failures run first.
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {
    private static final String APP_KEY = "start-test-key";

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
        StandInBackend backend = new StandInBackend();
        backend.setConfig(APP_KEY, "{\"\": {}, \"" + ConfigManager.SAMPLING_RATE + "\": 25}");
        System.setProperty(ConfigManager.BACKEND_PROPERTY, backend.getBaseUrl());
        try {
            assertEquals("success", init(RuntimeEnvironment.getApplication()));
            assertTrue(ConfigManager.getInstance().isReady());
            assertEquals(25.0, ConfigManager.getInstance().getSamplingRateValue(), 0.0);
        } finally {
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
