/*
 * Copies, merges, converts and truncates org.json objects and arrays, mostly in place. Copies go
 * through a serialize-and-parse round trip, and merges are shallow key overwrites. Conversions to
 * lists and maps run through the two mapper interfaces: mapArray drops null elements, while toMap
 * stores whatever the mapper returns. Truncation recurses through nested objects and arrays and
 * shortens strings longer than a limit. Key strings and log texts come from decodeString, which
 * holds SharedState.lock for its whole transformation.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers for copying, merging, converting and truncating JSON data.
 */
public final class JsonHelper {

    /**
     * Delegates without stripping, so a null source still yields a new empty object rather than
     * null.
     */
    @Nullable
    public static JSONObject copyJson(@Nullable JSONObject source) {
        return copyJsonMaybeStripped(source, false);
    }

    /**
     * Returns an independent copy of the given {@link JSONObject}.
     * <p>
     * If {@code shouldStrip} is set, the key {@link ConstantStrings#STRIPPED_KEY} is removed from the copy of the
     * {@link JSONObject}
     *
     * @param source      The source {@link JSONObject}
     * @param shouldStrip Whether the key is removed from the copy
     * @return The new copied {@link JSONObject}
     */
    @NonNull
    public static JSONObject copyJsonMaybeStripped(@Nullable JSONObject source, boolean shouldStrip) {
        if (source != null) {
            try {
                // Serializing and re-parsing builds new nested objects and arrays, so later edits
                // to the copy never reach the source.
                JSONObject copy = new JSONObject(source.toString());
                if (shouldStrip) {
                    copy.remove(ConstantStrings.STRIPPED_KEY);
                }
                return copy;
            } catch (JSONException e) {
                // A JSONException is unlikely to happen because we use JSONObject itself to create another JSONObject
            }
        }
        // Reached for a null source or a failed parse; the caller always gets a fresh, mutable
        // object.
        return new JSONObject();
    }

    /**
     * Shallow merge without stripping; nested objects from src are shared by reference, not
     * copied.
     */
    public static void mergeInto(@Nullable JSONObject dest, @Nullable JSONObject src) {
        mergeJson(dest, src, false);
    }

    /**
     * On duplicate keys the src value replaces the dest value. Stripping runs after the merge, so
     * it also removes a stripped key that dest already had, but only when src is non-null.
     */
    public static void mergeJson(@Nullable JSONObject dest, @Nullable JSONObject src, boolean shouldStrip) {
        if (dest == null) {
            return;
        }

        if (src != null) {
            Iterator<String> keys = src.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    dest.put(key, src.opt(key));
                } catch (JSONException e) {
                    // Should not happen as the key was obtained from the source JSONObject
                }
            }
            if (shouldStrip) {
                dest.remove(ConstantStrings.STRIPPED_KEY);
            }
        }
    }

    @Nullable
    public static List<String> toStringList(@Nullable JSONArray array) {
        // The element cast is unchecked, so non-String elements such as numbers stay in the list
        // with their JSON types.
        return array != null ? toList(array) : null;
    }

    @NonNull
    public static <T> List<T> toList(@NonNull JSONArray array) {
        return mapArray(array, new JsonArrayMapper<T>() {
            @Override
            @Nullable
            public T mapElement(@NonNull JSONArray array, int index) {
                // opt returns JSONObject.NULL for explicit JSON nulls; that sentinel is not Java
                // null, so such entries are kept.
                return (T) array.opt(index);
            }
        });
    }

    @Nullable
    public static <T> List<T> mapArray(@Nullable JSONArray array, @NonNull JsonArrayMapper<T> mapper) {
        if (array == null) {
            return null;
        }

        // Element order follows the array indexes, minus the skipped nulls.
        List<T> list = new ArrayList<>();
        int i = 0;
        while (i < array.length()) {
            T element = mapper.mapElement(array, i);

            // Null elements are skipped
            if (element != null) {
                list.add(element);
            }
            i++;
        }
        return list;
    }

    @Nullable
    public static List<String> optStringList(@NonNull JSONObject json, @NonNull String fieldName, List<String> fallback) {
        JSONArray jsonArray = json.optJSONArray(fieldName);
        // optJSONArray gives null both for a missing field and for a non-array value, so a field
        // holding a string also yields the fallback.
        return jsonArray != null ? toStringList(jsonArray) : fallback;
    }

    private static void truncateStrings(@NonNull JSONObject json, int maxLength) {
        truncateStringsExcept(json, maxLength, null);
    }

    /**
     * Mutates json in place. Exceptions apply only to top-level keys, because nested objects are
     * handled through truncateStrings with no exception list. maxLength must be zero or more: a
     * negative limit makes substring throw an unchecked exception, which the catch below does not
     * handle.
     */
    public static void truncateStringsExcept(@NonNull JSONObject json, int maxLength, @Nullable List<String> exceptions) {
        try {
            // names() returns null for an object with no keys.
            JSONArray fieldNames = json.names();
            if (fieldNames == null) {
                return;
            }

            int i = 0;
            while (i < fieldNames.length()) {
                String fieldName = fieldNames.optString(i);

                // Keys listed in exceptions are left as they are
                if (exceptions == null || !exceptions.contains(fieldName)) {
                    truncateField(json, fieldName, maxLength);
                }
                i++;
            }
        } catch (JSONException e) {
            // A JSONException stops the loop; fields processed before it keep their truncated
            // values.
            AdQualityLog.logError(decodeString(true, new int[]{}, "").intern(),
                    decodeString(true, new int[]{}, "").intern(), e);
        }
    }

    private static void truncateField(JSONObject json, String fieldName, int maxLength) throws JSONException {
        // Nested objects and arrays are truncated in place inside truncateValue, which then
        // returns null, so nothing is put back for them.
        Object json_opt = json.opt(fieldName);
        String value = truncateValue(json_opt, maxLength);
        if (value != null) {
            // An empty String is stored as null, which removes the key
            if (value.equals("")) {
                value = null;
            }
            // Any string is written back even when unchanged, so an originally empty string field
            // is removed as well.
            json.put(fieldName, value);
        }
    }

    /**
     * Each string element is replaced at its own index, so the array length never changes.
     */
    private static void truncateArray(@NonNull JSONArray jsonArray, int maxStringLength) throws JSONException {
        int i = 0;
        while (i < jsonArray.length()) {
            truncateElement(jsonArray, i, maxStringLength);
            i++;
        }
    }

    private static void truncateElement(JSONArray jsonArray, int pos, int maxLength) throws JSONException {
        Object jsonArray_opt = jsonArray.opt(pos);
        String value = truncateValue(jsonArray_opt, maxLength);
        if (value != null) {
            // Unlike truncateField, an empty string is stored as is here and does not remove
            // anything.
            jsonArray.put(pos, value);
        }
    }

    /**
     * Truncates nested objects and arrays in place and returns {@code null} for them; a String is returned
     * truncated to {@code maxLength} with a suffix appended.
     */
    @Nullable
    private static String truncateValue(@Nullable Object value, int maxLength) throws JSONException {
        // Numbers, booleans and JSONObject.NULL fall through all branches and yield null, leaving
        // them untouched. Example with maxLength 5: "abcdefgh" becomes "abcde" plus the suffix,
        // while "abc" is returned as it is.
        String truncated = null;
        if (value instanceof JSONObject) {
            truncateStrings((JSONObject) value, maxLength);
        } else if (value instanceof JSONArray) {
            truncateArray((JSONArray) value, maxLength);
        } else if (value instanceof String) {
            String origValue = (String) value;
            truncated = origValue.length() > maxLength
                    ? origValue.substring(0, maxLength) + decodeString(true, new int[]{}, "").intern()
                    : origValue;
        }
        return truncated;
    }

    @NonNull
    public static Map<String, String> toStringMap(@NonNull JSONObject jsonObject) {
        // optString converts non-string values to their string form, for example the number 5 to
        // "5".
        return toMap(jsonObject, new JsonObjectMapper<String>() {
            // null would never be returned
            @SuppressWarnings("ConstantConditions")
            @Override
            @NonNull
            public String mapValue(@NonNull JSONObject json, @NonNull String key) {
                return json.optString(key, null);
            }
        });
    }

    /**
     * Unlike mapArray, null values returned by the mapper are stored. The HashMap keeps no key
     * order.
     */
    @Nullable
    public static <T> Map<String, T> toMap(@Nullable JSONObject json, @NonNull JsonObjectMapper<T> mapper) {
        if (json == null) {
            return null;
        }

        Map<String, T> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            T value = mapper.mapValue(json, key);
            map.put(key, value);
        }
        return map;
    }

    /**
     * Builds the metrics object; when {@code durationMillis} is negative every metric is set to -1.
     */
    @NonNull
    public static JSONObject createMetrics(int classHashCode, int timeFromOnCreate, long durationMillis, long mediaTimeMillis) {
        // A duration of zero counts as valid. A duration of -5 sets all four entries to -1,
        // whatever the other arguments are.
        JSONObject metrics = new JSONObject();
        if (durationMillis < 0) {
            try {
                metrics.put(decodeString(true, new int[]{}, "").intern(), -1);
                metrics.put(decodeString(false, new int[]{}, "").intern(), -1);
                metrics.put(decodeString(true, new int[]{}, "").intern(), -1);
                metrics.put(decodeString(true, new int[]{}, "").intern(), -1);
            } catch (JSONException e) {
                // Entries put before a failure stay in the returned object.
                AdQualityLog.logError(decodeString(true, new int[]{}, "").intern(),
                        decodeString(false, new int[]{}, "").intern(), e);
            }
            return metrics;
        }

        try {
            metrics.put(decodeString(true, new int[]{}, "").intern(), classHashCode);
            metrics.put(decodeString(false, new int[]{}, "").intern(), timeFromOnCreate);
            metrics.put(decodeString(true, new int[]{}, "").intern(), durationMillis);
            metrics.put(decodeString(true, new int[]{}, "").intern(), mediaTimeMillis);
        } catch (JSONException e) {
            AdQualityLog.logError(decodeString(true, new int[]{}, "").intern(),
                    decodeString(false, new int[]{}, "").intern(), e);
        }
        return metrics;
    }

    /**
     * Character table that decodeString slices its input from.
     */
    private static char[] cipherChar = {};

    @NonNull
    private static String decodeString(boolean noXor, @NonNull int[] m, @Nullable String s) {
        // Returns before m is read.
        if (cipherChar.length == 0) return "";
        final byte[] b;
        if (s != null) {
            try {
                b = s.getBytes("");
            } catch (UnsupportedEncodingException e) {
                // Rethrows the checked exception itself rather than a wrapper.
                throw sneakyThrow(e);
            }
        } else {
            b = null;
        }
        // SharedState.index is a static counter shared by every loop below; without this lock,
        // concurrent calls would overwrite each other's index.
        synchronized (SharedState.lock) {
            final int start = m[0];
            final int len = m[1];
            final int permCode = m[2];
            final int rot = m[3];

            char[] src = new char[len];
            System.arraycopy(cipherChar, start, src, 0, len);

            // Undo the delta mixing driven by the bytes of s
            if (b != null) {
                char[] d = new char[len];
                SharedState.index = 0;
                char prev = 0;
                while (SharedState.index < len) {
                    if (b[SharedState.index] == 1) {
                        // Each output char is the input char shifted left by one, plus one when
                        // the byte is 1, minus the previous output char. Example: inputs 3 and 4
                        // with bytes 1 and 0 give 7, then 8 - 7 = 1. b needs at least len bytes.
                        d[SharedState.index] = (char) (((src[SharedState.index] << 1) + 1) - prev);
                    } else {
                        d[SharedState.index] = (char) ((src[SharedState.index] << 1) - prev);
                    }
                    prev = d[SharedState.index];
                    SharedState.index++;
                }
                src = d;
            }

            // Reverse Rotate Transformation
            // Inverse of Rotate(rot) is Rotate(-rot) which is Rotate(len - rot)
            if (rot > 0) {
                char[] t = new char[len];
                System.arraycopy(src, 0, t, 0, len);
                // Rotates left by rot, and rot must not exceed len. Example with len 5 and rot 2:
                // [a,b,c,d,e] becomes [c,d,e,a,b].
                int shift = len - rot;
                System.arraycopy(t, 0, src, shift, rot);
                System.arraycopy(t, rot, src, 0, shift);
            }

            // Reverse the character order
            if (noXor) {
                char[] t = new char[len];
                SharedState.index = 0;
                while (SharedState.index < len) {
                    t[SharedState.index] = src[len - SharedState.index - 1];
                    SharedState.index++;
                }
                src = t;
            }

            // Subtract the offset from every character
            if (permCode > 0) {
                SharedState.index = 0;
                while (SharedState.index < len) {
                    // Char arithmetic wraps modulo 65536, so subtracting past zero wraps to high
                    // values.
                    src[SharedState.index] = (char) (src[SharedState.index] - permCode);
                    SharedState.index++;
                }
            }
            return new String(src);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, and the erased cast is never
        // checked, so a checked exception escapes undeclared. The method never returns; its return
        // type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Maps one key of a JSONObject to a value for toMap; a null result is stored.
     */
    public interface JsonObjectMapper<T> {
        T mapValue(JSONObject json, String key);
    }

    /**
     * Maps one index of a JSONArray to an element for mapArray; a null result drops that element.
     */
    public interface JsonArrayMapper<T> {
        T mapElement(JSONArray array, int index);
    }
}
