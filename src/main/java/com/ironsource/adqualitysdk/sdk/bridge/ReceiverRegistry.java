/*
 * The manager object handed around is the application context, so register and unregister cast it
 * back to Context; callers pass what getManager returned.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

// Registers the scripts' broadcast receivers with the application context.
final class ReceiverRegistry {
    private ReceiverRegistry() {
    }

    static Object getManager(Context context) {
        return context.getApplicationContext();
    }

    static void register(Object manager, BroadcastReceiver receiver, IntentFilter filter) {
        // From API 33 (TIRAMISU) a receiver for non-system broadcasts must state whether it is
        // exported; RECEIVER_EXPORTED lets other apps' broadcasts reach it, while older versions
        // use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ((Context) manager).registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            ((Context) manager).registerReceiver(receiver, filter);
        }
    }

    /**
     * Android throws IllegalArgumentException if the receiver is not registered with this context.
     */
    static void unregister(Object manager, BroadcastReceiver receiver) {
        ((Context) manager).unregisterReceiver(receiver);
    }
}
