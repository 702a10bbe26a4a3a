/*
 * Describes the HyBid SDK to the bridge layer, with HyBid.class as the class checked for. The SDK
 * name, both halves of the name pair, the version and the key given to HyBidAdapter all come from
 * decode, with bases computed from Android helper calls on empty or zero inputs. Every method also
 * advances the static branchSeed and branchState counters modulo 128, and the parity of the new
 * value decides whether it returns. decode reads one of three index sources, chosen by two static
 * flags, under DecodeBuffer.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import net.pubnative.lite.sdk.HyBid;

public final class HyBidSdkInfo implements SdkInfo {
    // Counters advanced on every call; their parity selects the trap branches.
    private static int branchSeed = 1;
    /**
     * Both flags start true and are never changed here. Since decode tests useByteIndices first,
     * it takes the byte path whenever that flag is set.
     */
    private static boolean useCharIndices = true;
    private static int branchState;
    private static boolean useByteIndices = true;
    /**
     * Subtracted from every table char after lookup, whichever index path decode takes.
     */
    private static int charOffset = 57;
    private static char[] encodedChars = {};

    @Override
    public final String getSdkName() {
        int step = branchSeed + 121;
        branchState = step % 128;
        // TextUtils.lastIndexOf finds nothing in an empty string and returns -1, so the even-step
        // base is 126 - (-1) = 127.
        String name = decode(step % 2 == 0 ? 126 - TextUtils.lastIndexOf("", '0', 0)
                : 7 << TextUtils.lastIndexOf("", '\u0011', 0), null, null, "").intern();
        int nextStep = branchSeed + 69;
        branchState = nextStep % 128;
        int nextParity = nextStep % 2;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int seed = branchSeed;
        int step = seed + 71;
        branchState = step % 128;
        if (!(step % 2 != 0)) {
            Class<HyBid> cls = HyBid.class;
            seed += 83;
            branchState = seed % 128;
            int seedParity = seed % 2;
            return cls;
        }
        Class<HyBid> cls = HyBid.class;
        ((HyBidSdkInfo) null).hashCode();
        throw null;
    }

    @Override
    public final Request.NamePair getNamePair() {
        // getPackedPositionGroup(0L) and getDefaultSize(0, 0) both evaluate to 0, so both names
        // decode with base 127.
        Request.NamePair namePair = new Request.NamePair(decode(127 - ExpandableListView.getPackedPositionGroup(0L), null, null, "").intern(),
                decode(View.getDefaultSize(0, 0) + 127, null, null, "").intern());
        int step = branchSeed + 9;
        branchState = step % 128;
        if (!(step % 2 != 0)) {
            return namePair;
        }
        int trap = 88 / 0;
        return namePair;
    }

    @Override
    public final BridgeBase createBridge() {
        // indexOf on an empty string returns -1, which gives 128 - 1 = 127, the same base used by
        // the other decodes.
        HyBidAdapter hyBidAdapter = new HyBidAdapter(decode(TextUtils.indexOf("", '0', 0) + 128, null, null, "").intern());
        int step = branchState + 15;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            return hyBidAdapter;
        }
        throw null;
    }

    @Override
    public final String getVersion() {
        int step = branchSeed + 73;
        branchState = step % 128;
        int stepParity = step % 2;
        // For any jump tap timeout under 65536 ms, the right shift yields 0, so the base is 127.
        String version = decode((ViewConfiguration.getJumpTapTimeout() >> 16) + 127, null, null, "").intern();
        int nextStep = branchState + 85;
        branchSeed = nextStep % 128;
        if (nextStep % 2 != 0) {
            return version;
        }
        ((HyBidSdkInfo) null).hashCode();
        throw null;
    }

    // Looks up each index (read back to front) in the char table, shifted by the base, and subtracts the offset.
    private static String decode(int base, int[] indices, String charIndices, String byteIndices) {
        if (encodedChars.length == 0) return "";
        try {
            byte[] bytes = byteIndices != null ? byteIndices.getBytes("") : null;
            char[] chars = charIndices != null ? charIndices.toCharArray() : null;
            // DecodeBuffer.index and DecodeBuffer.length are shared statics, so the lock keeps
            // concurrent decodes from overwriting each other's position.
            synchronized (DecodeBuffer.lock) {
                char[] table = encodedChars;
                int offset = charOffset;
                if (useByteIndices) {
                    char[] result = new char[(DecodeBuffer.length = bytes.length)];
                    DecodeBuffer.index = 0;
                    while (DecodeBuffer.index < DecodeBuffer.length) {
                        // Reads indices from back to front and adds base. For example, with base
                        // 127, offset 57 and bytes {1, 2}, result[0] = table[129] - 57 and
                        // result[1] = table[128] - 57.
                        result[DecodeBuffer.index] = (char) (table[bytes[(DecodeBuffer.length - 1) - DecodeBuffer.index] + base] - offset);
                        DecodeBuffer.index++;
                    }
                    return new String(result);
                }
                if (useCharIndices) {
                    char[] result = new char[(DecodeBuffer.length = chars.length)];
                    DecodeBuffer.index = 0;
                    while (DecodeBuffer.index < DecodeBuffer.length) {
                        // Unlike the byte path, the char path and the int path subtract base from
                        // each index rather than adding it.
                        result[DecodeBuffer.index] = (char) (table[chars[(DecodeBuffer.length - 1) - DecodeBuffer.index] - base] - offset);
                        DecodeBuffer.index++;
                    }
                    return new String(result);
                }
                char[] result = new char[(DecodeBuffer.length = indices.length)];
                DecodeBuffer.index = 0;
                while (DecodeBuffer.index < DecodeBuffer.length) {
                    result[DecodeBuffer.index] = (char) (table[indices[(DecodeBuffer.length - 1) - DecodeBuffer.index] - base] - offset);
                    DecodeBuffer.index++;
                }
                return new String(result);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows a checked or unchecked Throwable as is. The return type lets decode write throw
     * sneakyThrow(...) as the last statement of its catch.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
