/*
 * Keeps a single process-wide tracker that hooks one Dispatcher into the Application's lifecycle
 * callbacks and relays each event to a copy-on-write list of ActivityCallbacks. Create and resume
 * events update a weakly held current activity, and destroy may clear it. Resume also queues an
 * ActivityInfoTask on the worker, attaches the TouchTracker to the content view and then tells the
 * BackgroundDetector; pause tells it after the callbacks. Events reach callbacks only after start
 * has registered the Dispatcher; register and unregister work at any time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// App-wide activity lifecycle registrar: registered once with the app's Application (start), it fans every
// lifecycle event out to the registered ActivityCallbacks, adds the app-level onPaused/onResumed
// (background / foreground, through BackgroundDetector), keeps the current activity and lays the touch
// overlay (TouchTracker) over each resumed activity.
public final class ActivityTracker {
    /**
     * Lazily created by getInstance under the class lock, so all callers share one tracker.
     */
    private static ActivityTracker instance;

    /**
     * Copy-on-write so the Dispatcher can iterate while a callback registers or unregisters during
     * an event; each loop sees the list as it was when the loop began.
     */
    final List<ActivityCallbacks> callbacks = new CopyOnWriteArrayList<>();
    private final Dispatcher dispatcher = new Dispatcher(this);
    /**
     * Receives only resume and pause, each after every ActivityCallbacks has been told.
     */
    final BackgroundDetector messageDispatcher = new BackgroundDetector(this);
    /**
     * Weak so a finished activity can still be collected; volatile and replaced whole, so readers
     * on any thread see the latest reference without locking.
     */
    private volatile WeakReference<Activity> currentActivity = new WeakReference<>(null);
    /**
     * The Application the Dispatcher is registered with; null until start finds one.
     */
    private Application application;

    private ActivityTracker() {
    }

    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    // Registers the tracker with the Application of the given context (once per Application).
    public final synchronized void start(Context context) {
        // The current activity is updated even when the Application is already registered, so a
        // later start from a new activity still refreshes it.
        if (context instanceof Activity) {
            setCurrentActivity((Activity) context);
        }
        Application app = context instanceof Application ? (Application) context : (Application) context.getApplicationContext();
        // Returns when no Application is found or this one already has the Dispatcher, so repeated
        // start calls never register it twice.
        if (app == null || app == this.application) {
            return;
        }
        // Moving to a different Application first detaches the Dispatcher from the old one so
        // events are not delivered from both.
        if (this.application != null) {
            this.application.unregisterActivityLifecycleCallbacks(this.dispatcher);
        }
        this.application = app;
        app.registerActivityLifecycleCallbacks(this.dispatcher);
    }

    public final void register(ActivityCallbacks activityCallbacks) {
        // Null and an already present callback are ignored, so each callback hears each event
        // once.
        if (activityCallbacks != null && !this.callbacks.contains(activityCallbacks)) {
            this.callbacks.add(activityCallbacks);
        }
    }

    public final void unregister(ActivityCallbacks activityCallbacks) {
        this.callbacks.remove(activityCallbacks);
    }

    public final Activity getCurrentActivity() {
        return this.currentActivity.get();
    }

    final void setCurrentActivity(Activity activity) {
        this.currentActivity = new WeakReference<>(activity);
    }

    // The Application.ActivityLifecycleCallbacks the tracker registers; each event goes to every ActivityCallbacks.
    static final class Dispatcher implements Application.ActivityLifecycleCallbacks {
        private final ActivityTracker tracker;

        Dispatcher(ActivityTracker activityTracker) {
            this.tracker = activityTracker;
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {
            // Set before the callbacks run so getCurrentActivity inside them returns the new
            // activity.
            this.tracker.setCurrentActivity(activity);
            for (ActivityCallbacks cb : this.tracker.callbacks) {
                cb.onActivityCreated(activity, bundle);
            }
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            for (ActivityCallbacks cb : this.tracker.callbacks) {
                cb.onActivityStarted(activity);
            }
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            this.tracker.setCurrentActivity(activity);
            TaskRunner.postWorker(new ActivityInfoTask(activity));
            // When the content frame is not a ViewGroup no touch overlay is attached, but the
            // callbacks still run.
            View content = activity.findViewById(android.R.id.content);
            if (content instanceof ViewGroup) {
                TouchTracker.getInstance().attach((ViewGroup) content);
            }
            for (ActivityCallbacks cb : this.tracker.callbacks) {
                cb.onActivityResumed(activity);
            }
            // Comes after every per-activity callback for the same resume.
            this.tracker.messageDispatcher.onActivityResumed(activity);
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            for (ActivityCallbacks cb : this.tracker.callbacks) {
                cb.onActivityPaused(activity);
            }
            // Like resume, the app-level handling follows all per-activity callbacks.
            this.tracker.messageDispatcher.onActivityPaused(activity);
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            for (ActivityCallbacks cb : this.tracker.callbacks) {
                cb.onActivityStopped(activity);
            }
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            for (ActivityCallbacks cb : this.tracker.callbacks) {
                cb.onActivitySaveInstanceState(activity, bundle);
            }
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            // Cleared only when the destroyed activity is still the current one, so destroying an
            // older activity after a newer one resumed keeps the newer one.
            if (this.tracker.getCurrentActivity() == activity) {
                this.tracker.setCurrentActivity(null);
            }
            for (ActivityCallbacks cb : this.tracker.callbacks) {
                cb.onActivityDestroyed(activity);
            }
        }
    }
}
