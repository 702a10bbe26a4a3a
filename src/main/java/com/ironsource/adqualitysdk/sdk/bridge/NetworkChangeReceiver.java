/*
 * Tracks whether the device has a connected active network and tells registered listeners when it
 * comes up. The constructor registers the instance for one broadcast action on the application
 * context. Each onReceive hands the intent to a ReceiverTask, which posts a connect, disconnect or
 * cleanup task; that task sets the connected flag through updateConnected and then walks the
 * listener set. The flag and the set are guarded by the instance monitor, while sSlot and sCounter
 * are static counters shared by every instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class NetworkChangeReceiver extends BroadcastReceiver {

    static int sSlot = 1;
    private static long sKey;
    static String TAG;
    static int sCounter;

    static {
        // initKey must run before TAG is decoded, because decodeString reads sKey; if these lines
        // were swapped, TAG would be decoded with sKey still at its default.
        initKey();
        TAG = decodeString("", View.getDefaultSize(0, 0)).intern();
        int step = 1 + 13;
        sCounter = step % 128;
    }

    private boolean connected = false;
    /**
     * A HashSet keeps one entry per equal Completion, so adding the same listener twice still gets
     * it only one onDone per notification.
     */
    private Set<Completion> listeners = new HashSet<>();
    private Context context;

    // Static entry points used by the receiver tasks.
    static void updateConnected(NetworkChangeReceiver receiver, boolean connected) {
        int step = sCounter + 77;
        sSlot = step % 128;
        receiver.setConnected(connected);
        int after = sSlot + 45;
        sCounter = after % 128;
    }

    static String tag() {
        int step = sCounter + 63;
        int next = sSlot = step % 128;
        String tag = TAG;
        int after = next + 63;
        sCounter = after % 128;
        if ((after % 2 != 0 ? 0 : 1) == 1) {
            return tag;
        }
        try {
            ((NetworkChangeReceiver) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    static boolean hasConnection(NetworkChangeReceiver receiver, Context context) {
        int step = sCounter + 17;
        sSlot = step % 128;
        if ((step % 2 == 0 ? 0 : 1) == 1) {
            return checkConnection(context);
        }
        checkConnection(context);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public NetworkChangeReceiver(Context context) {
        // Only the application context is kept, so registerReceiver and the later
        // unregisterReceiver both use the same long-lived context.
        this.context = context.getApplicationContext();
        AdQualityLog.logDebug(TAG, decodeString("", TextUtils.indexOf("", "", 0, 0)).intern());
        IntentFilter filter = new IntentFilter();
        filter.addAction(decodeString("", Color.alpha(0)).intern());
        // Registration happens in the constructor, so each instance receives broadcasts from
        // creation until unregister is called.
        this.context.registerReceiver(this, filter);
    }

    public final void unregister() {
        int step = sCounter + 23;
        sSlot = step % 128;
        // Android throws IllegalArgumentException if this receiver is not registered on the
        // context, for example on a second call.
        this.context.unregisterReceiver(this);
        int after = sCounter + 85;
        sSlot = after % 128;
    }

    public final synchronized void addListener(Completion listener) {
        int step = sSlot + 93;
        sCounter = step % 128;
        listeners.add(listener);
        int after = sSlot + 35;
        sCounter = after % 128;
        if ((after % 2 != 0 ? 41 : 22) != 22) {
            try {
                int trap = 18 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final synchronized void removeListener(Completion listener) {
        int step = sCounter + 23;
        sSlot = step % 128;
        listeners.remove(listener);
        int after = sSlot + 45;
        sCounter = after % 128;
    }

    private synchronized Set<Completion> copyListeners() {
        // The copy is made under the lock, so callers can iterate it without holding the monitor.
        HashSet<Completion> copy = new HashSet<>(listeners);
        int step = sSlot + 111;
        sCounter = step % 128;
        return copy;
    }

    public final void notifyListeners() {
        int step = sSlot + 97;
        sCounter = step % 128;
        // Because this iterates a snapshot, a listener that calls removeListener inside onDone
        // causes no ConcurrentModificationException, and listeners added during the loop are not
        // called this round.
        Iterator<Completion> it = copyListeners().iterator();
        while ((it.hasNext() ? 49 : 90) != 90) {
            int after = sCounter + 109;
            sSlot = after % 128;
            if ((after % 2 == 0 ? 34 : 20) == 20) {
                // Snapshot entries are called in HashSet order, which need not match the order of
                // addListener calls.
                it.next().onDone();
                continue;
            }
            it.next().onDone();
            try {
                ((NetworkChangeReceiver) null).superHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        int after = sCounter + 87;
        sSlot = after % 128;
        if ((after % 2 == 0 ? 91 : 10) != 91) {
            return;
        }
        try {
            int trap = 45 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Walks a snapshot of the listeners the way notifyListeners does, but calls nothing on them.
     */
    public final void iterateListeners() {
        int step = sCounter + 9;
        sSlot = step % 128;
        Iterator<Completion> it;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            it = copyListeners().iterator();
            try {
                int trap = 1 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            it = copyListeners().iterator();
        }
        while ((it.hasNext() ? 0 : 1) != 1) {
            it.next();
            int after = sSlot + 97;
            sCounter = after % 128;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The intent is handled inside a ReceiverTask given to TaskRunner.runSafely, not directly
        // in this callback.
        TaskRunner.runSafely(new ReceiverTask(this, intent, context));
        int step = sCounter + 51;
        sSlot = step % 128;
        if ((step % 2 == 0 ? 56 : 72) != 56) {
            return;
        }
        try {
            int trap = 26 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final synchronized boolean isConnected() {
        int step = sSlot + 59;
        sCounter = step % 128;
        if ((step % 2 != 0 ? 16 : 50) == 50) {
            return connected;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private synchronized void setConnected(boolean connected) {
        int step = sSlot;
        int next = step + 113;
        sCounter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            this.connected = connected;
            step += 83;
            sCounter = step % 128;
            return;
        }
        this.connected = connected;
        try {
            ((NetworkChangeReceiver) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns true only when an active NetworkInfo exists and reports connected, in which case it
     * also logs the network type name. A null context, no active network or an unconnected network
     * gives false.
     */
    static boolean checkConnection(Context context) {
        int step = sSlot + 43;
        sCounter = step % 128;
        NetworkInfo info = getActiveNetworkInfo(context);
        if ((info != null ? 15 : 67) != 67) {
            int after = sCounter + 99;
            sSlot = after % 128;
            if ((after % 2 == 0 ? 1 : 0) == 1) {
                info.isConnected();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            if (info.isConnected()) {
                AdQualityLog.logDebugAtLevel(TAG, decodeString("", Color.red(0)).intern() + info.getTypeName() + decodeString("", View.resolveSizeAndState(0, 0, 0)).intern());
                return true;
            }
        }
        int after = sSlot + 19;
        sCounter = after % 128;
        if (after % 2 == 0) {
            return false;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        int step = sCounter + 97;
        int next = step % 128;
        sSlot = next;
        if ((step % 2 == 0 ? 60 : 16) == 16) {
            if (context != null) {
                // The decoded service name must map to a ConnectivityManager, otherwise the cast
                // throws ClassCastException.
                return ((ConnectivityManager) context.getSystemService(decodeString("", ViewConfiguration.getScrollBarFadeDuration() >> 16).intern())).getActiveNetworkInfo();
            }
            next += 41;
            sCounter = next % 128;
            return null;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String string, int i) {
        // Null or empty input returns an empty string before sKey is used.
        if (string == null || string.isEmpty()) return "";
        char[] charArray;
        if (string != null) {
            charArray = string.toCharArray();
        } else {
            charArray = null;
        }
        synchronized (CharShuffler.lock) {
            // shuffleChars rearranges the input using sKey and i, and the first four chars of its
            // result then act as a repeating key.
            char[] shuffleChars = CharShuffler.shuffleChars(sKey, charArray, i);
            for (CharShuffler.position = 4; CharShuffler.position < shuffleChars.length; CharShuffler.position++) {
                CharShuffler.offset = CharShuffler.position - 4;
                // Each char from position 4 on is XORed with key char position % 4 and with
                // (position - 4) * sKey, cut to 16 bits; at position 6, for example, it uses key
                // char 2 and 2 * sKey. The four key chars are left out of the returned string.
                shuffleChars[CharShuffler.position] = (char) (int) (shuffleChars[CharShuffler.position] ^ shuffleChars[CharShuffler.position % 4] ^ CharShuffler.offset * sKey);
            }
            return new String(shuffleChars, 4, shuffleChars.length - 4);
        }
    }

    static void initKey() {
        sKey = -7766601001881060462L;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
