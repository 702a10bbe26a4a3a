/*
 * A bridge with an empty handler map and a resolveClass that returns null, created by ProbeInfo
 * for the probe SDK. Each method advances the static counters stateCounter and decodeCounter
 * modulo 128, and isEnabled answers from their parity, so its result depends on which methods ran
 * before. getSdkVersion returns a constant decoded with the block decoder below.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

public final class ProbeBridge extends BridgeBase {
    private static int stateCounter;
    private static int decodeCounter = 1;
    private static int[] keyTable = {};

    public ProbeBridge(String bundleId) {
        super(bundleId);
    }

    @Override
    public final String getSdkVersion() {
        // With stateCounter at 0, step is 85 and decodeCounter becomes 85.
        int step = stateCounter + 85;
        decodeCounter = step % 128;
        int parity = step % 2;
        // For any tap timeout under 65536 ms the shift gives 0, so the decoded length is 7.
        String version = decode(new int[]{}, 7 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
        int next = decodeCounter + 119;
        stateCounter = next % 128;
        int nextParity = next % 2;
        return version;
    }

    @Override
    final Class resolveClass(String name) {
        // Only stateCounter changes here; the second assignment overwrites the first, leaving
        // (decodeCounter + 61) % 128.
        int counter = decodeCounter;
        int step = counter + 57;
        stateCounter = step % 128;
        int parity = step % 2;
        int next = counter + 61;
        stateCounter = next % 128;
        int nextParity = next % 2;
        return null;
    }

    @Override
    final Map<String, BridgeBase.BridgeFunction> createHandlers() {
        // The map is empty, so the bridge exposes no script functions.
        HashMap<String, BridgeBase.BridgeFunction> map = new HashMap<>();
        int step = decodeCounter + 65;
        stateCounter = step % 128;
        int parity = step % 2;
        return map;
    }

    @Override
    public final boolean isEnabled() {
        // Returns true when decodeCounter + 27 is even: with the initial decodeCounter of 1, step
        // is 28 and the result is true; after getSdkVersion sets it to 85, step is 112, also true.
        int step = decodeCounter + 27;
        stateCounter = step % 128;
        return step % 2 == 0;
    }

    /**
     * Decodes pairs of ints with a 16-round Feistel network and returns the first {@code length} chars.
     */
    private static String decode(int[] blocks, int length) {
        // An empty block array returns an empty string without taking the lock.
        if (blocks.length == 0) return "";
        String result;
        // BlockCipherState holds the index and halves as statics, so concurrent decodes must not
        // interleave.
        synchronized (BlockCipherState.lock) {
            char[] buffer = new char[4];
            char[] output = new char[blocks.length << 1];
            // The clone lets permuteKeys reorder keys per block without changing keyTable.
            int[] keys = keyTable.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < blocks.length) {
                buffer[0] = (char) (blocks[BlockCipherState.index] >> 16);
                buffer[1] = (char) blocks[BlockCipherState.index];
                buffer[2] = (char) (blocks[BlockCipherState.index + 1] >> 16);
                buffer[3] = (char) blocks[BlockCipherState.index + 1];
                BlockCipherState.left = (buffer[0] << 16) + buffer[1];
                BlockCipherState.right = (buffer[2] << 16) + buffer[3];
                // Keys are permuted before the rounds and again after them, so each block starts
                // from the same order.
                BlockCipherState.permuteKeys(keys);
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                // swap holds the swapped-in right half, so this equals XORing the new right half
                // with keys[16].
                BlockCipherState.right = swap ^ keys[16];
                BlockCipherState.left ^= keys[17];
                buffer[0] = (char) (BlockCipherState.left >>> 16);
                buffer[1] = (char) BlockCipherState.left;
                buffer[2] = (char) (BlockCipherState.right >>> 16);
                buffer[3] = (char) BlockCipherState.right;
                BlockCipherState.permuteKeys(keys);
                output[BlockCipherState.index << 1] = buffer[0];
                output[(BlockCipherState.index << 1) + 1] = buffer[1];
                output[(BlockCipherState.index << 1) + 2] = buffer[2];
                output[(BlockCipherState.index << 1) + 3] = buffer[3];
                // Each block consumes two ints and writes four chars, so blocks must have an even
                // length.
                BlockCipherState.index += 2;
            }
            // length must be at most blocks.length * 2; extra decoded chars are dropped.
            result = new String(output, 0, length);
        }
        return result;
    }
}
