/*
 * Subclass of a whose a(View) callback passes the event name "video_play_click" to a static
 * accessor of the enclosing MBridgeVideoView.
 */
package com.mbridge.msdk.video.module;

import android.view.View;

import com.mbridge.msdk.widget.a;

final class MBridgeVideoView$1$1 extends a {
    final MBridgeVideoView$1 this$1;

    MBridgeVideoView$1$1(MBridgeVideoView$1 outer) {
        super();
        this$1 = outer;
    }

    @Override
    protected final void a(View view) {
        MBridgeVideoView.access$63300(this$1.this$0, "video_play_click");
    }
}
