/*
 * Static bridge commands that each pull typed arguments by position from a list and pass them on.
 * A broadcast receiver is registered or unregistered on the manager that
 * ReceiverRegistry.getManager returns for the given Context, and other commands read a Pair's
 * halves, a VideoView's URL and elapsed time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Pair;
import android.widget.VideoView;

import java.util.List;

public final class BroadcastFunctions extends BaseCommand {

    /**
     * Only the registry's manager for the context at index 0 is returned; nothing is registered.
     */
    public static Object getContextValue(List<Object> args) {
        Context context = getArg(args, 0, Context.class);
        return ReceiverRegistry.getManager(context);
    }

    public static Object registerReceiver(List<Object> args) {
        Context context = getArg(args, 0, Context.class);
        BroadcastReceiver receiver = getArg(args, 1, BroadcastReceiver.class);
        IntentFilter filter = getArg(args, 2, IntentFilter.class);
        // Args are Context, BroadcastReceiver and IntentFilter at indexes 0 to 2.
        ReceiverRegistry.register(ReceiverRegistry.getManager(context), receiver, filter);
        return null;
    }

    public static Object unregisterReceiver(List<Object> args) {
        Context context = getArg(args, 0, Context.class);
        BroadcastReceiver receiver = getArg(args, 1, BroadcastReceiver.class);
        // Unregistering uses the manager for the same Context as registration.
        ReceiverRegistry.unregister(ReceiverRegistry.getManager(context), receiver);
        return null;
    }

    public static Object getFirst(List<Object> args) {
        return getArg(args, 0, Pair.class).first;
    }

    public static Object getSecond(List<Object> args) {
        return getArg(args, 0, Pair.class).second;
    }

    public static Object getVideoUrl(List<Object> args) {
        VideoView videoView = getArg(args, 0, VideoView.class);
        return VideoInfo.getUrl(videoView);
    }

    /**
     * Unlike the other commands, this one takes no argument list.
     */
    public static long getElapsedTime() {
        return SdkUtils.getElapsedMillis();
    }
}
