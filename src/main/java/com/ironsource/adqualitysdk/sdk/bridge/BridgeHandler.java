/*
 * Holds a placement id, session token, owner name, a SessionInfo and a list of unique entries,
 * plus a separate JSONObject payload that keeps string values under its own keys, and exposes all
 * of them through one string-dispatched invoke method. invoke turns a command name into a number
 * by matching its hash code and then checking equality against a name produced by decryptBlocks or
 * decryptPairs. A second switch then runs the matching getter, setter, payload accessor or
 * serializer. toJson merges the fields and the serialized payload into a fresh object. The two
 * decoders keep their loop state in static fields of CryptoUtils and CounterState and hold those
 * classes' locks while decoding.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The instance fields are read and written by invoke with no locking of their own, so one instance
 * shared between threads needs coordination from its callers.
 */
public class BridgeHandler extends BaseCommand implements Invokable {

    private String placementId;
    private SessionInfo deviceInfo;
    private String sessionToken;
    private String ownerName;
    /**
     * Keeps insertion order; additions through addEntryIfAbsent and addEntries never add empty
     * strings or duplicates, but getUniqueEntries hands out this same list, so a caller can change
     * it without those checks.
     */
    private final List<String> uniqueEntries = new ArrayList<>();
    /**
     * Kept apart from the plain fields: the field setters never touch it and the write methods
     * never touch the fields, so a placement id set one way is not seen by the other way's reader.
     */
    private final JSONObject payload = new JSONObject();

    private String getPlacementId() {
        return placementId;
    }

    private void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    private SessionInfo getDeviceInfo() {
        return deviceInfo;
    }

    private void setDeviceInfo(SessionInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    private String getSessionToken() {
        return sessionToken;
    }

    private void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    private String getOwnerName() {
        return ownerName;
    }

    private void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    /**
     * Returns the live list, not a copy.
     */
    private List<String> getUniqueEntries() {
        return uniqueEntries;
    }

    /**
     * TextUtils.isEmpty rejects both null and "", and contains is a linear scan. Example: adding
     * "a", "a" and "" in turn leaves just ["a"].
     */
    private void addEntryIfAbsent(String value) {
        if (!TextUtils.isEmpty(value) && !uniqueEntries.contains(value)) {
            uniqueEntries.add(value);
        }
    }

    /**
     * A null list throws NullPointerException, and because each element is assigned to a String, a
     * non-String element in a raw list throws ClassCastException partway through, keeping the
     * entries already added.
     */
    private void addEntries(List<String> values) {
        for (String value : values) {
            addEntryIfAbsent(value);
        }
    }

    /**
     * optString gives "" for a missing key, so callers cannot tell an absent value from an empty
     * one.
     */
    private String readStoredPlacementId() {
        return payload.optString(JsonKeys.PLACEMENT_ID);
    }

    /**
     * A null placement removes the key from the payload instead of storing it; a JSONException is
     * swallowed, so a failed write leaves the payload as it was.
     */
    private void writeStoredPlacementId(String placement) {
        try {
            payload.put(JsonKeys.PLACEMENT_ID, placement);
        } catch (JSONException e) {
        }
    }

    private String readStoredSessionToken() {
        return payload.optString(JsonKeys.SESSION_TOKEN);
    }

    private void writeStoredSessionToken(String token) {
        try {
            payload.put(JsonKeys.SESSION_TOKEN, token);
        } catch (JSONException e) {
        }
    }

    /**
     * Declared as Object, but optString means the result is always a String, "" when the key is
     * missing.
     */
    private Object readStoredOwnerName() {
        return payload.optString(JsonKeys.OWNER_NAME);
    }

    private void writeStoredOwnerName(String owner) {
        try {
            payload.put(JsonKeys.OWNER_NAME, owner);
        } catch (JSONException e) {
        }
    }

    /**
     * Unlike the uniqueEntries list, entries here are one opaque string, stored and returned as
     * is.
     */
    private String readStoredEntries() {
        return payload.optString(JsonKeys.ENTRIES);
    }

    /**
     * Overwrites any earlier string under the same key; a null argument removes the key.
     */
    private void writeStoredEntries(String entries) {
        try {
            payload.put(JsonKeys.ENTRIES, entries);
        } catch (JSONException e) {
        }
    }

    private JSONObject getPayload() {
        return payload;
    }

    // True as soon as any of the values has been set.
    private Object hasAnyValue() {
        // The result is boxed to a Boolean. deviceInfo and the payload do not count: with only
        // deviceInfo set, this yields false.
        return !(TextUtils.isEmpty(placementId) && TextUtils.isEmpty(sessionToken) && TextUtils.isEmpty(ownerName) && uniqueEntries.size() <= 0);
    }

    /**
     * putOpt skips null values, so unset string fields are left out, while empty strings set on
     * purpose are still written.
     */
    private JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt(JsonKeys.PLACEMENT_ID, placementId);
            if (deviceInfo != null) {
                jsonObject.putOpt(JsonKeys.DEVICE_INFO, deviceInfo.toJsonObject());
            }
            jsonObject.putOpt(JsonKeys.SESSION_TOKEN, sessionToken);
            jsonObject.putOpt(JsonKeys.OWNER_NAME, ownerName);
            // An empty list is left out instead of being written as an empty array.
            if (uniqueEntries.size() > 0) {
                jsonObject.putOpt(JsonKeys.ENTRIES, new JSONArray(uniqueEntries));
            }
            // The payload is written as its toString text, so readers get a JSON string and must
            // parse it again to reach its keys.
            if (payload.length() > 0) {
                jsonObject.putOpt(JsonKeys.PAYLOAD, payload.toString());
            }
        } catch (JSONException e) {
        }
        // If a JSONException stops the block early, the keys already added are still returned.
        return jsonObject;
    }

    /**
     * Dispatches a command by name to the matching accessor of this handler.
     *
     * @param name The name of the command.
     * @param args All the arguments.
     * @param callback Not used by this handler.
     * @return The requested value, or null for setters and unknown commands.
     */
    @Override
    public final Object invoke(String name, List<Object> args, Callback callback) {
        // Holds the index used by the second switch; -1 means no command matched.
        int command;
        // The hash code only picks a candidate case; the equals check in each case rules out other
        // names that share the same hash.
        switch (name.hashCode()) {
            case -2118395364:
                command = name.equals(decryptBlocks(new int[]{}, 14 - (byte) KeyEvent.getModifierMetaStateMask()).intern()) ? 0 : -1;
                break;
            case -1836320845:
                command = name.equals(decryptPairs("", 11 - TextUtils.lastIndexOf("", '0', 0, 0)).intern()) ? 9 : -1;
                break;
            case -1700761801: {
                float minVolume = AudioTrack.getMinVolume();
                command = name.equals(decryptPairs("", 10 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern()) ? 4 : -1;
                break;
            }
            case -1409157227:
                command = name.equals(decryptPairs("", TextUtils.indexOf("", "", 0) + 13).intern()) ? 8 : -1;
                break;
            case -1296571754: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                command = name.equals(decryptBlocks(new int[]{}, 18 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern()) ? 16 : -1;
                break;
            }
            case -1247838300:
                command = name.equals(decryptPairs("", 23 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern()) ? 19 : -1;
                break;
            case -1207642840:
                command = name.equals(decryptPairs("", 14 - TextUtils.lastIndexOf("", '0', 0)).intern()) ? 1 : -1;
                break;
            case -1091371232:
                command = name.equals(decryptBlocks(new int[]{}, 13 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern()) ? 10 : -1;
                break;
            case -869156349: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                command = name.equals(decryptPairs("", (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 5).intern()) ? 21 : -1;
                break;
            }
            case -772930430:
                // Color.alpha(0) is 0, so the length requested here is 19.
                command = name.equals(decryptPairs("", 19 - Color.alpha(0)).intern()) ? 3 : -1;
                break;
            case -407028174:
                command = name.equals(decryptPairs("", 16 - TextUtils.getTrimmedLength("")).intern()) ? 13 : -1;
                break;
            case -356418934:
                command = name.equals(decryptPairs("", ExpandableListView.getPackedPositionGroup(0L) + 17).intern()) ? 15 : -1;
                break;
            case -140869031:
                command = name.equals(decryptBlocks(new int[]{}, 18 - View.MeasureSpec.getSize(0)).intern()) ? 17 : -1;
                break;
            case 205499235:
                command = name.equals(decryptPairs("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 21).intern()) ? 12 : -1;
                break;
            case 236043435: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                command = name.equals(decryptPairs("", 10 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern()) ? 5 : -1;
                break;
            }
            case 770797430:
                command = name.equals(decryptBlocks(new int[]{}, KeyEvent.getDeadChar(0, 0) + 19).intern()) ? 2 : -1;
                break;
            case 779164621:
                command = name.equals(decryptPairs("", 18 - ExpandableListView.getPackedPositionType(0L)).intern()) ? 18 : -1;
                break;
            case 1308044955: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                command = name.equals(decryptBlocks(new int[]{}, 11 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern()) ? 7 : -1;
                break;
            }
            case 1396624783:
                command = name.equals(decryptPairs("", Color.argb(0, 0, 0, 0) + 11).intern()) ? 6 : -1;
                break;
            case 1924460979:
                command = name.equals(decryptPairs("", Color.red(0) + 17).intern()) ? 20 : -1;
                break;
            case 1964255575: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                command = name.equals(decryptPairs("", 22 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern()) ? 11 : -1;
                break;
            }
            case 2056496294:
                command = name.equals(decryptBlocks(new int[]{}, 15 - TextUtils.indexOf("", '0')).intern()) ? 14 : -1;
                break;
            default:
                command = -1;
                break;
        }
        // Getters return their value directly; setters and unknown commands break out and end up
        // returning null.
        switch (command) {
            case 0:
                return getPlacementId();
            case 1:
                setPlacementId(getArgument(args, 0, String.class));
                break;
            case 2:
                // Gives the JSON form of the SessionInfo, or null while none has been set.
                return getDeviceInfo() != null ? getDeviceInfo().toJsonObject() : null;
            case 3:
                // The argument is read as an Integer and turned into a SessionInfo by
                // SessionInfo.fromValue.
                setDeviceInfo(SessionInfo.fromValue(getArgument(args, 0, Integer.class).intValue()));
                break;
            case 4:
                return getSessionToken();
            case 5:
                setSessionToken(getArgument(args, 0, String.class));
                break;
            case 6:
                return getOwnerName();
            case 7:
                setOwnerName(getArgument(args, 0, String.class));
                break;
            case 8:
                // Callers get the live list, so their changes show up in later reads and in
                // toJson.
                return getUniqueEntries();
            case 9:
                addEntryIfAbsent(getArgument(args, 0, String.class));
                break;
            case 10:
                // The argument is fetched as a raw List, so the element type is only checked
                // inside addEntries.
                addEntries(getArgument(args, 0, List.class));
                break;
            case 11:
                return readStoredPlacementId();
            case 12:
                writeStoredPlacementId(getArgument(args, 0, String.class));
                break;
            case 13:
                return readStoredSessionToken();
            case 14:
                writeStoredSessionToken(getArgument(args, 0, String.class));
                break;
            case 15:
                return readStoredOwnerName();
            case 16:
                writeStoredOwnerName(getArgument(args, 0, String.class));
                break;
            case 17:
                return readStoredEntries();
            case 18:
                writeStoredEntries(getArgument(args, 0, String.class));
                break;
            case 19:
                return getPayload();
            case 20:
                // Returns a Boolean even though the method is typed as Object.
                return hasAnyValue();
            case 21:
                return toJson();
            default:
                break;
        }
        return null;
    }

    /**
     * While this array is empty, decryptBlocks returns "" at once without reading its arguments.
     */
    private static int[] cipherKey = {};
    /**
     * The four mixKey chars are the key words decryptPairs adds into each round's mix.
     */
    private static char mixKeyA = '\u4742';
    private static char mixKeyB = '\u4d26';
    private static char mixKeyC = '\u9cf0';
    private static char mixKeyD = '\u93ee';

    // Decodes an obfuscated string stored as packed 32-bit blocks.
    private static String decryptBlocks(int[] data, int resultLength) {
        if (cipherKey.length == 0) return "";
        synchronized (CryptoUtils.lock) {
            char[] inputEntry;
            char[] outputEntry;
            // Works on a copy so the reversals below never change the static key; it is reversed
            // before and after each block, so every block starts from the same order. Sixteen
            // rounds plus two final words means the key needs at least 18 entries.
            int[] roundKeys = cipherKey.clone();
            // Two ints per block yield four chars, so the output is twice the input length.
            // Example: 4 ints give 8 chars; resultLength above that makes new String throw.
            outputEntry = new char[data.length << 1];

            // The index lives in a static field and steps by two, so data must have an even length
            // or the second read runs past the end.
            for (CryptoUtils.index = 0; CryptoUtils.index < data.length; CryptoUtils.index += 2) {
                inputEntry = new char[4];
                // Each int is split into its high and low 16 bits as chars, then joined back into
                // the two 32-bit halves.
                inputEntry[0] = (char) (data[CryptoUtils.index] >> 16);
                inputEntry[1] = (char) data[CryptoUtils.index];
                inputEntry[2] = (char) (data[CryptoUtils.index + 1] >> 16);
                inputEntry[3] = (char) data[CryptoUtils.index + 1];

                CryptoUtils.left = (inputEntry[0] << 16) + inputEntry[1];
                CryptoUtils.right = (inputEntry[2] << 16) + inputEntry[3];

                CryptoUtils.reverseArray(roundKeys);

                // Each round XORs the left half with a round key, runs it through tableMix, XORs
                // that into the right half and swaps the halves.
                for (int i = 0; i < 16; i++) {
                    CryptoUtils.left = CryptoUtils.left ^ roundKeys[i];
                    int swap = CryptoUtils.left;
                    int lut = CryptoUtils.tableMix(swap);
                    CryptoUtils.right ^= lut;
                    CryptoUtils.left = CryptoUtils.right;
                    CryptoUtils.right = swap;
                }

                // Undoes the swap from the last round, then XORs the halves with the last two key
                // words.
                int swapped = CryptoUtils.left;
                CryptoUtils.left = CryptoUtils.right;
                CryptoUtils.right = swapped;
                CryptoUtils.right = swapped ^ roundKeys[16];
                CryptoUtils.left ^= roundKeys[17];

                int leftHalf = CryptoUtils.left;
                int rightHalf = CryptoUtils.right;
                // An unsigned shift keeps the high 16 bits from picking up sign bits before the
                // cast to char.
                inputEntry[0] = (char) (leftHalf >>> 16);
                inputEntry[1] = (char) (leftHalf);
                inputEntry[2] = (char) (rightHalf >>> 16);
                inputEntry[3] = (char) (rightHalf);

                CryptoUtils.reverseArray(roundKeys);

                outputEntry[CryptoUtils.index << 1] = inputEntry[0];
                outputEntry[(CryptoUtils.index << 1) + 1] = inputEntry[1];
                outputEntry[(CryptoUtils.index << 1) + 2] = inputEntry[2];
                outputEntry[(CryptoUtils.index << 1) + 3] = inputEntry[3];
            }

            // Cuts the output to resultLength, dropping padding chars from the last block.
            return new String(outputEntry, 0, resultLength);
        }
    }

    // Decodes an obfuscated string stored as pairs of chars.
    private static String decryptPairs(String encoded, int length) {
        // Null and empty input both give "" before the lock is taken.
        if (encoded == null || encoded.isEmpty()) return "";
        char[] inputChars = encoded != null ? encoded.toCharArray() : null;
        // The shared static counter is only used while this lock is held, so two decodes cannot
        // interleave their positions.
        synchronized (CounterState.counterLock) {
            char[] inputPairs = inputChars;
            char[] outputPairs = new char[inputPairs.length];

            CounterState.counter = 0;
            // Reads two chars per step, so encoded must have an even length or the pair read runs
            // past the end.
            while (CounterState.counter < inputPairs.length) {
                char[] pair = new char[2];
                pair[0] = inputPairs[CounterState.counter];
                pair[1] = inputPairs[CounterState.counter + 1];

                // sum drops by 40503 each of the 16 rounds, for example from 58224 to 17721 after
                // the first; it is an int, so it goes negative in later rounds.
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    // The compound subtraction casts back to char, so all arithmetic on the pair
                    // wraps modulo 65536; pair[1] is changed first using pair[0], then pair[0]
                    // using the new pair[1].
                    pair[1] -= (char) (((pair[0] << 4) + mixKeyA) ^ (pair[0] + sum) ^ ((pair[0] >>> 5) + mixKeyC));
                    pair[0] -= (char) (((pair[1] << 4) + mixKeyD) ^ (pair[1] + sum) ^ ((pair[1] >>> 5) + mixKeyB));
                    sum -= 40503;
                }

                outputPairs[CounterState.counter] = pair[0];
                outputPairs[CounterState.counter + 1] = pair[1];
                CounterState.counter += 2;
            }

            // length must not exceed the encoded length, or new String throws
            // StringIndexOutOfBoundsException.
            return new String(outputPairs, 0, length);
        }
    }
}
