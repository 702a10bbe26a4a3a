package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;

public abstract class BinaryNode extends Expression {
    private static int[] precomputedKeys = {};
    private Expression left;
    private Expression right;

    public abstract String operator();

    public BinaryNode(Expression expression, Expression expression2, Reference reference) {
        super(reference);
        this.left = expression;
        this.right = expression2;
    }

    public final Expression getLeft() {
        return this.left;
    }

    public final Expression getRight() {
        return this.right;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.left);
        stringBuilder.append(decodeString(new int[]{-1151063036, 1197259568}, -TextUtils.lastIndexOf("", '0', 0)).intern());
        stringBuilder.append(operator());
        stringBuilder.append(decodeString(new int[]{-1151063036, 1197259568}, -ImageFormat.getBitsPerPixel(0)).intern());
        stringBuilder.append(this.right);
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            BinaryNode binaryNode = (BinaryNode) obj;
            Expression expression = this.left;
            if (expression != null) {
                if (!expression.equals(binaryNode.left)) {
                    return false;
                }
            } else if (binaryNode.left != null) {
                return false;
            }
            Expression expression2 = this.right;
            if (expression2 != null) {
                return expression2.equals(binaryNode.right);
            } else if (binaryNode.right == null) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        Expression expression = this.left;
        int hashCode = 0;
        int hashCode2 = expression != null ? expression.hashCode() : 0;
        int i2 = hashCode2 * 31;
        Expression expression2 = this.right;
        if (expression2 != null) {
            hashCode = expression2.hashCode();
        }
        return i2 + hashCode;
    }

    // Block decoder: 16 Feistel rounds over each pair of ints using the key schedule.
    private static String decodeString(int[] data, int length) {
        if (precomputedKeys.length == 0) return "";
        synchronized (CryptoUtils.lock) {
            char[] block = new char[4];
            char[] result = new char[data.length << 1];
            int[] keys = precomputedKeys.clone();
            CryptoUtils.stateC = 0;
            while (CryptoUtils.stateC < data.length) {
                block[0] = (char) (data[CryptoUtils.stateC] >> 16);
                block[1] = (char) data[CryptoUtils.stateC];
                block[2] = (char) (data[CryptoUtils.stateC + 1] >> 16);
                block[3] = (char) data[CryptoUtils.stateC + 1];
                CryptoUtils.stateA = (block[0] << 16) + block[1];
                CryptoUtils.stateB = (block[2] << 16) + block[3];
                CryptoUtils.reverseArray(keys);
                for (int round = 0; round < 16; round++) {
                    CryptoUtils.stateB = CryptoUtils.tableMix(CryptoUtils.stateA ^= keys[round]) ^ CryptoUtils.stateB;
                    int swap = CryptoUtils.stateA;
                    CryptoUtils.stateA = CryptoUtils.stateB;
                    CryptoUtils.stateB = swap;
                }
                int swap = CryptoUtils.stateA;
                CryptoUtils.stateA = CryptoUtils.stateB;
                CryptoUtils.stateB = swap;
                CryptoUtils.stateB = swap ^ keys[16];
                CryptoUtils.stateA ^= keys[17];
                block[0] = (char) (CryptoUtils.stateA >>> 16);
                block[1] = (char) CryptoUtils.stateA;
                block[2] = (char) (CryptoUtils.stateB >>> 16);
                block[3] = (char) CryptoUtils.stateB;
                CryptoUtils.reverseArray(keys);
                result[CryptoUtils.stateC << 1] = block[0];
                result[(CryptoUtils.stateC << 1) + 1] = block[1];
                result[(CryptoUtils.stateC << 1) + 2] = block[2];
                result[(CryptoUtils.stateC << 1) + 3] = block[3];
                CryptoUtils.stateC += 2;
            }
            return new String(result, 0, length);
        }
    }
}
