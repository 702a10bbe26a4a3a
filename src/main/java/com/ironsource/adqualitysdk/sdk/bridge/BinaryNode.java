/*
 * Base for expression nodes with two operands. It holds left and right, leaves evaluation and the
 * operator() text to subclasses, and supplies structural equals, hashCode and a toString that
 * prints left, a decoded separator, the operator, another separator and right. Equality requires
 * the exact same runtime class, so nodes of two different subclasses with equal operands are never
 * equal. The private decoder turns each pair of ints into four chars through a 16-round Feistel
 * network keyed by precomputedKeys.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;

public abstract class BinaryNode extends Expression {
    private static int[] precomputedKeys = {};
    private Expression left;
    private Expression right;

    /**
     * Supplies the text that toString places between the two operands.
     */
    public abstract String operator();

    public BinaryNode(Expression left, Expression right, Reference reference) {
        super(reference);
        this.left = left;
        this.right = right;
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
            BinaryNode other = (BinaryNode) obj;
            if (this.left != null) {
                if (!this.left.equals(other.left)) {
                    return false;
                }
            } else if (other.left != null) {
                return false;
            }
            if (this.right != null) {
                return this.right.equals(other.right);
            } else if (other.right == null) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        int rightHash = 0;
        // The hash is the left hash times 31 plus the right hash, with null counting as 0.
        int leftHash = this.left != null ? this.left.hashCode() : 0;
        int result = leftHash * 31;
        if (this.right != null) {
            rightHash = this.right.hashCode();
        }
        return result + rightHash;
    }

    // Block decoder: 16 Feistel rounds over each pair of ints using the key schedule.
    private static String decodeString(int[] data, int length) {
        // An empty key table ends decoding before the lock is taken.
        if (precomputedKeys.length == 0) return "";
        synchronized (CryptoUtils.lock) {
            char[] block = new char[4];
            char[] result = new char[data.length << 1];
            // The schedule is cloned so that the reverseArray calls, made once before and once
            // after each block, act on this copy and leave precomputedKeys unchanged.
            int[] keys = precomputedKeys.clone();
            CryptoUtils.index = 0;
            while (CryptoUtils.index < data.length) {
                block[0] = (char) (data[CryptoUtils.index] >> 16);
                block[1] = (char) data[CryptoUtils.index];
                block[2] = (char) (data[CryptoUtils.index + 1] >> 16);
                block[3] = (char) data[CryptoUtils.index + 1];
                // Each int is split into high and low 16-bit chars and rejoined, giving the two
                // 32-bit halves of the block.
                CryptoUtils.left = (block[0] << 16) + block[1];
                CryptoUtils.right = (block[2] << 16) + block[3];
                CryptoUtils.reverseArray(keys);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs the round key into left, passes it through tableMix, XORs
                    // that into right, then swaps the halves.
                    CryptoUtils.right = CryptoUtils.tableMix(CryptoUtils.left ^= keys[round]) ^ CryptoUtils.right;
                    int swap = CryptoUtils.left;
                    CryptoUtils.left = CryptoUtils.right;
                    CryptoUtils.right = swap;
                }
                // This swap undoes the last round's swap, and keys 16 and 17 are then XORed into
                // the halves, so the schedule needs at least 18 entries.
                int swap = CryptoUtils.left;
                CryptoUtils.left = CryptoUtils.right;
                CryptoUtils.right = swap;
                CryptoUtils.right = swap ^ keys[16];
                CryptoUtils.left ^= keys[17];
                block[0] = (char) (CryptoUtils.left >>> 16);
                block[1] = (char) CryptoUtils.left;
                block[2] = (char) (CryptoUtils.right >>> 16);
                block[3] = (char) CryptoUtils.right;
                CryptoUtils.reverseArray(keys);
                result[CryptoUtils.index << 1] = block[0];
                result[(CryptoUtils.index << 1) + 1] = block[1];
                result[(CryptoUtils.index << 1) + 2] = block[2];
                result[(CryptoUtils.index << 1) + 3] = block[3];
                // Each block consumes two ints, so data needs an even length. The output index is
                // the input index times 2; for example, ints 2 and 3 fill chars 4 to 7.
                CryptoUtils.index += 2;
            }
            // The length argument trims the output, which always holds twice as many chars as data
            // has ints.
            return new String(result, 0, length);
        }
    }
}
