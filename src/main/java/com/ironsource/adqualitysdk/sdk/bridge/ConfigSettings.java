/*
 * Reads five fields from the settings JSON once, in the constructor, and serves them through
 * getters; a null object leaves the strings null and enabled false. The JSON keys are produced by
 * decode, which shares SharedState's lock and index with the other decoders. Each getter also
 * advances two static counters modulo 128, and these counters are shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// The settings section of the remote config (RemoteConfig.getSettings): upload url, key, token, label, enabled.
public final class ConfigSettings {
    private static int stateIndex = 1;
    private static int stateCounter = 0;
    private static char[] encodedChars = new char[] {};
    private String url;
    private String key;
    private String token;
    private String label;
    private boolean enabled;

    public ConfigSettings(JSONObject json) {
        if (json != null) {
            // For a missing key, optString gives an empty string rather than null, so an absent
            // field reads as empty.
            this.url = json.optString(decode(false, new int[]{}, "").intern());
            this.key = json.optString(decode(false, new int[]{}, "").intern());
            this.token = json.optString(decode(false, new int[]{}, "").intern());
            this.label = json.optString(decode(false, new int[]{}, "").intern());
            // optBoolean gives false when the key is missing.
            this.enabled = json.optBoolean(decode(true, new int[]{}, "").intern());
        }
    }

    public final String getUrl() {
        // The counters step around the read; for example, stateCounter 10 makes stateIndex
        // (10+17)%128 = 27 and then stateCounter (27+119)%128 = 18.
        int step = stateCounter + 17;
        int next = stateIndex = step % 128;
        String value = this.url;
        int after = next + 119;
        stateCounter = after % 128;
        return value;
    }

    public final String getKey() {
        // Same stepping with other increments: stateCounter 10 gives stateIndex 101, then
        // stateCounter (101+117)%128 = 90.
        int step = stateCounter + 91;
        int next = stateIndex = step % 128;
        String value = this.key;
        int after = next + 117;
        stateCounter = after % 128;
        if ((after % 2 != 0 ? 43 : 63) != 63) {
            try {
                int unused = 70 / 0;
                return value;
            } catch (Throwable th) {
                throw th;
            }
        }
        return value;
    }

    public final String getToken() {
        int counter = stateCounter;
        int step = counter + 75;
        stateIndex = step % 128;
        String value;
        if ((step % 2 == 0 ? 8 : 38) != 8) {
            value = this.token;
        } else {
            value = this.token;
            try {
                int unused = 47 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        counter += 109;
        stateIndex = counter % 128;
        if ((counter % 2 == 0 ? 14 : 63) != 14) {
            return value;
        }
        try {
            int unused = 28 / 0;
            return value;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final String getLabel() {
        // Here stateIndex takes stateCounter plus 1, and the value is returned on the branch
        // chosen when that sum is odd.
        int step = stateCounter + 1;
        int next = step % 128;
        stateIndex = next;
        if ((step % 2 == 0 ? 84 : 55) == 55) {
            String value = this.label;
            next += 29;
            stateCounter = next % 128;
            return value;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    public final boolean isEnabled() {
        // This getter starts from stateIndex instead of stateCounter, and on its returning branch
        // writes stateCounter first and then stateIndex.
        int step = stateIndex + 121;
        int next = step % 128;
        stateCounter = next;
        if ((step % 2 != 0 ? 1 : 0) == 0) {
            boolean value = this.enabled;
            next += 71;
            stateIndex = next % 128;
            return value;
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes an obfuscated string literal from the shared character table.
    private static String decode(boolean reverse, int[] params, String mask) {
        // With an empty table there is nothing to copy, so the method returns before it reads
        // params.
        if (encodedChars.length == 0) return "";
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("") : null;
            String result;
            synchronized (SharedState.lock) {
                // params holds offset, length, shift and rotation in that order; offset plus
                // length must fit inside encodedChars.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] unmasked = new char[length];
                    SharedState.index = 0;
                    char previous = '\0';
                    while (SharedState.index < length) {
                        // A mask byte of 1 adds one to the doubled char before the previous output
                        // is subtracted; for example, char 7 with bit 0 after a previous 4 gives
                        // 14-4 = 10.
                        if (maskBytes[SharedState.index] == 1) {
                            unmasked[SharedState.index] = (char) ((chars[SharedState.index] << 1) + 1 - previous);
                        } else {
                            unmasked[SharedState.index] = (char) ((chars[SharedState.index] << 1) - previous);
                        }
                        previous = unmasked[SharedState.index];
                        SharedState.index++;
                    }
                    chars = unmasked;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // The first rotation chars move to the end: with length 4 and rotation 1, wxyz
                    // becomes xyzw.
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    SharedState.index = 0;
                    while (SharedState.index < length) {
                        // The reversal runs after the rotation, so rotating and then reversing
                        // abcde with rotation 2 gives baedc.
                        reversed[SharedState.index] = chars[length - SharedState.index - 1];
                        SharedState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    SharedState.index = 0;
                    while (SharedState.index < length) {
                        // The shift is subtracted from every char, so with shift 1 the text "bcd"
                        // becomes "abc".
                        chars[SharedState.index] = (char) (chars[SharedState.index] - params[2]);
                        SharedState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so a checked exception passes out without a throws
        // clause.
        throw (T) thrown;
    }
}
