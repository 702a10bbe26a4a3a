package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ArrayEventPostTask extends Task {

    private AsyncEventReporter owner;
    final AsyncEventReporter.EventListener listener;

    private boolean flag;
    private JSONArray array;

    ArrayEventPostTask(AsyncEventReporter owner,
                       boolean flag,
                       JSONArray array,
                       AsyncEventReporter.EventListener listener) {
        this.owner = owner;
        this.flag = flag;
        this.array = array;
        this.listener = listener;
    }

    private static int[] table = {};
    private static int seq = 0x01;
    private static int lastIndex;

    @Override
    public final void execute() throws Exception {
        JSONObject container = owner.buildPayload(null, flag, false,
                false);
        try {
            container.put(decodeIntArrayString(
                                    new int[]{},
                                    (ViewConfiguration.getEdgeSlop() >> 16)
                                            + 6)
                            .intern(),
                    array
            );
            int next = lastIndex + 31;
            seq = next % 128;
        } catch (JSONException e) {
            AdQualityLog.logError(decodeIntArrayString(
                                    new int[]{},
                                    View.resolveSize(0, 0) + 23
                            )
                            .intern(),
                    decodeIntArrayString(
                            new int[]{},
                            Color.rgb(0, 0, 0)
                                    + 16777240)
                            .intern(),
                    e);
        }
        TaskRunner.runSafely(new ArrayListenerNotifyTask(this, container));

        int next = seq + 35;
        lastIndex = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        throw null;
    }

    /**
     * <p>Decodes the given source int array with a 16-round Feistel cipher keyed by {@link #table}.</p>
     *
     * @param source The source coded int array.
     * @param len    The length of resulting Unicode string.
     * @return Decoded string.
     */
    private static String decodeIntArrayString(int[] source, int len) {
        if (source.length == 0) return "";
        int i;
        String decodedString;

        synchronized (CryptoUtils.lock) {
            char[] decoded = new char[4];
            char[] result = new char[source.length << 1];
            int[] key = table.clone();

            CryptoUtils.stateC = 0;
            while (CryptoUtils.stateC < source.length) {
                decoded[0] = (char) (source[CryptoUtils.stateC] >> 16);
                decoded[1] = (char) source[CryptoUtils.stateC];
                decoded[2] = (char) (source[CryptoUtils.stateC + 1] >> 16);
                decoded[3] = (char) source[CryptoUtils.stateC + 1];

                int y;

                CryptoUtils.stateA = (decoded[0] << 16) + decoded[1];
                CryptoUtils.stateB = (decoded[2] << 16) + decoded[3];

                CryptoUtils.reverseArray(key);
                i = 0;
                while (i < 16) {
                    CryptoUtils.stateA ^= key[i];
                    CryptoUtils.stateB = CryptoUtils.tableMix(CryptoUtils.stateA) ^ CryptoUtils.stateB;
                    y = CryptoUtils.stateA;
                    CryptoUtils.stateA = CryptoUtils.stateB;
                    CryptoUtils.stateB = y;
                    i++;
                }
                y = CryptoUtils.stateA;
                CryptoUtils.stateA = CryptoUtils.stateB;
                CryptoUtils.stateB = y;

                CryptoUtils.stateB = y ^ key[16];
                CryptoUtils.stateA ^= key[17];

                decoded[0] = (char) (CryptoUtils.stateA >>> 16);
                decoded[1] = (char) CryptoUtils.stateA;
                decoded[2] = (char) (CryptoUtils.stateB >>> 16);
                decoded[3] = (char) CryptoUtils.stateB;

                CryptoUtils.reverseArray(key);

                result[CryptoUtils.stateC << 1] = decoded[0];
                result[(CryptoUtils.stateC << 1) + 1] = decoded[1];
                result[(CryptoUtils.stateC << 1) + 2] = decoded[2];
                result[(CryptoUtils.stateC << 1) + 3] = decoded[3];

                CryptoUtils.stateC += 2;
            }
            decodedString = new String(result, 0x00, len);
        }
        return decodedString;
    }

}
