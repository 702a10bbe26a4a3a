package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

// One ad network's script runtime: its functions, event handlers, JSON store and hooks.
public final class CallContext implements Callback, ClickListenerWrapper.ClickHandler, TouchListenerWrapper.TouchHandler,
        CompletionListenerWrapper.CompletionHandler, PreparedListenerWrapper.PreparedHandler, InfoListenerWrapper.InfoHandler,
        SeekListenerWrapper.SeekHandler, ViewLifecycleListener {
    private TaskManager manager;
    private FallbackInvoker fallback;
    private BridgeBase adapter;
    private ClassDescriptor descriptor;
    private Environment environment;
    private ScriptEventRelay events;
    private Scope scope;
    private JSONObject jsonData = new JSONObject();
    private JSONObject jsonParams = new JSONObject();
    private volatile boolean released;
    private List<String> activities;
    private ActivityEventRelay activityCallbacks;
    private ActivityLifecycleTracker lifecycleTracker;
    private ActivityJsBridge activityJsBridge;
    private RootViewJsBridge rootViewJsBridge;
    private boolean windowsWatched;

    public CallContext(TaskManager manager, FallbackInvoker fallback, BridgeBase adapter, ClassDescriptor descriptor, Environment environment) {
        this.manager = manager;
        this.fallback = fallback;
        this.adapter = adapter;
        this.descriptor = descriptor;
        this.environment = environment;
        this.events = new ScriptEventRelay(this);
        this.scope = new Scope(this);
        for (AdItem item : descriptor.getEntries()) {
            try {
                jsonParams.put(item.getAdName(), item.getExtras());
            } catch (JSONException e) {
                DebugLogger.logError(getTag(), "bad ad entry", e);
            }
        }
        watch();
    }

    // Activity and WebView hooks: the lifecycle of the watched activities (the entry's tags, and those a
    // script adds) and the page events of the attached WebViews reach the network's event handlers.
    private void watch() {
        activities = new CopyOnWriteArrayList<>(descriptor.getFieldNames());
        activityCallbacks = new ActivityEventRelay(this, activities);
        ActivityTracker.getInstance().register(activityCallbacks);
        lifecycleTracker = new ActivityLifecycleTracker(new AppForegroundRelay(this, activities));
        activityJsBridge = new ActivityJsBridge();
        activityJsBridge.addListener(new ActivityPageEventRelay(this, true));
        activityJsBridge.addListener(new ActivityPageEventRelay(this, false));
        rootViewJsBridge = new RootViewJsBridge();
        rootViewJsBridge.addListener(new RootViewPageEventRelay(this, true));
        rootViewJsBridge.addListener(new RootViewPageEventRelay(this, false));
    }

    public final void watchActivity(String className) {
        if (className != null && !activities.contains(className)) {
            activities.add(className);
        }
    }

    // The page JS and URL settings of both bridges (JsMessageBridge.configure); set before attaching.
    public final void configureWebViews(String script, List<String> urlPrefixes, boolean inject, boolean openUnhandledUrls, boolean urlEvents, boolean evaluate) {
        activityJsBridge.configure(script, urlPrefixes, inject, openUnhandledUrls, urlEvents, evaluate);
        rootViewJsBridge.configure(script, urlPrefixes, inject, openUnhandledUrls, urlEvents, evaluate);
    }

    // Wraps the WebViews and sends their page events to the handlers, with their activity (or, with
    // rootViewTarget, their root view) as the target. A script function may map source to its WebViews.
    public final void attachWebViews(Object source, CommandFunction resolver, boolean rootViewTarget) {
        List<WebView> views = new ArrayList<>();
        if (resolver != null) {
            List<WebView> resolved = new ScriptWebViewResolver(this, resolver, resolver.toString()).resolve(source);
            if (resolved != null) {
                views.addAll(resolved);
            }
        } else if (source instanceof WebView) {
            views.add((WebView) source);
        } else if (source instanceof Activity) {
            ViewFinder.findViews((Activity) source, WebView.class, false, null, null, views);
        } else if (source instanceof List) {
            for (Object item : (List) source) {
                if (item instanceof WebView) {
                    views.add((WebView) item);
                }
            }
        }
        (rootViewTarget ? rootViewJsBridge : activityJsBridge).attachViews(views);
    }

    // From a script's watchViews on, the app's windows appearing and going reach the network's handlers too.
    final synchronized void watchWindows() {
        if (!windowsWatched && !released) {
            windowsWatched = true;
            ViewVisibilityTracker.getInstance().addListener(this);
        }
    }

    // The events of the views and players that watchViews wrapped, and of the app's windows, each run the
    // network's handler of its name, then the original listener runs.
    @Override
    public final void onClicked(ClickListenerWrapper wrapper, View view) {
        handle("onClick", Arrays.<Object>asList(view));
    }

    @Override
    public final boolean onTouchEvent(TouchListenerWrapper wrapper, View view, MotionEvent event) {
        handle("onTouch", Arrays.<Object>asList(view, MotionEvent.obtain(event)));
        return false;
    }

    @Override
    public final void onCompletionEvent(CompletionListenerWrapper wrapper, MediaPlayer player) {
        handle("onCompletion", Arrays.<Object>asList(player));
    }

    @Override
    public final void onPrepareComplete(PreparedListenerWrapper wrapper, MediaPlayer player) {
        handle("onPrepared", Arrays.<Object>asList(player));
    }

    @Override
    public final boolean onInfoEvent(InfoListenerWrapper wrapper, MediaPlayer player, int what, int extra) {
        handle("onInfo", Arrays.<Object>asList(player, what, extra));
        return false;
    }

    @Override
    public final void onSeekCompleted(SeekListenerWrapper wrapper, MediaPlayer player) {
        handle("onSeekComplete", Arrays.<Object>asList(player));
    }

    @Override
    public final void onViewAttached(View view) {
        handle("onViewAttached", Arrays.<Object>asList(view));
    }

    @Override
    public final void onViewDetached(View view) {
        handle("onViewDetached", Arrays.<Object>asList(view));
    }

    // Runs the handler of an event: the network setting named after the event names the function
    // to call; its first flag picks the immediate pass, else its second flag the thread of the deferred pass.
    static void dispatchEvent(CallContext context, String event, boolean sync, boolean onWorker, List<Object> args) {
        if (context.released) {
            return;
        }
        EventHandlerSetting setting = context.descriptor.findFieldEntry(event);
        if (setting == null || setting.isSync() != sync || (!sync && setting.isOnWorker() != onWorker)) {
            return;
        }
        CommandFunction function = context.findFunction(setting.getFunctionName());
        if (function == null) {
            DebugLogger.logMessage(context.getTag(), "no function " + setting.getFunctionName() + " for event " + event);
            return;
        }
        try {
            function.invoke(context.environment, context, new ArrayList<Object>(args));
        } catch (Exception e) {
            DebugLogger.logError(context.getTag(), "event " + event + " failed", e);
        }
    }

    static boolean isActivityTracked(Activity activity, List<String> activityClassNames) {
        return activity != null && activityClassNames != null && activityClassNames.contains(activity.getClass().getName());
    }

    static void scheduleTask(CallContext context, BaseTask task, boolean onWorker) {
        if (onWorker) {
            TaskRunner.postWorker(new WorkerTaskHandoff(task));
        } else {
            TaskRunner.postToMain(task);
        }
    }

    static Environment getEnvironment(CallContext context) {
        return context.environment;
    }

    @Override
    public final void handle(String event, List<Object> args) {
        events.handle(event, args);
    }

    public final void release() {
        released = true;
        if (windowsWatched) {
            ViewVisibilityTracker.getInstance().removeListener(this);
        }
        ActivityTracker.getInstance().unregister(activityCallbacks);
        lifecycleTracker.unregister();
        activityJsBridge.release();
        rootViewJsBridge.release();
    }

    public final ClassDescriptor getDescriptor() {
        return descriptor;
    }

    public final String getTag() {
        return descriptor.getName();
    }

    public final CommandFunction findFunction(String name) {
        return descriptor.findMethodEntry(name);
    }

    public final FallbackInvoker getFallbackInvoker() {
        return fallback;
    }

    public final void prepareFallback() {
        fallback.prepare();
    }

    public final Scope getScope() {
        return scope;
    }

    public final TaskManager getManager() {
        return manager;
    }

    public final TaskManager getDetails() {
        return manager;
    }

    public final Context getContext() {
        return manager.getContext();
    }

    public final JSONObject getJsonParams() {
        return jsonParams;
    }

    public final synchronized JSONObject getJsonData() {
        return jsonData;
    }

    public final synchronized void storeJson(JSONObject data) {
        jsonData = data != null ? data : new JSONObject();
    }

    // The network's report output: the event goes through the pipeline's interceptors to the backend.
    public final void sendJson(String key, JSONObject data) {
        manager.getPipeline().postEvent(key, data != null ? data : new JSONObject());
    }

    public final void post(OutgoingEventCallback callback) {
        manager.getPipeline().addCallback(new Interceptor(this, callback));
    }

    // Read access of scripts' property names: the network's stored JSON first, then its ad entries.
    public static final class Scope {
        private CallContext owner;

        Scope(CallContext owner) {
            this.owner = owner;
        }

        public final Object find(String key) {
            Object value = owner.getJsonData().opt(key);
            return value != null ? value : owner.jsonParams.opt(key);
        }
    }

    // A script's event callback, silenced once its context is released.
    static final class Interceptor implements EventInterceptor {
        private CallContext owner;
        private OutgoingEventCallback callback;

        Interceptor(CallContext owner, OutgoingEventCallback callback) {
            this.owner = owner;
            this.callback = callback;
        }

        @Override
        public final JSONObject handle(String name, JSONObject data) {
            return owner.released ? null : callback.apply(name, data);
        }
    }
}
