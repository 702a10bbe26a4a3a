/*
 * Supplies the SdkInfo data for the SDK whose IronSource class getSdkClass returns. It provides a
 * name, a name pair, a version and the string that createBridge passes to IronSourceBridge. All
 * strings come from decode, whose multipliers are constants offset by Android TextUtils or
 * ViewConfiguration results. Every method updates the shared counter and state fields, and the
 * parity they reach decides the branch taken, so results depend on call order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ironsource.mediationsdk.IronSource;

/** SdkInfo of the IronSource mediation SDK: present when IronSource is; its bridge is IronSourceBridge. */
public final class IronSourceSdkInfo implements SdkInfo {
    // Control-flow counters; they only steer which branch is taken.
    private static int counter;
    private static long key = -5261606066730625923L;
    private static int state = 1;

    @Override
    public final String getSdkName() {
        int next = counter + 65;
        state = next % 128;
        int parity = next % 2;
        String name = decode("",
                TextUtils.indexOf("", "") + 59369).intern();
        int nextCheck = state + 27;
        counter = nextCheck % 128;
        int checkParity = nextCheck % 2;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        // From the initial state 1, next is 4, which is even, so the class is returned and state
        // becomes 61. While only this method runs, state stays odd and every call takes this
        // branch.
        int next = state + 3;
        int seed = next % 128;
        counter = seed;
        if (next % 2 == 0) {
            seed += 57;
            state = seed % 128;
            int parity = seed % 2;
            return IronSource.class;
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
                TextUtils.getOffsetBefore("", 0) + 5039).intern(),
                decode("", 26737 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern());
        // With state at its initial value 1, next is 10, which is even, so the if is skipped and
        // namePair is returned.
        int next = state + 9;
        counter = next % 128;
        if (next % 2 != 0) {
            try {
                int fault = 18 / 0;
                return namePair;
            } catch (Throwable th) {
                throw th;
            }
        }
        return namePair;
    }

    @Override
    public final BridgeBase createBridge() {
        IronSourceBridge ironSourceBridge = new IronSourceBridge(decode("",
                5923 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern());
        // With counter at its starting value 0, next is 33, which is odd, so the if is skipped and
        // the bridge is returned.
        int next = counter + 33;
        state = next % 128;
        if (next % 2 == 0) {
            try {
                int fault = 13 / 0;
                return ironSourceBridge;
            } catch (Throwable th) {
                throw th;
            }
        }
        return ironSourceBridge;
    }

    @Override
    public final String getVersion() {
        int next = state + 57;
        counter = next % 128;
        int parity = next % 2;
        String version = decode("",
                TextUtils.getTrimmedLength("") + 5923).intern();
        int nextCheck = counter + 47;
        state = nextCheck % 128;
        int checkParity = nextCheck % 2;
        return version;
    }

    // XORs each char with its index times the multiplier and with the class key.
    private static String decode(String encoded, int multiplier) {
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The lock is needed because the index and multiplier are XorState statics shared by every
        // decode.
        synchronized (XorState.lock) {
            XorState.multiplier = multiplier;
            char[] decoded = new char[source.length];
            XorState.index = 0;
            while (XorState.index < source.length) {
                // By precedence this is input ^ (index * multiplier) ^ key, computed as a long and
                // cut to its low 16 bits by the char cast.
                decoded[XorState.index] = (char) (source[XorState.index] ^ XorState.index * XorState.multiplier ^ key);
                XorState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
