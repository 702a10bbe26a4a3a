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
    ActivityCallbacks2 lifecycleCallback;
    Set<Callback2> listeners;
    boolean scheduled;

    private FrameTicker() {
        this.listeners = new HashSet<>();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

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
        this.mainHandler.post(new FrameTicker$2(this));
    }

    public final void addListener(final Callback2 listener) {
        this.mainHandler.post(new Task() {
            @Override
            public final void execute() {
                FrameTicker.this.listeners.add(listener);
                if (!FrameTicker.this.scheduled && !new HashSet(FrameTicker.this.listeners).isEmpty()) {
                    FrameTicker.this.scheduled = true;
                    FrameTicker.this.mainHandler.post(new FrameTicker$1(FrameTicker.this));
                }
            }
        });
    }

    public final void removeListener(final Callback2 listener) {
        this.mainHandler.post(new Task() {
            @Override
            public final void execute() {
                FrameTicker.this.listeners.remove(listener);
            }
        });
    }
}
