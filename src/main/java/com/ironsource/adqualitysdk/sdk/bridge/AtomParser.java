/*
 * Parser callback that turns a token list into one atomic expression. call hands the list to
 * parseChecked, which asks the owning ScriptParser for an expression and returns it when it is an
 * Identifier or a ValueNode. On the path the counters select, any other expression is reported
 * through reportError and null is returned. Two static counters are advanced on every call, and
 * their parity picks the branch taken. decode builds the error message's leading text.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;

import java.util.List;

final class AtomParser implements ScriptParser.Callback {

    /**
     * These counters are shared by all instances and are not synchronized; each is written as the
     * other plus a constant, modulo 128, so both stay within 0 to 127.
     */
    private static int stateIndex = 0;
    private static int stateCounter = 1;
    /**
     * This is the key schedule for decode, cloned on each call so the in-place reversals never
     * touch this array. For non-empty data it needs at least 18 entries, since indices 0 to 17 are
     * read.
     */
    private static int[] pureTask = new int[]{};
    private ScriptParser parser;

    AtomParser(ScriptParser parser) {
        this.parser = parser;
    }

    @Override
    public final Object call(List list) {
        // With stateCounter at its initial 1, step is 34 and stateIndex becomes 34; the even step
        // takes the branch that returns parseChecked's result.
        int step = stateCounter + 33;
        stateIndex = step % 128;
        if ((step % 2 != 0 ? 60 : 47) == 47) {
            return parseChecked((List<Token>) list);
        }
        parseChecked((List<Token>) list);
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    private Expression parseChecked(List<Token> list) {
        int step = stateIndex + 53;
        stateCounter = step % 128;
        int parity = step % 2;
        Expression expression = this.parser.parseExpression(list);
        // An Identifier is returned as it is; anything else is checked against ValueNode below.
        if (!(expression instanceof Identifier)) {
            int after = stateIndex + 91;
            stateCounter = after % 128;
            int afterParity = after % 2;
            int fallback = 1;
            if ((afterParity == 0 ? 0 : 1) == 0) {
                boolean isLiteral = expression instanceof ValueNode;
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            // fallback is 1, so this test is true exactly when the expression is not a ValueNode.
            if ((expression instanceof ValueNode ? 0 : fallback) != 0) {
                // The message is decode's text followed by the expression's string form;
                // normalizeMetaState(0) is 0, so the length asked for is 31.
                this.parser.reportError(new StringBuilder()
                        .append(decode(new int[]{}, 31 - KeyEvent.normalizeMetaState(0)).intern()).append(expression)
                        .toString());
                int last = stateIndex + 99;
                stateCounter = last % 128;
                if ((last % 2 == 0 ? 70 : 14) == 14) {
                    return null;
                }
                try {
                    ((AtomParser) null).baseHashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        return expression;
    }

    // Decodes an obfuscated string literal with a 16-round Feistel network.
    private static String decode(int[] data, int length) {
        // With no blocks to decode, it returns before taking the lock or touching the shared
        // fields.
        if (data.length == 0) return "";
        String str;
        // index, left and right are static fields of CryptoUtils, so the lock keeps concurrent
        // decodes from overwriting each other's progress.
        synchronized (CryptoUtils.lock) {
            char[] block = new char[4];
            // Each int holds two chars, so n ints give 2n chars; the ints are read in pairs, so
            // data needs an even length.
            char[] output = new char[data.length << 1];
            int[] keys = (int[]) pureTask.clone();
            CryptoUtils.index = 0;
            while (CryptoUtils.index < data.length) {
                block[0] = (char) (data[CryptoUtils.index] >> 16);
                block[1] = (char) data[CryptoUtils.index];
                block[2] = (char) (data[CryptoUtils.index + 1] >> 16);
                block[3] = (char) data[CryptoUtils.index + 1];
                // The four 16-bit chars are rejoined into two 32-bit halves; the char casts above
                // keep only the low 16 bits of each int.
                CryptoUtils.left = (block[0] << 16) + block[1];
                CryptoUtils.right = (block[2] << 16) + block[3];
                // Reversing the keys here, and again after the block, leaves them in their
                // starting order for the next pair.
                CryptoUtils.reverseArray(keys);
                for (int round = 0; round < 16; round++) {
                    CryptoUtils.right = CryptoUtils.tableMix(CryptoUtils.left ^= keys[round]) ^ CryptoUtils.right;
                    int swap = CryptoUtils.left;
                    CryptoUtils.left = CryptoUtils.right;
                    CryptoUtils.right = swap;
                }
                // After the rounds the halves are swapped back, then combined by XOR with the last
                // two keys: 16 into right, 17 into left.
                int swap = CryptoUtils.left;
                CryptoUtils.left = CryptoUtils.right;
                CryptoUtils.right = swap;
                CryptoUtils.right = swap ^ keys[16];
                CryptoUtils.left ^= keys[17];
                int finalA = CryptoUtils.left;
                int finalB = CryptoUtils.right;
                block[0] = (char) (CryptoUtils.left >>> 16);
                block[1] = (char) CryptoUtils.left;
                block[2] = (char) (CryptoUtils.right >>> 16);
                block[3] = (char) CryptoUtils.right;
                CryptoUtils.reverseArray(keys);
                output[CryptoUtils.index << 1] = block[0];
                output[(CryptoUtils.index << 1) + 1] = block[1];
                output[(CryptoUtils.index << 1) + 2] = block[2];
                output[(CryptoUtils.index << 1) + 3] = block[3];
                CryptoUtils.index += 2;
            }
            // Only the first length chars are kept; a length above 2n makes the String constructor
            // throw.
            str = new String(output, 0, length);
        }
        return str;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
