package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

// Keeps the range of the user's touches (first and last touch: count and time) that the
// touch overlay (TouchInterceptLayout) reports, and keeps that overlay on top of its parent.
public final class TouchTracker {
    private static final TouchTracker instance = new TouchTracker();
    private RelativeLayout overlay;
    private int touchCount;
    private TimeRange timeRange = new TimeRange();

    public static TouchTracker getInstance() {
        return instance;
    }

    public final synchronized TimeRange getTimeRange() {
        return this.timeRange;
    }

    // Lays the touch overlay over the given parent and keeps it there when the parent lays out again.
    public final void attach(ViewGroup parent) {
        RelativeLayout layout;
        synchronized (this) {
            if (this.overlay == null) {
                this.overlay = new TouchInterceptLayout(this, parent.getContext());
            }
            layout = this.overlay;
        }
        TaskRunner.postToMain(new LayoutAttachTask(parent, layout, new LayoutChangeListener(this, parent)));
    }

    static void keepOverlayOnTop(TouchTracker owner, ViewGroup group, LayoutChangeListener listener) {
        RelativeLayout layout = owner.overlay;
        if (layout != null && layout.getParent() == group && group.getChildAt(group.getChildCount() - 1) != layout) {
            if (layout.getParent() instanceof ViewGroup) {
                ((ViewGroup) layout.getParent()).removeView(layout);
            }
            TaskRunner.postToMain(new LayoutAttachTask(group, layout, listener));
        }
    }

    static void recordTouch(TouchTracker owner, MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        synchronized (owner) {
            owner.touchCount++;
            TimeRange range = owner.timeRange;
            owner.timeRange = owner.touchCount == 1
                    ? new TimeRange(1, 1, now, now)
                    : new TimeRange(range.getStartIndex(), owner.touchCount, range.getStartTime(), now);
        }
    }
}
