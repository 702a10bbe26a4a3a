/*
 * Wraps a remote configuration document. The constructor parses the JSON text, reads five
 * top-level strings and copies one nested object's entries into the given Environment. The nested
 * Environment, the ConfigSettings and the NetworkConfig map are each built from a sub-object on
 * first request and then kept in fields for reuse. findBestMatch picks one value from an object
 * keyed by version strings and caches it. Every JSON key name comes from decodeShuffled or
 * decodeXor, which hold a shared lock while they change static decoder state, so concurrent key
 * lookups queue on those locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class RemoteConfig {
    static int stateIndex = 1;
    /**
     * Mixed into every character by decodeShuffled, both inside CharShuffler.shuffleChars and in
     * the per-position XOR.
     */
    private static long shuffleKey = -204598148742659693L;
    /**
     * XORed into every character by decodeXor, together with the index times the seed.
     */
    private static long xorKey = -6889188081944054727L;
    static int stateCounter = 0;
    /**
     * Package-visible so the anonymous mapper in getEntries can hand it to each NetworkConfig; it
     * is also the log tag when the constructor fails.
     */
    String firstKey;
    private String secondKey;
    private String thirdKey;
    private String fourthKey;
    private String bootKey;
    /**
     * Holds the result of findBestMatch; while it is null the lookup runs again on each call.
     */
    private String cachedValue;
    /**
     * Parsed document; every lazily built getter reads its sub-objects from here.
     */
    private JSONObject json;
    /**
     * Environment from the caller: copyEntries writes into it, and getNestedConfig passes it as
     * the parent of the nested Environment.
     */
    private Environment sink;
    private Environment nestedConfig;
    private ConfigSettings settings;
    private Map<String, NetworkConfig> entries;

    /**
     * A missing string key gives an empty string through optString rather than null. The nested
     * object is copied only when its key exists. Any failure, including invalid JSON text, is
     * logged instead of thrown and leaves the later fields unset; if parsing itself fails,
     * firstKey is still null when it is used as the log tag.
     */
    public RemoteConfig(String content, Environment environment) {
        try {
            this.json = new JSONObject(content);
            this.sink = environment;
            this.firstKey = this.json.optString(decodeShuffled("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 1).intern());
            this.secondKey = this.json.optString(decodeShuffled("", 1 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());
            this.thirdKey = this.json.optString(decodeXor("", TextUtils.indexOf("", "", 0) + 17747).intern());
            this.fourthKey = this.json.optString(decodeXor("", 31469 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern());
            long elapsedRealtime = SystemClock.elapsedRealtime();
            this.bootKey = this.json.optString(decodeShuffled("", elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1).intern());
            if (this.json.has(decodeShuffled("", 1 - View.MeasureSpec.getMode(0)).intern())) {
                copyEntries(this.json.optJSONObject(decodeShuffled("", ExpandableListView.getPackedPositionType(0L) + 1).intern()));
            }
        } catch (Throwable e) {
            String tag = this.firstKey;
            long uptimeMillis = SystemClock.uptimeMillis();
            DebugLogger.logError(tag, decodeShuffled("", uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1).intern(), e);
        }
    }

    /**
     * Copies each key of values into sink in the order the keys iterator yields them, passing the
     * raw value from opt unchanged; values must not be null.
     */
    private void copyEntries(JSONObject values) {
        int step = stateCounter + 69;
        stateIndex = step % 128;
        Iterator<String> keys;
        if (step % 2 == 0) {
            keys = values.keys();
            try {
                int unused = 59 / 0;
            } catch (Throwable exc) {
                throw exc;
            }
        } else {
            keys = values.keys();
        }
        while ((keys.hasNext() ? 64 : 62) == 64) {
            int loopStep = stateCounter + 83;
            stateIndex = loopStep % 128;
            String key = keys.next();
            this.sink.put(key, values.opt(key));
            int endStep = stateIndex + 111;
            stateCounter = endStep % 128;
        }
    }

    /**
     * Returns the string read in the constructor: empty if the key was absent, or null if
     * construction failed before that key was read.
     */
    public final String getFirstKey() {
        int step = stateIndex + 71;
        int counter = stateCounter = step % 128;
        String value = this.firstKey;
        int next = counter + 111;
        stateIndex = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return value;
        }
        try {
            ((RemoteConfig) null).baseHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final String getSecondKey() {
        int step = stateCounter + 113;
        int counter = stateIndex = step % 128;
        String value = this.secondKey;
        int next = counter + 63;
        stateCounter = next % 128;
        if ((next % 2 != 0 ? 52 : 70) == 70) {
            return value;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final String getThirdKey() {
        int counter = stateCounter;
        int step = counter + 89;
        stateIndex = step % 128;
        String value = this.thirdKey;
        int next = counter + 77;
        stateIndex = next % 128;
        if ((next % 2 == 0 ? 4 : 68) == 68) {
            return value;
        }
        try {
            ((RemoteConfig) null).baseHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final String getFourthKey() {
        int counter = stateCounter;
        int step = counter + 59;
        stateIndex = step % 128;
        String value = this.fourthKey;
        int next = counter + 39;
        stateIndex = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            return value;
        }
        try {
            int unused = 99 / 0;
            return value;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final String getBootKey() {
        int index = stateIndex;
        int step = index + 83;
        stateCounter = step % 128;
        String value;
        if ((step % 2 != 0 ? 51 : 29) != 51) {
            value = this.bootKey;
        } else {
            value = this.bootKey;
            try {
                int unused = 51 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        index += 33;
        stateCounter = index % 128;
        if ((index % 2 != 0 ? 1 : 0) != 0) {
            try {
                int unused = 38 / 0;
                return value;
            } catch (Throwable th) {
                throw th;
            }
        }
        return value;
    }

    /**
     * Built on the first call, then served from the field on later calls. Map values come from
     * ConfigValueMapper bound to this instance, the caller's Environment becomes the parent, and
     * the list is filled from a JSON array with each element interned.
     */
    public final Environment getNestedConfig() {
        int step = stateCounter + 75;
        stateIndex = step % 128;
        ready:
        {
            if ((step % 2 == 0 ? 66 : 22) != 22) {
                Environment environment = this.nestedConfig;
                try {
                    int unused = 58 / 0;
                } catch (Throwable th) {
                    throw th;
                }
                if (environment != null) {
                    break ready;
                }
            } else if (this.nestedConfig != null) {
                break ready;
            }
            this.nestedConfig = new Environment(JsonHelper.toMap(this.json.optJSONObject(decodeXor("", ExpandableListView.getPackedPositionGroup(0L) + 32749).intern()), new ConfigValueMapper(this)), this.sink, true);
            // setList runs right after construction, so the list is already in place when the
            // Environment is first returned.
            this.nestedConfig.setList(JsonHelper.mapArray(this.json.optJSONArray(decodeShuffled("", 1 - TextUtils.getOffsetBefore("", 0)).intern()), new InternedStringMapper()));
        }
        Environment config = this.nestedConfig;
        int next = stateCounter + 5;
        stateIndex = next % 128;
        return config;
    }

    /**
     * The first call wraps the sub-object in ConfigSettings and later calls reuse it;
     * optJSONObject gives null if the key is missing or not an object.
     */
    public final ConfigSettings getSettings() {
        int step = stateIndex + 59;
        stateCounter = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            if (this.settings == null) {
                this.settings = new ConfigSettings(this.json.optJSONObject(decodeXor("", 27743 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern()));
            }
            ConfigSettings entry = this.settings;
            int next = stateCounter + 7;
            stateIndex = next % 128;
            return entry;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Maps each key of one sub-object to a NetworkConfig built from firstKey, that key and the
     * key's own nested object, then keeps the map for later calls.
     */
    public final Map<String, NetworkConfig> getEntries() {
        int step = stateIndex + 19;
        stateCounter = step % 128;
        if ((step % 2 != 0 ? 36 : 46) != 36) {
            if (this.entries == null) {
                this.entries = JsonHelper.toMap(this.json.optJSONObject(decodeXor("", 53146 - TextUtils.indexOf("", '0', 0)).intern()), new JsonHelper.JsonObjectMapper() {
                    @Override
                    public final Object mapValue(JSONObject json, String name) {
                        return new NetworkConfig(RemoteConfig.this.firstKey, name, json.optJSONObject(name));
                    }
                });
            }
            Map<String, NetworkConfig> map = this.entries;
            int next = stateCounter + 81;
            stateIndex = next % 128;
            return map;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final String findBestMatch(String version) {
        int step = stateCounter + 9;
        stateIndex = step % 128;
        if ((this.cachedValue == null ? 53 : 4) != 4) {
            // Reads a map from version-string keys to values; a missing sub-object leaves
            // cachedValue untouched.
            Map stringMap = JsonHelper.toStringMap(this.json.optJSONObject(decodeShuffled("", (Process.myPid() >> 22) + 1).intern()));
            if (stringMap != null) {
                List arrayList = new ArrayList<>(stringMap.keySet());
                // Ascending order under VersionStrings.compare is what lets the loop below keep
                // only the last qualifying key.
                Collections.sort(arrayList, new MatchComparator());
                Iterator it = arrayList.iterator();
                String match = null;
                while ((it.hasNext() ? 18 : 78) != 78) {
                    String candidate = (String) it.next();
                    // Each candidate not above version overwrites match, so the greatest such key
                    // wins. For example, if compare orders "1", "2" and "3" numerically and
                    // version is "2", match is set at "1", then at "2", and "3" is skipped.
                    if (VersionStrings.compare(version, candidate) >= 0) {
                        match = (String) stringMap.get(candidate);
                        int next = stateIndex + 91;
                        stateCounter = next % 128;
                    }
                }
                // Stored even when no key qualifies, so a null result leaves the cache empty and
                // the next call searches again; once it is non-null, later calls return it
                // whatever version they pass.
                this.cachedValue = match;
            }
        }
        return this.cachedValue;
    }

    // Decodes an obfuscated string literal via the shared shuffle state.
    private static String decodeShuffled(String encoded, int seed) {
        if (encoded.isEmpty()) return "";
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The lock guards CharShuffler's static offset and position, which the loop uses as its
        // counters; concurrent decodes without it would overwrite each other's progress.
        synchronized (CharShuffler.lock) {
            char[] shuffled = CharShuffler.shuffleChars(shuffleKey, chars, seed);
            CharShuffler.offset = 4;
            while (CharShuffler.offset < shuffled.length) {
                CharShuffler.position = CharShuffler.offset - 4;
                // The first four shuffled characters act as a key: each later character is XORed
                // with the key character at offset mod 4 and with its distance past the key times
                // shuffleKey.
                shuffled[CharShuffler.offset] = (char) (int) (shuffled[CharShuffler.offset] ^ shuffled[CharShuffler.offset % 4] ^ CharShuffler.position * shuffleKey);
                CharShuffler.offset++;
            }
            // Only the characters after the four key characters form the result.
            result = new String(shuffled, 4, shuffled.length - 4);
        }
        return result;
    }

    // Decodes an obfuscated string literal with a position-dependent XOR.
    private static String decodeXor(String encoded, int seed) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // XorDecodeState holds the key and loop index as statics, so the lock is held across the
        // whole loop.
        synchronized (XorDecodeState.lock) {
            XorDecodeState.key = seed;
            char[] decoded = new char[chars.length];
            XorDecodeState.index = 0;
            while (XorDecodeState.index < chars.length) {
                // The char cast keeps the low 16 bits of the long XOR; for example, index 0 is
                // XORed with xorKey alone, because 0 times the seed is 0.
                decoded[XorDecodeState.index] = (char) (int) (chars[XorDecodeState.index] ^ XorDecodeState.index * XorDecodeState.key ^ xorKey);
                XorDecodeState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
