package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class TouchInterceptLayout extends RelativeLayout {

    private ConfigManager2 owner;
    TouchInterceptLayout(ConfigManager2 owner, Context context) {
        super(context);
        this.owner = owner;
    }

     @Override
     public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
         ConfigManager2.dispatchTouch(this.owner, motionEvent);
         return super.onInterceptTouchEvent(motionEvent);
     }
}
