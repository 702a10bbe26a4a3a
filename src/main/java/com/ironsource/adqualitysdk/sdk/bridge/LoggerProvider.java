package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import java.util.Map;

// The SDK's controller: the app's init call creates the parts, loads the config (LoggerProvider$2)
// and reports the outcome to the app's init listener; the loaded config starts the TaskManager.
public final class LoggerProvider {
    static final String INIT_SUCCESS = "initSuccess";
    private static final String TAG = "LoggerProvider";
    private static final LoggerProvider instance = new LoggerProvider();
    private final ListenerRegistry registry = new ListenerRegistry();
    Context context;
    String appKey;
    private ISAdQualityInitListener initListener;
    private volatile ISAdQualityAdListener adListener;
    private EventBuilder eventBuilder;
    private DeviceParams deviceParams;
    private RevenueReporter revenueReporter;
    private SegmentSerializer segmentSerializer;
    private AdEventDispatcher dispatcher;
    private TaskManager taskManager;

    public static LoggerProvider getInstance() {
        return instance;
    }

    public final void init(Context context, String appKey, ISAdQualityInitListener listener) {
        synchronized (this) {
            if (this.context != null) {
                AdQualityLog.logError(TAG, "already initialised");
                return;
            }
            this.context = context.getApplicationContext();
            this.appKey = appKey;
            this.initListener = listener;
            this.deviceParams = new DeviceParams(this.context);
            this.eventBuilder = new EventBuilder(this.context, appKey);
            this.revenueReporter = new RevenueReporter(this.deviceParams);
            this.segmentSerializer = new SegmentSerializer(this.eventBuilder);
        }
        this.context.registerReceiver(new LoggerProvider$5(), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        TaskRunner.postWorker(new LoggerProvider$2(this));
    }

    public final void setAdListener(ISAdQualityAdListener listener) {
        this.adListener = listener;
    }

    public final void setSegment(ISAdQualitySegment segment) {
        SegmentSerializer serializer = this.segmentSerializer;
        if (serializer == null) {
            AdQualityLog.logError(TAG, "segment before init");
            return;
        }
        serializer.sendSegment(segment);
    }

    public final void sendCustomMediationRevenue(ISAdQualityCustomMediationRevenue revenue) {
        RevenueReporter reporter = this.revenueReporter;
        if (reporter == null) {
            AdQualityLog.logError(TAG, "revenue before init");
            return;
        }
        reporter.reportRevenue(revenue);
    }

    public final boolean isEnabled() {
        return ConfigManager.getInstance().isEnabled();
    }

    public final boolean isDebugEnabled() {
        return ConfigManager.getInstance().isDebugMode();
    }

    public final DeviceParams getDeviceParams() {
        return this.deviceParams;
    }

    // The event parts that the loaded config's scripts report through; the ad-listener proxy
    // forwards ad displayed / closed to the app's listener.
    final synchronized void createDispatcher(ISAdQualityAdListener adListenerProxy, EventReceiver receiver) {
        this.dispatcher = new AdEventDispatcher(TaskRunner.getWorkerHandler(), this.eventBuilder);
        this.dispatcher.setListener(adListenerProxy);
        this.eventBuilder.addEventReceiver(receiver);
    }

    static ListenerRegistry access$30300(LoggerProvider provider) {
        return provider.registry;
    }

    // Init success: the app hears it, then what waits for it runs.
    static void access$30800(LoggerProvider provider) {
        TaskRunner.postToMain(new LoggerProvider$6(provider.initListener));
        provider.registry.notifyListeners(INIT_SUCCESS);
    }

    static ISAdQualityAdListener access$31000(LoggerProvider provider) {
        return provider.adListener;
    }

    static EventBuilder access$31100(LoggerProvider provider) {
        return provider.eventBuilder;
    }

    // Init failure: the app's init listener gets the error and its message; the app may init again.
    static void access$32200(LoggerProvider provider, ISAdQualityInitError error, String message) {
        AdQualityLog.logError(TAG, "init failed: " + error);
        synchronized (provider) {
            provider.context = null;
        }
        TaskRunner.postToMain(new LoggerProvider$7(provider.initListener, error, message));
    }

    // Starts the loaded config's work once.
    static void access$33200(LoggerProvider provider) {
        synchronized (provider) {
            if (provider.taskManager != null) {
                return;
            }
            RemoteConfig config = ConfigManager.getInstance().getRemoteConfig();
            for (Map.Entry<String, BridgeBase> bridge : EnvironmentChecks.getBridges().entrySet()) {
                config.getNestedConfig().register(bridge.getKey(), bridge.getValue());
            }
            provider.taskManager = new TaskManager(provider.context, config, provider.dispatcher, new FallbackInvoker(),
                    EnvironmentChecks.getBridge());
        }
        provider.taskManager.start();
    }
}
