package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class LayoutAttachTask extends Task {

    private ViewGroup parent;
    private RelativeLayout layout;
    private View.OnLayoutChangeListener listener;

    LayoutAttachTask(ViewGroup viewGroup, RelativeLayout relativeLayout, View.OnLayoutChangeListener onLayoutChangeListener) {
        this.parent = viewGroup;
        this.layout = relativeLayout;
        this.listener = onLayoutChangeListener;
    }

    @Override
    public final void execute() {
        if (this.layout.getParent() instanceof ViewGroup) ((ViewGroup) this.layout.getParent()).removeView(this.layout);
        this.parent.addView(this.layout, new ViewGroup.LayoutParams(-1, -1));
        this.parent.removeOnLayoutChangeListener(this.listener);
        this.parent.addOnLayoutChangeListener(this.listener);
    }
}
