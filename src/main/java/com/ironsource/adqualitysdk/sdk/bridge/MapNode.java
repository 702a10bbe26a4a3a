/*
 * Represents an object literal in the expression tree: string keys mapped to value expressions.
 * Evaluation runs each expression and collects the results into a new JSONObject wrapped in a
 * Value. If JSONObject rejects a value, the error is logged with the node's reference and that key
 * is left out, while the remaining keys are still processed. toString renders the entries with
 * separators from the table-based decoder, and equals and hashCode delegate to the entry map.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MapNode extends Expression {
    private static boolean useChars = true;
    private static int keyOffset = 69;
    private static boolean useBytes = true;
    private static char[] table = {};
    private Map<String, Expression> entries;

    public MapNode(Map<String, Expression> map, Reference reference) {
        super(reference);
        // Keys are re-inserted through StringPool.intern into a fresh HashMap, so later changes to
        // the caller's map do not affect this node.
        this.entries = new HashMap<>();
        for (String key : map.keySet()) {
            this.entries.put(StringPool.intern(key), map.get(key));
        }
    }

    @Override
    public final Value evaluate(Environment environment, CallContext callContext) {
        JSONObject json = new JSONObject();
        // Iteration follows HashMap order, so the order of evaluation, and of any side effects, is
        // unspecified and need not match the caller's map.
        for (String key : this.entries.keySet()) {
            Value result = this.entries.get(key).execute(environment, callContext);
            try {
                // put stores the raw value. JSONObject throws JSONException for values such as
                // non-finite doubles, and that lands in the catch.
                json.put(key, result.getValue());
            } catch (JSONException e) {
                DebugLogger.logError(callContext.getTag(),
                        decodeString(127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), null, null, "").intern()
                                + getReference(), e);
            }
        }
        return new Value(json);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(decodeString(127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), null, null, "").intern());
        Iterator<String> iterator = this.entries.keySet().iterator();
        // The first flag suppresses the separator before the initial entry, so n entries get n-1
        // separators.
        boolean first = true;
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (!first) {
                stringBuilder.append(decodeString(126 - (byte) KeyEvent.getModifierMetaStateMask(), null, null, "").intern());
            }
            stringBuilder.append(decodeString(127 - (ViewConfiguration.getJumpTapTimeout() >> 16), null, null, "").intern());
            stringBuilder.append(key);
            stringBuilder.append(decodeString(127 - View.MeasureSpec.getSize(0), null, null, "").intern());
            stringBuilder.append(this.entries.get(key));
            first = false;
        }
        stringBuilder.append(decodeString(127 - TextUtils.indexOf("", "", 0, 0), null, null, "").intern());
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            MapNode mapNode = (MapNode) obj;
            if (this.entries != null) {
                // Two nodes are equal when their entry maps hold equal keys bound to equal
                // expressions; insertion order does not matter.
                return this.entries.equals(mapNode.entries);
            }
            if (mapNode.entries == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (this.entries != null) {
            return this.entries.hashCode();
        }
        return 0;
    }

    // Decodes a string from the table, reading the codes in reverse order.
    private static String decodeString(int offset, int[] codes, String chars, String bytes) {
        // Three modes choose where the codes come from. useBytes reads bytes from the last string;
        // otherwise useChars reads the chars string; only when both are off is the int array used.
        // Codes are walked from the end, so output char i comes from code length-1-i.
        if (table.length == 0) return "";
        try {
            byte[] byteCodes = bytes != null ? bytes.getBytes("") : null;
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            synchronized (DecodeBuffer.lock) {
                char[] source = table;
                int key = keyOffset;
                if (useBytes) {
                    char[] result = new char[DecodeBuffer.length = byteCodes.length];
                    DecodeBuffer.index = 0;
                    while (DecodeBuffer.index < DecodeBuffer.length) {
                        // Byte codes add offset to index the table, while char and int codes
                        // subtract it. keyOffset is then subtracted from the char looked up.
                        result[DecodeBuffer.index] = (char) (source[byteCodes[DecodeBuffer.length - 1 - DecodeBuffer.index] + offset] - key);
                        DecodeBuffer.index++;
                    }
                    return new String(result);
                }
                if (useChars) {
                    char[] result = new char[DecodeBuffer.length = charCodes.length];
                    DecodeBuffer.index = 0;
                    while (DecodeBuffer.index < DecodeBuffer.length) {
                        result[DecodeBuffer.index] = (char) (source[charCodes[DecodeBuffer.length - 1 - DecodeBuffer.index] - offset] - key);
                        DecodeBuffer.index++;
                    }
                    return new String(result);
                }
                char[] result = new char[DecodeBuffer.length = codes.length];
                DecodeBuffer.index = 0;
                while (DecodeBuffer.index < DecodeBuffer.length) {
                    result[DecodeBuffer.index] = (char) (source[codes[DecodeBuffer.length - 1 - DecodeBuffer.index] - offset] - key);
                    DecodeBuffer.index++;
                }
                return new String(result);
            }
        } catch (Throwable thrown) {
            // rethrow passes any exception to the caller unwrapped, checked ones included.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
