/*
 * Parses one network's configuration from a JSON object. The constructor stores the given name and
 * reads a URL and an enabled flag. It then builds a tag list, an ad item list, a settings map and
 * a functions map through JsonHelper, using TagFactory, AdItemFactory, SettingFactory and
 * FunctionMapper. Each key comes from decode, using the static decodeKey and an offset computed
 * from platform calls. nonNullList and nonNullMap wrap every collection, so none of the four
 * collection getters ever returns null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class NetworkConfig {
    private static long decodeKey = -4780406410819322412L;
    private String name;
    private String url;
    private boolean enabled;
    private List<String> tags;
    private List<AdItem> items;
    private Map<String, EventHandlerSetting> settings;
    private Map<String, CommandFunction> functions;

    public NetworkConfig(String command, String name, JSONObject data) {
        this.name = StringPool.intern(name);
        this.url = StringPool.intern(data.optString(decode("",
                View.getDefaultSize(0, 0)).intern()));
        // optBoolean gives false when the value is missing or is not a boolean.
        this.enabled = data.optBoolean(decode("",
                (byte) KeyEvent.getModifierMetaStateMask() + 1).intern());
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The sign test reduces the packed position to -1, 0 or 1, and one is added to form the
        // offset.
        this.tags = nonNullList(JsonHelper.mapArray(data.optJSONArray(decode("",
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1).intern()), new TagFactory()));
        float complexToFloat = TypedValue.complexToFloat(0);
        // The comparison turns the float into -1, 0 or 1 to use as the offset.
        this.items = nonNullList(JsonHelper.mapArray(data.optJSONArray(decode("",
                complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1).intern()), new AdItemFactory()));
        this.settings = nonNullMap(JsonHelper.toMap(data.optJSONObject(decode("",
                Color.green(0)).intern()), new SettingFactory()));
        // The command argument is used only here, passed to FunctionMapper for the function
        // entries.
        this.functions = nonNullMap(JsonHelper.toMap(data.optJSONObject(decode("",
                View.combineMeasuredStates(0, 0)).intern()), new FunctionMapper(command)));
    }

    /**
     * A null list is replaced with a new empty ArrayList.
     */
    private static <T> List<T> nonNullList(List<T> list) {
        if (list != null) {
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * A null map is replaced with a new empty HashMap.
     */
    private static <K, V> Map<K, V> nonNullMap(Map<K, V> map) {
        if (map != null) {
            return map;
        }
        return new HashMap<>();
    }

    public final String getName() {
        return this.name;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final List<String> getTags() {
        return this.tags;
    }

    public final Map<String, CommandFunction> getFunctions() {
        return this.functions;
    }

    public final List<AdItem> getItems() {
        return this.items;
    }

    public final Map<String, EventHandlerSetting> getSettings() {
        return this.settings;
    }

    // Decodes an obfuscated key string; the first four decoded chars are a header and are skipped.
    private static String decode(String encoded, int offset) {
        // An empty input returns an empty string at once, without taking the lock.
        if (encoded.isEmpty()) return "";
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (ShuffleDecodeState.lock) {
            // The lock serializes calls because ShuffleDecodeState's index and step are shared
            // static fields.
            char[] decoded = ShuffleDecodeState.prepare(decodeKey, chars, offset);
            // The first four characters act as a rolling key. For example, index 4 has step 0 and
            // XORs only with decoded[0], while index 5 XORs with decoded[1] and the low 16 bits of
            // decodeKey.
            ShuffleDecodeState.index = 4;
            while (ShuffleDecodeState.index < decoded.length) {
                ShuffleDecodeState.step = ShuffleDecodeState.index - 4;
                decoded[ShuffleDecodeState.index] = (char) (int) (decoded[ShuffleDecodeState.index]
                        ^ decoded[ShuffleDecodeState.index % 4] ^ ShuffleDecodeState.step * decodeKey);
                ShuffleDecodeState.index++;
            }
            // The prepared array must hold at least four characters, or this String constructor
            // throws.
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }
}
