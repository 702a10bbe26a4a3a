/*
 * Builds an event holding a whole JSON array on the reporter's handler thread, where postEvents
 * places it. The owner's buildPayload makes the base object with no data, this task adds the array
 * under a decoded key, and ArrayListenerNotifyTask then hands the result to the listener. The
 * static seq and lastIndex counters are shared by every instance and are not guarded by a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ArrayEventPostTask extends Task {

    /**
     * Builds the base payload; each call of its postEvents creates one of these tasks.
     */
    private AsyncEventReporter owner;
    /**
     * Package-visible so ArrayListenerNotifyTask can reach the callback.
     */
    final AsyncEventReporter.EventListener listener;

    /**
     * Passed on as the isSecured argument of buildPayload.
     */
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

    /**
     * Key schedule for decodeIntArrayString, which reads entries 0 to 17 of its per-call clone.
     */
    private static int[] table = {};
    /**
     * Together with lastIndex, a counter kept modulo 128; each update is derived from the other
     * one.
     */
    private static int seq = 0x01;
    private static int lastIndex;

    @Override
    public final void execute() throws Exception {
        // isSecKeys is false, so buildPayload adds no touch metrics. This call is outside the try,
        // so a JSONException from it leaves execute and the listener is not called.
        JSONObject container = owner.buildPayload(null, flag, false,
                false);
        // A failed put is only logged, so the listener still gets the container, just without the
        // array.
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
        // Delivery is wrapped in its own task and run through TaskRunner.runSafely.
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
        // Empty input returns before the lock is taken.
        if (source.length == 0) return "";
        int i;
        String decodedString;

        // The lock serialises use of the shared static registers CryptoUtils.index, left and
        // right.
        synchronized (CryptoUtils.lock) {
            char[] decoded = new char[4];
            // Two chars are written per input int. The len passed in then trims the output, so len
            // must not exceed twice source.length.
            char[] result = new char[source.length << 1];
            int[] key = table.clone();

            CryptoUtils.index = 0;
            // Each step consumes two ints, so an odd-length source makes index + 1 run past the
            // end.
            while (CryptoUtils.index < source.length) {
                // Each int is split into its high and low 16-bit halves, which are joined again
                // below into the 32-bit left and right words.
                decoded[0] = (char) (source[CryptoUtils.index] >> 16);
                decoded[1] = (char) source[CryptoUtils.index];
                decoded[2] = (char) (source[CryptoUtils.index + 1] >> 16);
                decoded[3] = (char) source[CryptoUtils.index + 1];

                int y;

                CryptoUtils.left = (decoded[0] << 16) + decoded[1];
                CryptoUtils.right = (decoded[2] << 16) + decoded[3];

                // Reversing before the rounds and again afterwards makes the rounds use the
                // subkeys in reverse order, and it restores the clone's order for the next block.
                CryptoUtils.reverseArray(key);
                i = 0;
                // Each round XORs left with a subkey, mixes it through tableMix into right, then
                // swaps the two words.
                while (i < 16) {
                    CryptoUtils.left ^= key[i];
                    CryptoUtils.right = CryptoUtils.tableMix(CryptoUtils.left) ^ CryptoUtils.right;
                    y = CryptoUtils.left;
                    CryptoUtils.left = CryptoUtils.right;
                    CryptoUtils.right = y;
                    i++;
                }
                // Undoes the last round's swap, then applies the final key words 16 and 17.
                y = CryptoUtils.left;
                CryptoUtils.left = CryptoUtils.right;
                CryptoUtils.right = y;

                CryptoUtils.right = y ^ key[16];
                CryptoUtils.left ^= key[17];

                decoded[0] = (char) (CryptoUtils.left >>> 16);
                decoded[1] = (char) CryptoUtils.left;
                decoded[2] = (char) (CryptoUtils.right >>> 16);
                decoded[3] = (char) CryptoUtils.right;

                CryptoUtils.reverseArray(key);

                // A block starting at index i fills result[2i] to result[2i+3]; for example, index
                // 2 writes positions 4 to 7.
                result[CryptoUtils.index << 1] = decoded[0];
                result[(CryptoUtils.index << 1) + 1] = decoded[1];
                result[(CryptoUtils.index << 1) + 2] = decoded[2];
                result[(CryptoUtils.index << 1) + 3] = decoded[3];

                CryptoUtils.index += 2;
            }
            decodedString = new String(result, 0x00, len);
        }
        return decodedString;
    }

}
