/*
 * Holds the identity fields that head each payload: an app key, a key, an enabled flag, a hint and
 * a hidden flag, each behind plain accessors. Only the key's getter and setter are synchronized on
 * the instance; the other fields are read and written with no lock. The key starts as a constant
 * decoded in the constructor, and hidden starts false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// The app key and the fields beside it that head each uploaded payload (DeviceInfoBuilder).
public final class PayloadIdentity {
    private static int[] keySchedule = {};
    private String appKey = "";
    private String key;
    private boolean enabled;
    private String hint;
    private boolean hidden;

    public PayloadIdentity() {
        this.appKey = "";
        // intern() makes equal key strings share one String instance.
        this.key = decode(new int[]{}, 7).intern();
        this.enabled = true;
        this.hint = "";
        this.hidden = false;
    }

    public final String getAppKey() {
        return appKey;
    }

    public final void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public synchronized final String getKey() {
        return key;
    }

    public synchronized final void setKey(String key) {
        this.key = key;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public final String getHint() {
        return hint;
    }

    public final void setHint(String hint) {
        this.hint = hint;
    }

    public final boolean isHidden() {
        return this.hidden;
    }

    public final void hide() {
        // (18 - 18) == 0 is always true, so hide() sets hidden to true; no method in the class
        // sets it back to false.
        this.hidden = (18 - 18) == 0;
    }

    /**
     * Decrypts the ints two at a time as 64-bit blocks: each pair gives a left and right 32-bit
     * half, which go through 16 rounds of XOR with a key entry, tableMix and a swap, then a final
     * swap and XOR with entries 16 and 17. An empty key schedule returns an empty string at once.
     */
    private static String decode(int[] array, int l) {
        if (keySchedule.length == 0) return "";
        // The loop index and halves are static fields of CryptoUtils, so the lock keeps concurrent
        // decodes from mixing their state.
        synchronized (CryptoUtils.lock) {
            char[] buffer = new char[4];
            // Each pair of ints yields four chars, so 4 ints give 8 chars; the array length must
            // be even or the read of index + 1 overruns.
            char[] result = new char[array.length * 2];
            // Working on a clone keeps the two reverseArray calls per block from altering the
            // shared schedule.
            int[] key = ((int[]) keySchedule.clone());
            for (CryptoUtils.index = 0; CryptoUtils.index < array.length; CryptoUtils.index += 2) {
                buffer[0] = (char) (array[CryptoUtils.index] >> 16);
                buffer[1] = (char) array[CryptoUtils.index];
                buffer[2] = (char) (array[(CryptoUtils.index + 1)] >> 16);
                buffer[3] = (char) array[(CryptoUtils.index + 1)];
                CryptoUtils.left = ((buffer[0] << 16) + buffer[1]);
                CryptoUtils.right = ((buffer[2] << 16) + buffer[3]);
                CryptoUtils.reverseArray(key);
                for (int i = 0; i < 16; i++) {
                    CryptoUtils.left ^= key[i];
                    CryptoUtils.right = CryptoUtils.tableMix(CryptoUtils.left) ^ CryptoUtils.right;
                    int swap = CryptoUtils.left;
                    CryptoUtils.left = CryptoUtils.right;
                    CryptoUtils.right = swap;
                }
                int swap = CryptoUtils.left;
                CryptoUtils.left = CryptoUtils.right;
                CryptoUtils.right = swap;
                CryptoUtils.right ^= key[16];
                CryptoUtils.left ^= key[17];
                buffer[0] = (char) (CryptoUtils.left >>> 16);
                buffer[1] = (char) CryptoUtils.left;
                buffer[2] = (char) (CryptoUtils.right >>> 16);
                buffer[3] = (char) CryptoUtils.right;
                // Reversing again restores the key order for the next block.
                CryptoUtils.reverseArray(key);
                result[(CryptoUtils.index * 2)] = buffer[0];
                result[(CryptoUtils.index * 2 + 1)] = buffer[1];
                result[(CryptoUtils.index * 2 + 2)] = buffer[2];
                result[(CryptoUtils.index * 2 + 3)] = buffer[3];
            }
            // l must not exceed array.length * 2; with 4 ints and l = 7 the first 7 of 8 chars are
            // kept.
            return new String(result, 0, l);
        }
    }
}
