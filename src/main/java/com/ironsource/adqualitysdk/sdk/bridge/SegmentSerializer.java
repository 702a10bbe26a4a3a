/*
 * Turns an ad-quality segment into a JSON object and reports it through the EventBuilder given at
 * construction. toJson starts from the segment's custom data and adds each named field only when
 * it differs from its unset marker. Every JSON key and the event name come from decode, a 16-round
 * block routine. decode shares static CryptoUtils state and holds its lock for the whole call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import org.json.JSONException;
import org.json.JSONObject;

public final class SegmentSerializer {
    /**
     * Key words for decode, cloned on each call; decode returns at once, without touching
     * CryptoUtils, while this has no entries.
     */
    private static int[] keySchedule = {};
    private final EventBuilder eventBuilder;

    public SegmentSerializer(EventBuilder eventBuilder) {
        this.eventBuilder = eventBuilder;
    }

    /**
     * Reports under a decoded event name, with the segment JSON as payload and null as the third
     * argument.
     */
    public final void sendSegment(ISAdQualitySegment segment) {
        eventBuilder.report(decode(new int[]{}, 11).intern(), toJson(segment), null);
    }

    private static JSONObject toJson(ISAdQualitySegment segment) {
        // Custom data seeds the object, so a named field put later replaces a custom entry under
        // the same key.
        JSONObject json = new JSONObject(segment.getCustomData());
        try {
            if (!TextUtils.isEmpty(segment.getName())) {
                json.put(decode(new int[]{}, 4).intern(), segment.getName());
            }
            // -1 marks age and level as unset, so an age of 0 is still written but -1 is skipped.
            if (segment.getAge() != -1) {
                json.put(decode(new int[]{}, 4).intern(), segment.getAge());
            }
            if (!TextUtils.isEmpty(segment.getGender())) {
                json.put(decode(new int[]{}, 4).intern(), segment.getGender());
            }
            if (segment.getLevel() != -1) {
                json.put(decode(new int[]{2049659499, 2029457924}, 4).intern(), segment.getLevel());
            }
            // A null wrapper means paying status is unset; otherwise the unwrapped value is
            // written.
            if (segment.getIsPaying() != null) {
                json.put(decode(new int[]{}, 4).intern(), segment.getIsPaying().get());
            }
            // A creation date of 0 is treated as unset and left out.
            if (segment.getUserCreationDate() != 0L) {
                json.put(decode(new int[]{}, 4).intern(), segment.getUserCreationDate());
            }
        } catch (JSONException e) {
            // the fields added so far are kept
        }

        return json;
    }

    /**
     * Each pair of ints is one block that yields four chars, so result holds twice as many chars
     * as the array has ints; the first l of them are returned.
     */
    private static String decode(int[] array, int l) {
        if (keySchedule.length == 0) return "";
        synchronized (CryptoUtils.lock) {
            char[] buffer = new char[4];
            char[] result = new char[array.length * 2];
            // Works on a copy, so keySchedule itself is never passed to reverseArray.
            int[] key = ((int[]) keySchedule.clone());
            for (CryptoUtils.index = 0; CryptoUtils.index < array.length; CryptoUtils.index += 2) {
                // Each int is split into high and low 16-bit chars and rejoined into the 32-bit
                // left and right halves.
                buffer[0] = (char) (array[CryptoUtils.index] >> 16);
                buffer[1] = (char) array[CryptoUtils.index];
                buffer[2] = (char) (array[(CryptoUtils.index + 1)] >> 16);
                buffer[3] = (char) array[(CryptoUtils.index + 1)];
                CryptoUtils.left = ((buffer[0] << 16) + buffer[1]);
                CryptoUtils.right = ((buffer[2] << 16) + buffer[3]);
                CryptoUtils.reverseArray(key);
                // Each round XORs left with the next key word, mixes tableMix(left) into right,
                // then swaps the halves.
                for (int i = 0; i < 16; i++) {
                    CryptoUtils.left ^= key[i];
                    CryptoUtils.right = CryptoUtils.tableMix(CryptoUtils.left) ^ CryptoUtils.right;
                    int swap = CryptoUtils.left;
                    CryptoUtils.left = CryptoUtils.right;
                    CryptoUtils.right = swap;
                }
                // Undoes the last round's swap and then applies key[16] and key[17], so the key
                // needs at least 18 words.
                int swap = CryptoUtils.left;
                CryptoUtils.left = CryptoUtils.right;
                CryptoUtils.right = swap;
                CryptoUtils.right ^= key[16];
                CryptoUtils.left ^= key[17];
                buffer[0] = (char) (CryptoUtils.left >>> 16);
                buffer[1] = (char) CryptoUtils.left;
                buffer[2] = (char) (CryptoUtils.right >>> 16);
                buffer[3] = (char) CryptoUtils.right;
                // A second reversal returns the key to its starting order before the next block.
                CryptoUtils.reverseArray(key);
                result[(CryptoUtils.index * 2)] = buffer[0];
                result[(CryptoUtils.index * 2 + 1)] = buffer[1];
                result[(CryptoUtils.index * 2 + 2)] = buffer[2];
                result[(CryptoUtils.index * 2 + 3)] = buffer[3];
            }
            // For example, a two-int array gives four chars, and l of 4 keeps them all.
            return new String(result, 0, l);
        }
    }
}
