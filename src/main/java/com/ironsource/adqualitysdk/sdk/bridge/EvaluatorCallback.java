package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;

import java.util.List;

final class EvaluatorCallback implements ScriptParser.Callback {

    private static int stateIndex = 0;
    private static int stateCounter = 1;
    private static int[] pureTask = new int[]{};
    private ScriptParser evaluator;

    EvaluatorCallback(ScriptParser evaluator) {
        this.evaluator = evaluator;
    }

    @Override
    public final Object call(List list) {
        int step = stateCounter + 33;
        stateIndex = step % 128;
        if ((step % 2 != 0 ? 60 : 47) == 47) {
            return evaluateChecked((List<Token>) list);
        }
        evaluateChecked((List<Token>) list);
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    private Expression evaluateChecked(List<Token> list) {
        int step = stateIndex + 53;
        stateCounter = step % 128;
        int parity = step % 2;
        Expression evaluate = this.evaluator.evaluate(list);
        if (!(evaluate instanceof Identifier)) {
            int step2 = stateIndex + 91;
            stateCounter = step2 % 128;
            int parity2 = step2 % 2;
            int fallback = 1;
            if ((parity2 == 0 ? 0 : 1) == 0) {
                boolean isLiteral = evaluate instanceof ValueNode;
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            if ((evaluate instanceof ValueNode ? 0 : fallback) != 0) {
                this.evaluator.reportError(new StringBuilder()
                        .append(decode(new int[]{}, 31 - KeyEvent.normalizeMetaState(0)).intern()).append(evaluate)
                        .toString());
                int step3 = stateIndex + 99;
                stateCounter = step3 % 128;
                if ((step3 % 2 == 0 ? 70 : 14) == 14) {
                    return null;
                }
                try {
                    ((EvaluatorCallback) null).baseHashCode();
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        return evaluate;
    }

    // Decodes an obfuscated string literal with a 16-round Feistel network.
    private static String decode(int[] data, int length) {
        if (data.length == 0) return "";
        String str;
        synchronized (CryptoUtils.lock) {
            char[] block = new char[4];
            char[] output = new char[data.length << 1];
            int[] keys = (int[]) pureTask.clone();
            CryptoUtils.index = 0;
            while (CryptoUtils.index < data.length) {
                block[0] = (char) (data[CryptoUtils.index] >> 16);
                block[1] = (char) data[CryptoUtils.index];
                block[2] = (char) (data[CryptoUtils.index + 1] >> 16);
                block[3] = (char) data[CryptoUtils.index + 1];
                CryptoUtils.left = (block[0] << 16) + block[1];
                CryptoUtils.right = (block[2] << 16) + block[3];
                CryptoUtils.reverseArray(keys);
                for (int round = 0; round < 16; round++) {
                    CryptoUtils.right = CryptoUtils.tableMix(CryptoUtils.left ^= keys[round]) ^ CryptoUtils.right;
                    int swap = CryptoUtils.left;
                    CryptoUtils.left = CryptoUtils.right;
                    CryptoUtils.right = swap;
                }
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
            str = new String(output, 0, length);
        }
        return str;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
