/*
 * Implements SdkInfo for the SDK whose InneractiveAdManager class getSdkClass returns. The name,
 * both name-pair parts, the version and the InneractiveBridge argument each come from decode. Each
 * multiplier passed to decode is a constant adjusted by an Android platform call. counter and
 * state are shared static fields that the methods read and write alternately, so a branch can
 * depend on earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;

public final class InneractiveSdkInfo implements SdkInfo {
    // Control-flow counters; they only steer which branch is taken.
    private static int counter;
    private static int state = 1;
    private static long key = -5116475388058857744L;

    @Override
    public final String getSdkName() {
        int next = counter + 41;
        state = next % 128;
        int parity = next % 2;
        String name = decode("",
                TextUtils.lastIndexOf("", '0', 0, 0) + 46022).intern();
        int nextCheck = state + 109;
        counter = nextCheck % 128;
        int checkParity = nextCheck % 2;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        // From a fresh start counter is 0, so state becomes 103 and nextCheck becomes 108, which
        // is even, and the class is returned.
        int next = counter + 103;
        int seed = state = next % 128;
        int parity = next % 2;
        int nextCheck = seed + 5;
        counter = nextCheck % 128;
        if (nextCheck % 2 == 0) {
            return InneractiveAdManager.class;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    public final Request.NamePair getNamePair() {
        Request.NamePair namePair = new Request.NamePair(decode("",
                Color.green(0) + 101).intern(),
                decode("", ImageFormat.getBitsPerPixel(0) + 21018).intern());
        int next = state + 103;
        counter = next % 128;
        int parity = next % 2;
        return namePair;
    }

    @Override
    public final BridgeBase createBridge() {
        InneractiveBridge tokenSettings = new InneractiveBridge(decode("",
                (ViewConfiguration.getPressedStateDuration() >> 16) + 51407).intern());
        int next = counter + 45;
        state = next % 128;
        int parity = next % 2;
        return tokenSettings;
    }

    @Override
    public final String getVersion() {
        int next = state + 43;
        counter = next % 128;
        int parity = next % 2;
        String version = decode("",
                51406 - ImageFormat.getBitsPerPixel(0)).intern();
        // nextCheck is built from state, not from the counter just written; with the initial state
        // 1 it is 60, which is even, so version is returned.
        int nextCheck = state + 59;
        counter = nextCheck % 128;
        if (nextCheck % 2 == 0) {
            return version;
        }
        try {
            ((InneractiveSdkInfo) null).superHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    // XORs each char with its index times the multiplier and with the class key.
    private static String decode(String data, int multiplier) {
        char[] source = data != null ? data.toCharArray() : null;
        String result;
        // The lock guards XorState.index and XorState.multiplier, static fields that a concurrent
        // decode would overwrite mid-loop.
        synchronized (XorState.lock) {
            XorState.multiplier = multiplier;
            char[] decoded = new char[source.length];
            XorState.index = 0;
            while (XorState.index < source.length) {
                // Because * binds tighter than ^, this computes input ^ (index * multiplier) ^
                // key, and the char cast keeps only the low 16 bits. With multiplier 3, the char
                // at index 2 is XORed with 6 and then with key.
                decoded[XorState.index] = (char) (source[XorState.index] ^ XorState.index * XorState.multiplier ^ key);
                XorState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
