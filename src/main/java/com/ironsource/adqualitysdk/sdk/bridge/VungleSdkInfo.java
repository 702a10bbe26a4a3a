/*
 * Supplies the Vungle SDK's name, class, name pair, version and bridge, with every string produced
 * by decode. Each method adds a fixed step to a static counter and stores the sum modulo 128 in
 * the other counter. The parity of a sum then decides whether the method returns normally or takes
 * a branch that throws. Because the counters are shared static fields, a call's outcome depends on
 * the calls made before it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.vungle.warren.VungleApiClient;

/** SdkInfo of the Vungle SDK: present when VungleApiClient is; its bridge is VungleAdapter. */
public final class VungleSdkInfo implements SdkInfo {
    // Counters advanced on every call; their parity selects the trap branches.
    private static int branchSeed = 1;
    private static char key0 = '\u6072';
    private static int branchState;
    private static char key1 = '\u8a02';
    private static char key2 = '\u4002';
    private static char key3 = '\uc98f';

    @Override
    public final String getSdkName() {
        // Traced from the initial branchSeed of 1: step is 86 and next is 197, so branchSeed
        // becomes 69. Since 197 is odd, the name is returned.
        int step = branchSeed + 85;
        branchState = step % 128;
        // getTouchSlop() >> 8 is 0 for any slop under 256, which gives a length of 33.
        String name = decode("", 33 - (ViewConfiguration.getTouchSlop() >> 8)).intern();
        int next = branchState + 111;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            return name;
        }
        int trap = 26 / 0;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int step = branchSeed + 57;
        branchState = step % 128;
        // This method reads branchSeed but never writes it, so repeated calls with no other calls
        // between them take the same branch each time.
        if (step % 2 == 0) {
            return VungleApiClient.class;
        }
        Class<VungleApiClient> cls = VungleApiClient.class;
        throw null;
    }

    @Override
    public final Request.NamePair getNamePair() {
        Request.NamePair namePair = new Request.NamePair(decode("", TextUtils.lastIndexOf("", '0') + 18).intern(), decode("", 3 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern());
        int step = branchSeed + 93;
        branchState = step % 128;
        return namePair;
    }

    @Override
    public final BridgeBase createBridge() {
        VungleAdapter vungleAdapter = new VungleAdapter(decode("", 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern());
        int step = branchSeed + 79;
        branchState = step % 128;
        if (step % 2 != 0) {
            int trap = 56 / 0;
        }
        return vungleAdapter;
    }

    @Override
    public final String getVersion() {
        int step = branchState + 55;
        // The branchSeed stored here is replaced by the later next % 128 assignment, because both
        // sums start from branchState.
        branchSeed = step % 128;
        // getPackedPositionType(0L) is 0, so the length is 6.
        String version = decode("", 6 - ExpandableListView.getPackedPositionType(0L)).intern();
        int next = branchState + 101;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 43 / 0;
        }
        return version;
    }

    // Decrypts the chars in pairs with 16 TEA-style rounds and keeps the first length chars.
    private static String decode(String encoded, int length) {
        if (encoded == null || encoded.isEmpty()) return "";
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The lock is held because the loop index is the shared static CounterState.counter, which
        // is reset to 0 before use.
        synchronized (CounterState.counterLock) {
            char[] result = new char[chars.length];
            CounterState.counter = 0;
            char[] pair = new char[2];
            while (CounterState.counter < chars.length) {
                pair[0] = chars[CounterState.counter];
                // Chars are read two at a time, so an input of odd length makes this read run past
                // the end of the array.
                pair[1] = chars[CounterState.counter + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    char newSecond = (char) (second - (first + sum ^ (first << 4) + key2 ^ (first >>> 5) + key3));
                    pair[1] = newSecond;
                    int mixed = newSecond + sum ^ (newSecond << 4) + key0;
                    pair[0] = (char) (first - ((newSecond >>> 5) + key1 ^ mixed));
                    sum -= 40503;
                }
                result[CounterState.counter] = pair[0];
                result[CounterState.counter + 1] = pair[1];
                CounterState.counter += 2;
            }
            // length must not exceed the input length, or the String constructor throws.
            return new String(result, 0, length);
        }
    }
}
