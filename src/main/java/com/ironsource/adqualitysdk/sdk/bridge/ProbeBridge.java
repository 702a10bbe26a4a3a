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
        int i = stateCounter + 85;
        decodeCounter = i % 128;
        int parity = i % 2;
        String key = decode(new int[]{}, 7 - (ViewConfiguration.getTapTimeout() >> 16)).intern();
        int i2 = decodeCounter + 119;
        stateCounter = i2 % 128;
        int parity2 = i2 % 2;
        return key;
    }

    @Override
    final Class resolveClass(String str) {
        int counter = decodeCounter;
        int i = counter + 57;
        stateCounter = i % 128;
        int parity = i % 2;
        int i2 = counter + 61;
        stateCounter = i2 % 128;
        int parity2 = i2 % 2;
        return null;
    }

    @Override
    final Map<String, BridgeBase.BridgeFunction> createHandlers() {
        HashMap<String, BridgeBase.BridgeFunction> map = new HashMap<>();
        int i = decodeCounter + 65;
        stateCounter = i % 128;
        int parity = i % 2;
        return map;
    }

    @Override
    public final boolean isEnabled() {
        int i = decodeCounter + 27;
        stateCounter = i % 128;
        return i % 2 == 0;
    }

    /**
     * Decodes pairs of ints with a 16-round Feistel network and returns the first {@code length} chars.
     */
    private static String decode(int[] iArr, int length) {
        if (iArr.length == 0) return "";
        String str;
        synchronized (BlockCipherState.lock) {
            char[] cArr = new char[4];
            char[] cArr2 = new char[iArr.length << 1];
            int[] iArr2 = keyTable.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < iArr.length) {
                cArr[0] = (char) (iArr[BlockCipherState.index] >> 16);
                cArr[1] = (char) iArr[BlockCipherState.index];
                cArr[2] = (char) (iArr[BlockCipherState.index + 1] >> 16);
                cArr[3] = (char) iArr[BlockCipherState.index + 1];
                BlockCipherState.left = (cArr[0] << 16) + cArr[1];
                BlockCipherState.right = (cArr[2] << 16) + cArr[3];
                BlockCipherState.permuteKeys(iArr2);
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.right = BlockCipherState.roundFunction(BlockCipherState.left ^= iArr2[round]) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right = swap ^ iArr2[16];
                BlockCipherState.left ^= iArr2[17];
                cArr[0] = (char) (BlockCipherState.left >>> 16);
                cArr[1] = (char) BlockCipherState.left;
                cArr[2] = (char) (BlockCipherState.right >>> 16);
                cArr[3] = (char) BlockCipherState.right;
                BlockCipherState.permuteKeys(iArr2);
                cArr2[BlockCipherState.index << 1] = cArr[0];
                cArr2[(BlockCipherState.index << 1) + 1] = cArr[1];
                cArr2[(BlockCipherState.index << 1) + 2] = cArr[2];
                cArr2[(BlockCipherState.index << 1) + 3] = cArr[3];
                BlockCipherState.index += 2;
            }
            str = new String(cArr2, 0, length);
        }
        return str;
    }
}
