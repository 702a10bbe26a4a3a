/*
 * Builds one ad entry from a JSON object. The constructor reads a name, a type, an extras object,
 * a label list, a URL and a tracking URL, and the getters return those stored values. Each lookup
 * key comes from the private decode routine, fed with an offset and a seed computed from platform
 * calls. Every call to decode locks on DecodeState and uses its static index and lastChar fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdItem {
    /**
     * These three static values are XORed into every output character in decode.
     */
    private static char decodeMask = '\u718d';
    private static int decodeSalt;
    private static long decodeKey;
    private String adName;
    /**
     * The type starts as UNKNOWN and is replaced only when the JSON type value is non-empty.
     */
    private ISAdQualityAdType type = ISAdQualityAdType.UNKNOWN;
    private JSONObject extras;
    private List<String> labels;
    private String url;
    private String trackingUrl;

    public AdItem(JSONObject json) {
        // optString gives an empty string for a missing key, and that value is then passed through
        // StringPool.intern.
        this.adName = StringPool.intern(json.optString(decode(ExpandableListView.getPackedPositionChild(0L) + 1,
                (char) (55491 - (ViewConfiguration.getScrollDefaultDelay() >> 16)), "\0\0\0\0",
                "", "").intern()));
        String typeStr = StringPool.intern(json.optString(decode(TextUtils.getCapsMode("", 0, 0),
                (char) (View.getDefaultSize(0, 0) + 22912), "\0\0\0\0", "",
                "").intern()));
        if (!TextUtils.isEmpty(typeStr)) {
            // The type must be written as a decimal integer, because Integer.parseInt throws
            // NumberFormatException on any other non-empty text and the constructor fails.
            this.type = ISAdQualityAdType.fromInt(Integer.parseInt(typeStr));
        }
        // Shifting the pid right by 22 gives 0 for any pid below 4,194,304.
        int pidOffset = android.os.Process.myPid() >> 22;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The sign test turns the packed position into -1, 0 or 1 before it is added to the seed.
        this.extras = json.optJSONObject(decode(pidOffset,
                (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 29282), "\0\0\0\0",
                "", "").intern());
        // An empty ArrayList is passed as the fallback list for the label lookup.
        this.labels = JsonHelper.optStringList(json,
                decode(-1 - ExpandableListView.getPackedPositionChild(0L),
                (char) (-1 - android.os.Process.getGidForName("")), "\0\0\0\0", "",
                "").intern(), new ArrayList());
        this.url = StringPool.intern(json.optString(decode(ViewConfiguration.getMaximumFlingVelocity() >> 16,
                (char) (ViewConfiguration.getWindowTouchSlop() >> 8), "\0\0\0\0", "",
                "").intern()));
        this.trackingUrl = StringPool.intern(json.optString(decode(ViewConfiguration.getKeyRepeatDelay() >> 16,
                (char) (Color.rgb(0, 0, 0) + 16816740), "\0\0\0\0", "",
                "").intern()));
    }

    public final String getAdName() {
        return this.adName;
    }

    public final ISAdQualityAdType getType() {
        return this.type;
    }

    public final JSONObject getExtras() {
        return this.extras;
    }

    public final List<String> getLabels() {
        return this.labels;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getTrackingUrl() {
        return this.trackingUrl;
    }

    // Decodes an obfuscated key string with a rolling key/state pair.
    private static String decode(int offset, char seed, String state, String key, String data) {
        // An empty key returns an empty string at once, without taking the lock.
        if (key.isEmpty()) return "";
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        String result;
        // The lock serializes calls because the loop index and lastChar are shared static fields.
        synchronized (DecodeState.lock) {
            // Working on clones leaves the caller's arrays untouched, so each call starts from the
            // same inputs.
            char[] keyCopy = keyChars.clone();
            char[] stateCopy = stateChars.clone();
            keyCopy[0] = (char) (seed ^ keyCopy[0]);
            stateCopy[2] += (char) offset;
            int length = dataChars.length;
            char[] out = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                // The four slots rotate. At index 0, stateIndex is 2 and targetIndex is 3, and at
                // index 1 they are 3 and 0. For example, if key[0] is 2 and state[2] is 5,
                // lastChar is (65436 + 5) % 65535 = 65441.
                int stateIndex = (DecodeState.index + 2) % 4;
                int targetIndex = (DecodeState.index + 3) % 4;
                DecodeState.lastChar = (char) ((keyCopy[DecodeState.index % 4] * 32718 + stateCopy[stateIndex]) % 65535);
                stateCopy[targetIndex] = (char) ((keyCopy[targetIndex] * 32718 + stateCopy[stateIndex]) / 65535);
                keyCopy[targetIndex] = DecodeState.lastChar;
                int position = DecodeState.index;
                char current = dataChars[DecodeState.index];
                // The XOR is cast to char, so only the low 16 bits of decodeKey affect each output
                // character.
                out[position] = (char) (int) (keyCopy[targetIndex] ^ current ^ decodeKey ^ decodeSalt ^ decodeMask);
                DecodeState.index++;
            }
            result = new String(out);
        }
        return result;
    }
}
