/*
 * Moves a RelativeLayout into a parent ViewGroup so that it fills the parent, and attaches a
 * layout-change listener to that parent. The layout is first removed from any current ViewGroup
 * parent, because addView throws when a view already has a parent. The listener is removed before
 * it is added, so repeated runs never register it twice.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class LayoutAttachTask extends Task {

    private ViewGroup parent;
    private RelativeLayout layout;
    private View.OnLayoutChangeListener listener;

    LayoutAttachTask(ViewGroup parent, RelativeLayout layout, View.OnLayoutChangeListener listener) {
        this.parent = parent;
        this.layout = layout;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        if (this.layout.getParent() instanceof ViewGroup) ((ViewGroup) this.layout.getParent()).removeView(this.layout);
        this.parent.addView(this.layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.parent.removeOnLayoutChangeListener(this.listener);
        this.parent.addOnLayoutChangeListener(this.listener);
    }
}
