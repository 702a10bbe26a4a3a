/*
 * A RelativeLayout that hands each touch event offered to it for interception to
 * TouchTracker.recordTouch. It then returns the default RelativeLayout decision, so the normal
 * dispatch of events to child views is left unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class TouchInterceptLayout extends RelativeLayout {

    private TouchTracker owner;
    TouchInterceptLayout(TouchTracker owner, Context context) {
        super(context);
        this.owner = owner;
    }

     @Override
     public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
         TouchTracker.recordTouch(this.owner, motionEvent);
         return super.onInterceptTouchEvent(motionEvent);
     }
}
