/*
 * Runs as a Drainable step of init: drain asks ConfigManager to check the app key against an entry
 * whose name comes from decodeBlocks, and stops all SDK work through AdQualityController.stopWork
 * when the check fails. decodeBlocks turns int pairs back into chars with a 16-round Feistel
 * structure keyed by a copy of blockKeys, holding the lock of the shared static BlockCipherState.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

final class AppKeyCheck implements Drainable {
    /**
     * Counters rewritten on each drain as sums modulo 128, so they stay in 0..127.
     */
    private static int flowCounter = 1;
    private static int flowIndex;
    private static int[] blockKeys = {};
    /**
     * Gives drain the controller to stop.
     */
    private ControllerInitTask initTask;
    private String appKey;

    AppKeyCheck(ControllerInitTask initTask, String appKey) {
        super();
        this.initTask = initTask;
        this.appKey = appKey;
    }

    @Override
    public final void drain() {
        flowIndex = (flowCounter + 1) % 128;
        // A failed check stops work for good; a passing one leaves the controller as it is.
        if (!ConfigManager.getInstance().check(decodeBlocks(new int[0], 5 - TextUtils.lastIndexOf("", '0')).intern(), this.appKey)) {
            flowIndex = (flowCounter + 75) % 128;
            AdQualityController.stopWork(this.initTask.controller);
        }
    }

    // Decodes an encoded string constant with a 16-round block cipher over pairs of ints.
    private static String decodeBlocks(int[] blocks, int length) {
        // Without round keys no cipher work is done and an empty string is returned.
        if (blockKeys.length == 0) return "";
        String result;
        synchronized (BlockCipherState.lock) {
            char[] parts = new char[4];
            char[] decoded = new char[blocks.length << 1];
            // Working copy handed to permuteKeys, so whatever it does to the array leaves
            // blockKeys as it was.
            int[] keys = blockKeys.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < blocks.length) {
                // Each int is split into its high and low 16-bit halves, and two ints form one
                // block of left and right 32-bit words.
                parts[0] = (char) (blocks[BlockCipherState.index] >> 16);
                parts[1] = (char) blocks[BlockCipherState.index];
                parts[2] = (char) (blocks[BlockCipherState.index + 1] >> 16);
                parts[3] = (char) blocks[BlockCipherState.index + 1];
                BlockCipherState.left = (parts[0] << 16) + parts[1];
                BlockCipherState.right = (parts[2] << 16) + parts[3];
                BlockCipherState.permuteKeys(keys);
                // Each round XORs the left word with its round key, mixes it through roundFunction
                // into the right word, then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                // The swap after the last round is undone and the words are XORed with keys 16 and
                // 17, so the key array needs at least 18 entries.
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right = swap ^ keys[16];
                BlockCipherState.left ^= keys[17];
                int leftCopy = BlockCipherState.left;
                int rightCopy = BlockCipherState.right;
                parts[0] = (char) (BlockCipherState.left >>> 16);
                parts[1] = (char) BlockCipherState.left;
                parts[2] = (char) (BlockCipherState.right >>> 16);
                parts[3] = (char) BlockCipherState.right;
                BlockCipherState.permuteKeys(keys);
                // Each block of two ints yields four chars, so decoded holds two chars per int;
                // for example ints 2 and 3 fill chars 4 to 7.
                decoded[BlockCipherState.index << 1] = parts[0];
                decoded[(BlockCipherState.index << 1) + 1] = parts[1];
                decoded[(BlockCipherState.index << 1) + 2] = parts[2];
                decoded[(BlockCipherState.index << 1) + 3] = parts[3];
                BlockCipherState.index += 2;
            }
            // length must not exceed twice the number of ints, or the String constructor throws.
            result = new String(decoded, 0, length);
        }
        return result;
    }
}
