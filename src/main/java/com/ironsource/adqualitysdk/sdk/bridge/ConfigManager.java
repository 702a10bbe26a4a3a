package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

// Loads the app's remote config from the backend (the address comes from the BACKEND_PROPERTY
// setting), parses it into a RemoteConfig and answers the SDK's questions about it.
public final class ConfigManager {
    public static final String BACKEND_PROPERTY = "adquality.backend";
    static final String CONFIG_PATH = "/config/";
    static final String SAMPLING_RATE = "samplingRate";
    static final String REPORT_ALL_EVENTS = "reportAllEvents";
    static final String TRACKING_ALLOWED = "trackingAllowed";
    static final String DEBUG_MODE = "debugMode";
    static final String ACTIVITY_THRESHOLD = "activityThreshold";
    private static final String TAG = "ConfigManager";
    private static final int TIMEOUT_MILLIS = 15000;
    private static final long DEFAULT_ACTIVITY_THRESHOLD = 1000L;
    private static final ConfigManager instance = new ConfigManager();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final List<Drainable> pending = new ArrayList<>();
    private volatile JSONObject settings = new JSONObject();
    private volatile RemoteConfig remoteConfig;

    // How a config load fails.
    interface ConfigCallback {
        void onTimeout();

        void onNoNetwork();
    }

    public static ConfigManager getInstance() {
        return instance;
    }

    // Fetches the config of the app key on the config executor; once it is parsed the work held for it
    // runs and the listener gets success; the callback gets the failure.
    final void load(Context context, String appKey, ConfigCallback callback, ISAdQualityInitListener listener) {
        this.executor.execute(new LoadTask(context, appKey, callback, listener));
    }

    private final class LoadTask extends Task {
        private final Context context;
        private final String appKey;
        private final ConfigCallback callback;
        private final ISAdQualityInitListener listener;

        LoadTask(Context context, String appKey, ConfigCallback callback, ISAdQualityInitListener listener) {
            this.context = context;
            this.appKey = appKey;
            this.callback = callback;
            this.listener = listener;
        }

        @Override
        protected final void execute() {
            if (!isConnected(this.context)) {
                dropPending();
                this.callback.onNoNetwork();
                return;
            }
            try {
                apply(fetch(System.getProperty(BACKEND_PROPERTY, "") + CONFIG_PATH + this.appKey));
            } catch (Exception e) {
                AdQualityLog.logError(TAG, "config load failed", e);
                dropPending();
                this.callback.onTimeout();
                return;
            }
            drainPending();
            this.listener.adQualitySdkInitSuccess();
        }
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    private static String fetch(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("config answer " + code);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }

    // A config that is not JSON fails the load. The config's debug mode switches the debug-only log lines.
    private synchronized void apply(String text) throws Exception {
        this.settings = new JSONObject(text);
        LogSettings.getInstance().setEnabled(this.settings.optBoolean(DEBUG_MODE));
        this.remoteConfig = new RemoteConfig(text, new Environment(new HashMap<String, Object>(), null, false));
    }

    private void drainPending() {
        List<Drainable> ready;
        synchronized (this) {
            ready = new ArrayList<>(this.pending);
            this.pending.clear();
        }
        for (Drainable drainable : ready) {
            drainable.drain();
        }
    }

    // A failed load drops the work held for it; the next init holds its own.
    private synchronized void dropPending() {
        this.pending.clear();
    }

    // Runs the drainable once the config is loaded (now if it is).
    final void runWhenReady(Drainable drainable) {
        synchronized (this) {
            if (this.remoteConfig == null) {
                this.pending.add(drainable);
                return;
            }
        }
        drainable.drain();
    }

    public final boolean isReady() {
        return this.remoteConfig != null;
    }

    final RemoteConfig getRemoteConfig() {
        return this.remoteConfig;
    }

    // True when the config takes the value: it has no list under the key, or its list holds the value.
    public final boolean check(String key, String value) {
        JSONArray list = this.settings.optJSONArray(key);
        if (list == null) {
            return true;
        }
        for (int i = 0; i < list.length(); i++) {
            if (list.optString(i).equals(value)) {
                return true;
            }
        }
        return false;
    }

    public final JSONObject getSettings() {
        return this.settings;
    }

    public final boolean isEnabled() {
        RemoteConfig config = this.remoteConfig;
        return config != null && config.getSettings().isEnabled();
    }

    public final boolean isDebugMode() {
        return this.settings.optBoolean(DEBUG_MODE);
    }

    public final boolean isTrackingAllowed() {
        return this.settings.optBoolean(TRACKING_ALLOWED);
    }

    public final boolean shouldReportAllEvents() {
        return this.settings.optBoolean(REPORT_ALL_EVENTS, true);
    }

    // Percentage of the events that are sent.
    public final double getSamplingRateValue() {
        return this.settings.optDouble(SAMPLING_RATE, 100.0);
    }

    public final long getActivityThreshold() {
        return this.settings.optLong(ACTIVITY_THRESHOLD, DEFAULT_ACTIVITY_THRESHOLD);
    }

    public final Executor getExecutor() {
        return this.executor;
    }
}
