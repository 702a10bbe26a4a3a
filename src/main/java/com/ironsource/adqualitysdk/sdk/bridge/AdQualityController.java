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

// The SDK's controller: the app's init call creates the parts, loads the config (ControllerInitTask)
// and reports the outcome to the app's init listener; the loaded config starts the TaskManager, which
// stops when the backend forbids the uploads or the config doesn't take the app key.
public final class AdQualityController {
    private static final String TAG = "LoggerProvider";
    private static final AdQualityController instance = new AdQualityController();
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
    private boolean initStarted;
    private boolean stopped;

    public static AdQualityController getInstance() {
        return instance;
    }

    // A new init is taken only after a failed one; the parts are made by the first, and the uploads
    // carry the app key of the latest.
    public final void init(Context context, String appKey, ISAdQualityInitListener listener) {
        synchronized (this) {
            if (this.initStarted) {
                AdQualityLog.logError(TAG, "already initialised");
                return;
            }
            this.initStarted = true;
            this.appKey = appKey;
            this.initListener = listener;
            if (this.eventBuilder == null) {
                this.context = context.getApplicationContext();
                this.deviceParams = new DeviceParams(this.context);
                this.eventBuilder = new EventBuilder(this.context, appKey);
                ActivityTracker.getInstance().start(context);
                new ActivityLifecycleTracker(new ActivityLifecycleHandler(this.eventBuilder));
                this.revenueReporter = new RevenueReporter(this.deviceParams);
                this.segmentSerializer = new SegmentSerializer(this.eventBuilder);
                this.context.registerReceiver(new BatteryChangeReceiver(), new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            }
            this.eventBuilder.setAppKey(appKey);
        }
        TaskRunner.postWorker(new ControllerInitTask(this));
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

    // True once the SDK's work is stopped (its callers skip their work then).
    public final synchronized boolean isStopped() {
        return this.stopped;
    }

    public final boolean isDebugEnabled() {
        return ConfigManager.getInstance().isDebugMode();
    }

    public final DeviceParams getDeviceParams() {
        return this.deviceParams;
    }

    // The event parts that the loaded config's scripts report through; the ad-listener proxy
    // forwards ad displayed / closed to the app's listener; the forbidden listener hears a 403.
    final synchronized void createDispatcher(ISAdQualityAdListener adListenerProxy, EventReceiver receiver,
                                             KeyValueStore.ForbiddenListener forbiddenListener) {
        if (this.dispatcher != null) {
            return;
        }
        this.dispatcher = new AdEventDispatcher(TaskRunner.getWorkerHandler(), this.eventBuilder);
        this.dispatcher.setListener(adListenerProxy);
        this.eventBuilder.addEventReceiver(receiver);
        this.eventBuilder.addForbiddenListener(forbiddenListener);
    }

    static ListenerRegistry getListenerRegistry(AdQualityController provider) {
        return provider.registry;
    }

    // Init success: the app hears it, and the loaded config's work starts.
    static void onInitSuccess(AdQualityController provider) {
        TaskRunner.postToMain(new InitSuccessNotifier(provider.initListener));
        TaskManager manager;
        synchronized (provider) {
            if (provider.stopped || provider.taskManager != null) {
                return;
            }
            RemoteConfig config = ConfigManager.getInstance().getRemoteConfig();
            for (Map.Entry<String, BridgeBase> bridge : EnvironmentChecks.getBridges().entrySet()) {
                config.getNestedConfig().register(bridge.getKey(), bridge.getValue());
            }
            manager = new TaskManager(provider.context, config, provider.dispatcher, new FallbackInvoker(),
                    EnvironmentChecks.getBridge());
            provider.taskManager = manager;
        }
        manager.start();
    }

    static ISAdQualityAdListener getAdListener(AdQualityController provider) {
        return provider.adListener;
    }

    static EventBuilder getEventBuilder(AdQualityController provider) {
        return provider.eventBuilder;
    }

    // Init failure: the app's init listener gets the error and its message; the app may init again.
    static void onInitFailure(AdQualityController provider, ISAdQualityInitError error, String message) {
        AdQualityLog.logError(TAG, "init failed: " + error);
        synchronized (provider) {
            provider.initStarted = false;
        }
        TaskRunner.postToMain(new InitFailureNotifier(provider.initListener, error, message));
    }

    // Stops the SDK's work for good.
    static void stopWork(AdQualityController provider) {
        TaskManager manager;
        synchronized (provider) {
            provider.stopped = true;
            manager = provider.taskManager;
            provider.taskManager = null;
        }
        AdQualityLog.logInfo(TAG, "stopped");
        if (manager != null) {
            manager.stop();
        }
    }
}
