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
        initKey();
        TAG = decodeString("", View.getDefaultSize(0, 0)).intern();
        int i = 1 + 13;
        sCounter = i % 128;
    }

    private boolean connected = false;
    private Set<Callback2> listeners = new HashSet<>();
    private Context context;

    // Static entry points used by the receiver tasks.
    static void updateConnected(NetworkChangeReceiver receiver, boolean connected) {
        int i = sCounter + 77;
        sSlot = i % 128;
        receiver.setConnected(connected);
        int i2 = sSlot + 45;
        sCounter = i2 % 128;
    }

    static String tag() {
        int i = sCounter + 63;
        int i1 = sSlot = i % 128;
        String tag = TAG;
        int i3 = i1 + 63;
        sCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) == 1) {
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
        int i = sCounter + 17;
        sSlot = i % 128;
        if ((i % 2 == 0 ? 0 : 1) == 1) {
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
        this.context = context.getApplicationContext();
        AdQualityLog.logDebug(TAG, decodeString("", TextUtils.indexOf("", "", 0, 0)).intern());
        IntentFilter filter = new IntentFilter();
        filter.addAction(decodeString("", Color.alpha(0)).intern());
        this.context.registerReceiver(this, filter);
    }

    public final void unregister() {
        int i = sCounter + 23;
        sSlot = i % 128;
        this.context.unregisterReceiver(this);
        int i2 = sCounter + 85;
        sSlot = i2 % 128;
    }

    public final synchronized void addListener(Callback2 listener) {
        int i = sSlot + 93;
        sCounter = i % 128;
        listeners.add(listener);
        int i3 = sSlot + 35;
        sCounter = i3 % 128;
        if ((i3 % 2 != 0 ? 41 : 22) != 22) {
            try {
                int i4 = 18 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final synchronized void removeListener(Callback2 listener) {
        int i = sCounter + 23;
        sSlot = i % 128;
        listeners.remove(listener);
        int i2 = sSlot + 45;
        sCounter = i2 % 128;
    }

    private synchronized Set<Callback2> copyListeners() {
        HashSet<Callback2> copy = new HashSet<>(listeners);
        int i = sSlot + 111;
        sCounter = i % 128;
        return copy;
    }

    public final void notifyListeners() {
        int i = sSlot + 97;
        sCounter = i % 128;
        Iterator<Callback2> it = copyListeners().iterator();
        while ((it.hasNext() ? 49 : 90) != 90) {
            int i3 = sCounter + 109;
            sSlot = i3 % 128;
            if ((i3 % 2 == 0 ? 34 : 20) == 20) {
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
        int i4 = sCounter + 87;
        sSlot = i4 % 128;
        if ((i4 % 2 == 0 ? 91 : 10) != 91) {
            return;
        }
        try {
            int i5 = 45 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void iterateListeners() {
        int i = sCounter + 9;
        sSlot = i % 128;
        Iterator<Callback2> it;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            it = copyListeners().iterator();
            try {
                int i1 = 1 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            it = copyListeners().iterator();
        }
        while ((it.hasNext() ? 0 : 1) != 1) {
            it.next();
            int i2 = sSlot + 97;
            sCounter = i2 % 128;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        TaskRunner.runSafely(new ReceiverTask(this, intent, context));
        int i = sCounter + 51;
        sSlot = i % 128;
        if ((i % 2 == 0 ? 56 : 72) != 56) {
            return;
        }
        try {
            int i2 = 26 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final synchronized boolean isConnected() {
        int i = sSlot + 59;
        sCounter = i % 128;
        if ((i % 2 != 0 ? 16 : 50) == 50) {
            return connected;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private synchronized void setConnected(boolean connected) {
        int i = sSlot;
        int i1 = i + 113;
        sCounter = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 0) != 1) {
            this.connected = connected;
            i += 83;
            sCounter = i % 128;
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

    static boolean checkConnection(Context context) {
        int i = sSlot + 43;
        sCounter = i % 128;
        NetworkInfo info = getActiveNetworkInfo(context);
        if ((info != null ? 15 : 67) != 67) {
            int i3 = sCounter + 99;
            sSlot = i3 % 128;
            if ((i3 % 2 == 0 ? 1 : 0) == 1) {
                info.isConnected();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            if (info.isConnected()) {
                AdQualityLog.logDebug2(TAG, decodeString("", Color.red(0)).intern() + info.getTypeName() + decodeString("", View.resolveSizeAndState(0, 0, 0)).intern());
                return true;
            }
        }
        int i4 = sSlot + 19;
        sCounter = i4 % 128;
        if (i4 % 2 == 0) {
            return false;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        int i = sCounter + 97;
        int i1 = i % 128;
        sSlot = i1;
        if ((i % 2 == 0 ? 60 : 16) == 16) {
            if (context != null) {
                return ((ConnectivityManager) context.getSystemService(decodeString("", ViewConfiguration.getScrollBarFadeDuration() >> 16).intern())).getActiveNetworkInfo();
            }
            i1 += 41;
            sCounter = i1 % 128;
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
        if (string == null || string.isEmpty()) return "";
        char[] charArray;
        if (string != null) {
            charArray = string.toCharArray();
        } else {
            charArray = null;
        }
        synchronized (CharShuffler.lock) {
            char[] shuffleChars = CharShuffler.shuffleChars(sKey, charArray, i);
            for (CharShuffler.position = 4; CharShuffler.position < shuffleChars.length; CharShuffler.position++) {
                CharShuffler.offset = CharShuffler.position - 4;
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
