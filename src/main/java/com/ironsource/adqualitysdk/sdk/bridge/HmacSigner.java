/*
 * Computes an HMAC of a string and returns it Base64-encoded. The algorithm name, key, charset and
 * two regular expressions are all produced at call time. decodeChunks does this by running packed
 * int pairs through a Feistel-style network with the static keySchedule as subkeys. The input has
 * every match of both patterns removed before hashing. Any exception makes the method log the
 * message via logErrorInDebug and return null. decodeChunks keeps its working state in static
 * CryptoUtils fields and holds CryptoUtils.lock for the whole decode.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacSigner {

    // Control-flow counters
    private static int flowCounter = 1;
    private static int flowState;

    /**
     * Subkey table for decodeChunks. Indexes 0..17 are read, so it must hold at least 18 entries.
     */
    private static int[] keySchedule = {};

    public static String computeHmac(String data) {
        String signature;
        try {
            // Mac.getInstance throws for an algorithm name the platform lacks. That exception
            // lands in the catch below, so the method returns null.
            Mac hmac = Mac.getInstance(new String(new char[]{}));
            // The key bytes are a decoded string encoded with a decoded charset name. Taking the
            // algorithm from the Mac keeps the key spec and the Mac in agreement.
            hmac.init(new SecretKeySpec(decodeChunks(new int[]{},
                    33 - TextUtils.lastIndexOf("", '0', 0, 0)).intern()
                    .getBytes(decodeChunks(new int[]{},
                    View.combineMeasuredStates(0, 0) + 5).intern()), hmac.getAlgorithm()));
            // The two patterns are removed in sequence, and the second is applied to what the
            // first left. Only the remaining text is signed.
            String stripped = data.replaceAll(decodeChunks(new int[]{}, -TextUtils.indexOf("", '0')).intern(), "");
            stripped = stripped.replaceAll(decodeChunks(new int[]{}, 1 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), "");
            // String.getBytes with a charset name throws UnsupportedEncodingException for an
            // unknown name. The broad catch handles that too.
            byte[] hash = hmac.doFinal(stripped.getBytes(decodeChunks(new int[]{}, 4 - MotionEvent.axisFromString("")).intern()));
            // NO_WRAP keeps the Base64 output on a single line, with no line breaks.
            signature = android.util.Base64.encodeToString(hash, android.util.Base64.NO_WRAP);
        } catch (Exception e) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            AdQualityLog.logErrorInDebug(decodeChunks(new int[]{},
                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 10).intern(),
                    decodeChunks(new int[]{}, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 7).intern()
                            + e.getLocalizedMessage());
            // Every failure path returns null, so callers must handle a missing signature.
            return null;
        }
        int flow = flowCounter + 51;
        flowState = flow % 128;
        // flowCounter stays at 1 in this class, so `flow` is 52 and even, and the signature is
        // returned here.
        if (flow % 2 == 0) {
            return signature;
        }
        int divisionByZero = 11 / 0;
        return signature;
    }

    // Decodes pairs of packed ints through a 16-round Feistel network keyed by the key schedule.
    private static String decodeChunks(int[] input, int length) {
        // Empty input returns "" before the lock is taken.
        if (input.length == 0) return "";
        synchronized (CryptoUtils.lock) {
            char[] chars = new char[4];
            char[] outputChars = new char[input.length << 1];
            // reverseArray is handed a copy, so the shared keySchedule is not the array it
            // receives.
            int[] key = keySchedule.clone();
            
            CryptoUtils.index = 0;
            // Input is read two ints at a time through `index + 1`. The array is expected to have
            // even length.
            while (CryptoUtils.index < input.length) {
                chars[0] = (char)(input[CryptoUtils.index] >> 16);
                chars[1] = (char)input[CryptoUtils.index];
                chars[2] = (char)(input[CryptoUtils.index + 1] >> 16);
                chars[3] = (char)input[CryptoUtils.index + 1];
                
                // Splitting each int into two chars and rejoining them rebuilds the same 32-bit
                // value. For example, 0x00410042 becomes 0x0041 and 0x0042, then 0x00410042 again.
                CryptoUtils.left = (chars[0] << 16) + chars[1];
                CryptoUtils.right = (chars[2] << 16) + chars[3];
                
                // The subkeys are used in reverse order for this block. The second reverse below
                // restores the order, so every pair starts from the same key order.
                CryptoUtils.reverseArray(key);
                
                // Each round XORs the left half with a subkey, mixes the left half into the right
                // through tableMix, then swaps the halves.
                for (int i = 0; i < 16; i++) {
                    CryptoUtils.left ^= key[i];
                    CryptoUtils.right ^= CryptoUtils.tableMix(CryptoUtils.left);
                    
                    int swap = CryptoUtils.left;
                    CryptoUtils.left = CryptoUtils.right;
                    CryptoUtils.right = swap;
                }
                
                // This swap undoes the one made at the end of the sixteenth round.
                int swap = CryptoUtils.left;
                CryptoUtils.left = CryptoUtils.right;
                CryptoUtils.right = swap;
                
                // Subkeys 16 and 17 are XORed in only once, after all rounds.
                CryptoUtils.right ^= key[16];
                CryptoUtils.left ^= key[17];
                
                chars[0] = (char)(CryptoUtils.left >>> 16);
                chars[1] = (char)CryptoUtils.left;
                chars[2] = (char)(CryptoUtils.right >>> 16);
                chars[3] = (char)CryptoUtils.right;
                
                CryptoUtils.reverseArray(key);
                
                // Each input int yields two output chars, so pair `index` fills `outputChars` from
                // `index*2` to `index*2+3`.
                outputChars[CryptoUtils.index << 1] = chars[0];
                outputChars[(CryptoUtils.index << 1) + 1] = chars[1];
                outputChars[(CryptoUtils.index << 1) + 2] = chars[2];
                outputChars[(CryptoUtils.index << 1) + 3] = chars[3];
                
                CryptoUtils.index += 2;
            }
            // The result is cut to `length` chars, which must not exceed twice the input length.
            return new String(outputChars, 0, length);
        }
    }
}
