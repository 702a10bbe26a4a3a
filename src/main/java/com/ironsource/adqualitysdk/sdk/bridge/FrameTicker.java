/*
 * Holds one shared set of completion listeners and schedules a tick task for them on the main
 * looper. Each public call is posted to a main-looper handler, so the listener set and the
 * scheduled flag are changed on the main thread. Adding a listener posts a tick task only when
 * none is scheduled.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashSet;
import java.util.Set;

public final class FrameTicker {
    private static FrameTicker instance;
    Handler mainHandler;
    Choreographer.FrameCallback frameCallback;
    ActivityCallbacksAdapter lifecycleCallback;
    Set<Completion> listeners;
    boolean scheduled;

    private FrameTicker() {
        this.listeners = new HashSet<>();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Creates the instance lazily on the first call; every later call returns the same one.
     */
    public static synchronized FrameTicker getInstance() {
        FrameTicker frameTicker;
        synchronized (FrameTicker.class) {
            if (instance == null) {
                instance = new FrameTicker();
            }
            frameTicker = instance;
        }
        return frameTicker;
    }

    public final void start() {
        this.mainHandler.post(new FrameTickerStartTask(this));
    }

    public final void addListener(final Completion listener) {
        this.mainHandler.post(new Task() {
            @Override
            public final void execute() {
                FrameTicker.this.listeners.add(listener);
                // The scheduled flag stops further tick tasks from being posted while it stays
                // set.
                if (!FrameTicker.this.scheduled && !new HashSet(FrameTicker.this.listeners).isEmpty()) {
                    FrameTicker.this.scheduled = true;
                    FrameTicker.this.mainHandler.post(new FrameTickTask(FrameTicker.this));
                }
            }
        });
    }

    /**
     * Removal is posted too, so it runs after any add posted earlier to the same handler.
     */
    public final void removeListener(final Completion listener) {
        this.mainHandler.post(new Task() {
            @Override
            public final void execute() {
                FrameTicker.this.listeners.remove(listener);
            }
        });
    }
}
