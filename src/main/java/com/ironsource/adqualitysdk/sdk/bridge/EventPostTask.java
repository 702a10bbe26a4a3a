/*
 * Turns one named event into a payload on the reporter's handler thread, where postEvent places
 * it. It counts name matches and assigns a sequence index on the owner, then fills a copy of the
 * data with the name, the index, the extra value and a resolved display name. The owner's
 * buildPayload completes the object with touch metrics, and ListenerNotifyTask delivers it. Both
 * owner counters are changed here, and resolveCounter and buildPayload read them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

final class EventPostTask extends Task {

    private AsyncEventReporter owner;
    /**
     * Package-visible so ListenerNotifyTask can reach the callback.
     */
    final AsyncEventReporter.EventListener listener;

    private String name;
    /**
     * The caller's data; fields are added to the result of JsonHelper.copyJson, not to this
     * object.
     */
    private JSONObject payload;
    /**
     * Optional; when it is null, no extra value is set and the display name comes from the decoded
     * default.
     */
    private JSONObject extras;
    /**
     * Passed on as the isSecured argument of buildPayload.
     */
    private boolean flag;

    EventPostTask(AsyncEventReporter owner,
                  String name,
                  JSONObject payload,
                  JSONObject extras,
                  boolean flag,
                  AsyncEventReporter.EventListener listener) {
        this.owner = owner;
        this.name = name;
        this.payload = payload;
        this.extras = extras;
        this.flag = flag;
        this.listener = listener;
    }

    /**
     * table, multiplier and the key char feed decodeString; seq and lastIndex are counters kept
     * modulo 128.
     */
    private static char[] table = {};
    private static long multiplier = -456378044061058699L;
    private static int seq = 0x01;
    private static int lastIndex;

    @Override
    public final void execute() throws Exception {
        // The 0x62 and 0x31 comparison is the same as a plain equals test; a null name throws
        // here.
        if ((name.equals(decodeString(
                                View.resolveSize(0, 0) + 13,
                                android.os.Process.myTid() >> 22,
                                (char) (25512 - (ViewConfiguration.getPressedStateDuration() >> 16))
                        )
                        .intern())
                ? (0x62) : (0x31)) != 0x31) {
            int next = seq + 59;
            lastIndex = next % 128;
            // Each reporter runs its tasks on one HandlerThread, so this increment and the one
            // below run one after another, not at the same time.
            owner.nameMatchCount++;
        }

        // The index is read before it is incremented, and eventIndex starts at 1, so the first
        // event gets 1 and the second gets 2.
        int index = owner.eventIndex;
        owner.eventIndex++;

        JSONObject dataCopy = JsonHelper.copyJson(payload);
        dataCopy.put(decodeString(
                                3 - ImageFormat.getBitsPerPixel(0),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 13,
                                (char) Gravity.getAbsoluteGravity(0, 0)
                        )
                        .intern(),
                name
        );
        int indexKeyLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 2;
        float maxVolume = AudioTrack.getMaxVolume();
        dataCopy.put(decodeString(
                                indexKeyLength,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 16,
                                (char) (37953 - (ViewConfiguration.getEdgeSlop() >> 16))
                        )
                        .intern(),
                index
        );

        // The first default display name; when extras is present, its EXTRA_NAME replaces it.
        String refExtras = decodeString(
                Color.red(0) + 9,
                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 19,
                (char) (59527 - android.os.Process.getGidForName(""))
        )
                .intern();
        JSONObject extrasObject = extras;
        if (extrasObject != null) {
            int next = lastIndex + 45;
            seq = next % 128;

            // optString yields an empty string when the key is missing, and the check below then
            // replaces it.
            refExtras = extrasObject.optString(EventKeys.EXTRA_NAME);
            // With a null fallback, a missing EXTRA_VALUE puts null, and org.json then removes the
            // key.
            dataCopy.put(
                    EventKeys.EXTRA_VALUE,
                    extras.optString(
                            EventKeys.EXTRA_VALUE, null));
        }
        // An empty or null name is replaced by a second decoded default.
        if ((TextUtils.isEmpty(refExtras) ? (0x21) : (0x63)) == 0x21) {
            int next = lastIndex + 55;
            seq = next % 128;

            refExtras = decodeString(
                                    (android.os.Process.myPid() >> 22) + 4,
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 28,
                                    (char) View.resolveSize(0, 0)
                            )
                            .intern();
            int after = lastIndex + 83;
            seq = after % 128;
        }
        dataCopy.put(EventKeys.NAME, refExtras);

        // An ORIGINAL_NAME from the caller is kept; otherwise it is set to the resolved display
        // name.
        if ((!dataCopy.has(EventKeys.ORIGINAL_NAME) ? (0x1e) : (0x58)) == 0x1e) {
            int next = lastIndex + 17;
            seq = next % 128;
            if (next % 2 == 0) {
                dataCopy.put(EventKeys.ORIGINAL_NAME, refExtras);
                throw null;
            }
            dataCopy.put(EventKeys.ORIGINAL_NAME, refExtras);
        }
        // isSecKeys is true, so touch metrics are added. withSecureInfo is true only when the name
        // equals a second decoded constant.
        JSONObject internalPayload = owner.buildPayload(dataCopy, flag, true,
                name.equals(decodeString(
                        7 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        31 - android.os.Process.getGidForName(""),
                        (char) (27028 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))
                )
                        .intern()));

        TaskRunner.runSafely(new ListenerNotifyTask(this, internalPayload));
    }

    /**
     * Builds length chars by reading table from offset onward and XORing each entry with index
     * times multiplier and with key; the cast keeps only the low 16 bits.
     */
    private static String decodeString(int length, int offset, char key) {
        if (table.length == 0) return "";
        String decoded;
        // The lock guards the shared SharedState.index used as the loop counter.
        synchronized (SharedState.lock) {
            char[] result = new char[length];
            SharedState.index = 0;
            while (SharedState.index < length) {
                // offset + length must stay within table.
                result[SharedState.index] = (char) (int) (table[SharedState.index + offset]
                        ^ SharedState.index * multiplier ^ key);
                SharedState.index++;
            }
            decoded = new String(result);
        }
        return decoded;
    }

}
