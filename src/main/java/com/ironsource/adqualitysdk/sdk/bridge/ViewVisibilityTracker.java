/*
 * Tracks which views are visible and tells registered listeners when a view appears or disappears.
 * One shared instance hooks its frame listener into the frame ticker when a listener is added. On
 * each tick it compares the views returned by the scanner with the ones it saw before. Listener
 * changes and notifications lock on the instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ViewVisibilityTracker {
    private static ViewVisibilityTracker instance;
    private List<View> visibleViews;
    private List<View> pendingViews;
    private List<ViewLifecycleListener> listeners;
    private Completion frameListener;

    private ViewVisibilityTracker() {
        this.visibleViews = new ArrayList<>();
        this.listeners = new ArrayList<>();
        this.pendingViews = new ArrayList<>();
        // Compares this frame with the last one: with visibleViews [A, B] and active [B, C],
        // pendingViews holds [A] after the removals. So C is added and reported attached, then A
        // is removed and reported detached, leaving [B, C].
        this.frameListener = new Completion() {
            @Override
            public final void onDone() {
                List<View> activeViews = ViewScanner.collectVisible();
                pendingViews.clear();
                pendingViews.addAll(visibleViews);
                for (int i = 0; i < activeViews.size(); i++) {
                    View view = activeViews.get(i);
                    pendingViews.remove(view);
                    if (!visibleViews.contains(view)) {
                        visibleViews.add(view);
                        notifyViewVisible(view);
                    }
                }
                for (int j = 0; j < pendingViews.size(); j++) {
                    View oldView = pendingViews.get(j);
                    visibleViews.remove(oldView);
                    notifyViewHidden(oldView);
                }
                pendingViews.clear();
            }
        };
    }

    public static synchronized ViewVisibilityTracker getInstance() {
        synchronized (ViewVisibilityTracker.class) {
            if (instance == null) {
                instance = new ViewVisibilityTracker();
            }
            return instance;
        }
    }

    public final void addListener(final ViewLifecycleListener listener) {
        synchronized (this) {
            this.listeners.add(listener);
        }
        FrameTicker.getInstance().start();
        FrameTicker.getInstance().addListener(this.frameListener);
        // Replays the views already visible to the new listener, so it starts in the same state as
        // the existing listeners.
        TaskRunner.runSafely(new Task() {
            @Override
            public final void execute() {
                for (View view : visibleViews) {
                    listener.onViewAttached(view);
                }
            }
        });
    }

    public final void removeListener(ViewLifecycleListener listener) {
        synchronized (this) {
            this.listeners.remove(listener);
            // The frame listener leaves the ticker once the last listener is removed; a later add
            // registers it again.
            if (this.listeners.size() == 0) {
                FrameTicker.getInstance().removeListener(this.frameListener);
            }
        }
    }

    private synchronized void notifyViewVisible(View view) {
        for (ViewLifecycleListener listener : this.listeners) {
            listener.onViewAttached(view);
        }
    }

    private synchronized void notifyViewHidden(View view) {
        for (ViewLifecycleListener listener : this.listeners) {
            listener.onViewDetached(view);
        }
    }
}
