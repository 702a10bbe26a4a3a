/*
 * Static helpers: AsyncTask launch on the shared thread pool, wall-clock and boot-relative time,
 * password-based decryption of a Base64 text, hex parsing, and list union. decodeString turns int
 * arrays into the strings that the decryption and its error reports use; it runs a 16-round block
 * transform keyed by keyTable and holds CryptoUtils.lock because its working values are
 * CryptoUtils statics. Most methods also step the shared flowCounter and flowOffset.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

public class SdkUtils {
    // Control-flow counters: flowCounter stays odd and flowOffset even, so the throwing branches are never taken.
    private static int flowCounter = 1;
    private static int flowOffset;

    /**
     * THREAD_POOL_EXECUTOR lets tasks run in parallel rather than one after another as with plain
     * execute().
     */
    public static void runOnPool(AsyncTask<Object, Object, Object> task, Object... params) {
        flowCounter = (flowOffset + 43) % 128;
        if (flowCounter % 2 != 0) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
            flowCounter = (flowOffset + 69) % 128;
            if (flowCounter % 2 != 0) {
                return;
            }
            ((SdkUtils) null).superHashCode();
            throw null;
        }
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        throw null;
    }

    /**
     * Wall-clock time, which can jump when the user or network changes the clock; use
     * getElapsedMillis for durations.
     */
    public static long getCalendarTimeMillis() {
        flowCounter = (flowOffset + 21) % 128;
        long millis = Calendar.getInstance().getTimeInMillis();
        flowOffset = (flowCounter + 15) % 128;
        if (flowOffset % 2 != 0) {
            int trap = 57 / 0;
            return millis;
        }
        return millis;
    }

    /**
     * Milliseconds since boot, counting deep sleep, so it only grows and fits measuring intervals.
     */
    public static long getElapsedMillis() {
        flowOffset = (flowCounter + 115) % 128;
        long millis = SystemClock.elapsedRealtime();
        if (flowOffset % 2 != 0) {
            int trap = 48 / 0;
        }
        return millis;
    }

    /**
     * Never throws: any failure is passed to ErrorReporter and whatever text was built so far is
     * returned, which is empty if nothing decrypted. A null str fails inside the first try and
     * takes the logging path.
     */
    public static String decryptString(String str, String key, String ivStr, String saltStr) {
        // Filled chunk by chunk, so when a later step fails the caller still gets whatever text
        // was already decrypted.
        StringBuilder builder = new StringBuilder();
        Throwable failure;
        decrypt: {
            byte[] cipherText;
            try {
                byte[] decoded = Base64.decode(str.getBytes(), 0);
                // The leading 16 bytes of the decoded input are skipped. Input that decodes to
                // fewer than 16 bytes makes copyOfRange throw, which goes to the failure report
                // below.
                cipherText = Arrays.copyOfRange(decoded, 16, decoded.length);
            } catch (Throwable error) {
                failure = error;
                break decrypt;
            }
            CipherInputStream cipherInputStream = null;
            try {
                // An odd-length hex string throws here and is reported through the catch below.
                byte[] iv = hexStringToByteArray(ivStr);
                byte[] salt = hexStringToByteArray(saltStr);
                float complexToFloat = TypedValue.complexToFloat(0);
                Cipher cipher = Cipher.getInstance(decodeString(new int[]{-763335675, -899686051, 1728987312, 1761477047, 655659008, -209990999, -1355254680, -1097503831, -802835853, 948251826}, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 20).intern());
                // Key comes from the password by PBKDF-style derivation with one iteration and a
                // 256-bit length; a different salt or key string gives a different key and garbage
                // or an error.
                PBEKeySpec pbeKeySpec = new PBEKeySpec(key.toCharArray(), salt, 1, 256);
                SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(decodeString(new int[]{-244125452, -2092406513, 1424573903, -648352672, -163537492, -2147478736, -580628355, 511265478, -1717762288, 1260204057, 1659204206, 2095333887, 774258694, 1638935093, -341318839, -920496973, 1862617228, -1914983720}, 34 - TextUtils.indexOf("", "")).intern(), decodeString(new int[]{1343190212, 207964254}, (ViewConfiguration.getPressedStateDuration() >> 16) + 2).intern());
                SecretKey pbeKey = secretKeyFactory.generateSecret(pbeKeySpec);
                // Only the first block-size bytes of iv are used, so a longer iv string is
                // tolerated but a shorter one throws.
                cipher.init(Cipher.DECRYPT_MODE, pbeKey, new IvParameterSpec(iv, 0, cipher.getBlockSize()));
                cipherInputStream = new CipherInputStream(new ByteArrayInputStream(cipherText), cipher);

                int[] intArray = {-1372267323, -1840719749, 268575146, 1252932028};
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                decodeString(intArray, 4 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern();
                byte[] buffer = new byte[8192];
                // Reads in 8 KB chunks until read returns -1; each chunk is turned into text and
                // appended at once.
                int read = cipherInputStream.read(buffer);
                while (read >= 0) {
                    builder.append(new String(buffer, 0, read, decodeString(intArray, 5 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern()));
                    read = cipherInputStream.read(buffer);
                }
            } catch (Throwable error) {
                // If reporting itself fails, the stream is still closed and control falls to the
                // outer report with the new failure.
                try {
                    ErrorReporter.report(decodeString(new int[]{-1624635562, 1613274240, 1636917351, 995559811, 1707537252, -95811498, 880373940, -1330993639}, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 14).intern(), decodeString(new int[]{419680044, 1444498819, 2116074572, -1635279806, -918841081, 1969265791, 1735695852, 680052704, 249749887, -60053393, -297158697, -1003930819}, 23 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), error, false);
                } catch (Throwable logFailure) {
                    if (cipherInputStream != null) {
                        try {
                            cipherInputStream.close();
                        } catch (Throwable unused) {
                        }
                    }
                    failure = logFailure;
                    break decrypt;
                }
                // Stream close errors are ignored; the partial text is returned either way.
                if (cipherInputStream != null) {
                    try {
                        cipherInputStream.close();
                    } catch (Throwable unused) {
                        return builder.toString();
                    }
                    flowOffset = (flowCounter + 57) % 128;
                } else {
                    flowCounter = (flowOffset + 17) % 128;
                }
                return builder.toString();
            }
            try {
                cipherInputStream.close();
            } catch (Throwable unused) {
            }
            return builder.toString();
        }
        // Reached when the Base64 or range step failed, or when the first report threw; this
        // second report uses a different message.
        String tag = decodeString(new int[]{-1624635562, 1613274240, 1636917351, 995559811, 1707537252, -95811498, 880373940, -1330993639}, 14 - View.resolveSizeAndState(0, 0, 0)).intern();
        long uptimeMillis = SystemClock.uptimeMillis();
        ErrorReporter.report(tag, decodeString(new int[]{419680044, 1444498819, -1073448770, 2105921808, -1925736678, 144225991, -1212693955, -2028681755, 911700901, -1063547548, 226497002, -1241893867, -1550278325, -930627265}, 28 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), failure, false);
        return builder.toString();
    }

    /**
     * Two hex digits per byte, e.g. "1f" gives (1 << 4) + 15 = 31 and "ff" gives 255, stored as
     * byte -1.
     */
    private static byte[] hexStringToByteArray(String str) {
        flowCounter = (flowOffset + 49) % 128;
        int length = str.length();
        byte[] bytes = new byte[length / 2];
        int i = 0;
        while (i < length) {
            flowCounter = (flowOffset + 109) % 128;
            // Character.digit returns -1 for a non-hex character, which yields a wrong byte
            // without any error.
            bytes[i / 2] = (byte) ((Character.digit(str.charAt(i), 16) << 4) + Character.digit(str.charAt(i + 1), 16));
            i += 2;
        }
        return bytes;
    }

    /**
     * Duplicates are dropped and the result order is unspecified. first must be non-null; a null
     * second just yields the distinct elements of first.
     */
    public static List unionLists(List first, List second) {
        // Copying into a HashSet is what drops duplicates, both within first and across the two
        // lists.
        HashSet hashSet = new HashSet(first);
        if (second != null) {
            flowCounter = (flowOffset + 61) % 128;
            if (flowCounter % 2 == 0) {
                hashSet.addAll(second);
                throw null;
            }
            hashSet.addAll(second);
        }
        ArrayList result = new ArrayList(hashSet);
        flowOffset = (flowCounter + 89) % 128;
        if (flowOffset % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Each pair of ints is one 64-bit block split into left and right halves and gives four chars.
     * encoded.length must be even or encoded[index + 1] overflows, and length must not exceed
     * twice that count; e.g. 10 ints give 20 chars.
     */
    private static String decodeString(int[] encoded, int length) {
        String str;
        synchronized (CryptoUtils.lock) {
            char[] block = new char[4];
            char[] output = new char[(encoded.length << 1)];
            // A clone per call, so the in-place reversals never touch keyTable itself.
            int[] keys = keyTable.clone();
            CryptoUtils.index = 0;
            while (CryptoUtils.index < encoded.length) {
                block[0] = (char) (encoded[CryptoUtils.index] >> 16);
                block[1] = (char) encoded[CryptoUtils.index];
                block[2] = (char) (encoded[CryptoUtils.index + 1] >> 16);
                block[3] = (char) encoded[CryptoUtils.index + 1];
                CryptoUtils.left = (block[0] << 16) + block[1];
                CryptoUtils.right = (block[2] << 16) + block[3];
                // Reversing before the rounds and again after each block puts keys back in order
                // for the next block.
                CryptoUtils.reverseArray(keys);
                for (int round = 0; round < 16; round++) {
                    CryptoUtils.left ^= keys[round];
                    CryptoUtils.right = CryptoUtils.tableMix(CryptoUtils.left) ^ CryptoUtils.right;
                    int aState = CryptoUtils.left;
                    CryptoUtils.left = CryptoUtils.right;
                    CryptoUtils.right = aState;
                }
                int finalA = CryptoUtils.left;
                CryptoUtils.left = CryptoUtils.right;
                CryptoUtils.right = finalA;
                CryptoUtils.right ^= keys[16];
                CryptoUtils.left ^= keys[17];
                block[0] = (char) (CryptoUtils.left >>> 16);
                block[1] = (char) CryptoUtils.left;
                block[2] = (char) (CryptoUtils.right >>> 16);
                block[3] = (char) CryptoUtils.right;
                // keys[16] and keys[17] whiten the halves after the final swap, so every table
                // entry takes part in each block.
                CryptoUtils.reverseArray(keys);
                output[CryptoUtils.index << 1] = block[0];
                output[(CryptoUtils.index << 1) + 1] = block[1];
                output[(CryptoUtils.index << 1) + 2] = block[2];
                output[(CryptoUtils.index << 1) + 3] = block[3];
                CryptoUtils.index += 2;
            }
            // Text past length is dropped, which trims the padding of the last block.
            str = new String(output, 0, length);
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    /**
     * Round keys for decodeString: the first 16 are used one per round, the last two only after
     * the rounds.
     */
    private static final int[] keyTable = new int[]{-1965707375, -1619638173, 516395215, -399285066, 599554853, 151292461, 1592183263, 1347988957, 456671849, -221753944, -1027990926, 1041447236, 1219090417, 149096912, 2016101076, -1599901008, 236305011, 1400084782};
}
