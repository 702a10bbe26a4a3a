/*
 * Holds a session id for a JsonStore. The constructor builds a candidate id from a decoded prefix
 * and a random UUID with a decoded substring removed, then calls init with the config. getStoredId
 * returns the value under a decoded key in the stored JSON, or the candidate when that key is
 * absent. decode walks its input from last element to first, looks each one up in table with a
 * shift, and subtracts charOffset.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.UUID;

// Keeps a session id: the one stored in its JsonStore, else a new random one.
public final class SessionIdStore extends JsonStore {
    /**
     * Subtracted from every char looked up in table during decode.
     */
    private static int charOffset = 277;
    /**
     * decode checks this flag first, so while it is true only the byte source is read and the
     * other inputs are ignored.
     */
    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static char[] table = {};

    private final String sessionId;

    public SessionIdStore(JsonStoreConfig config) {
        String sessionIdKeyPrefix = decode(127, null, null, "").intern();

        String random = UUID.randomUUID().toString();
        // replace removes every occurrence of the decoded substring from the UUID text.
        String randomSuffix = random.replace(decode(127, null, null, "").intern(), "");
        this.sessionId = sessionIdKeyPrefix + randomSuffix;

        // init runs last, after sessionId has been assigned.
        init(config);
    }

    public final String getStoredId() {
        // optString falls back to the freshly built candidate when the stored JSON has no such
        // key.
        return getJson().optString(decode(127, null, null, "").intern(), sessionId);
    }

    /**
     * Output is reversed relative to input: for bytes b0 and b1, decoded[0] comes from b1 and
     * decoded[1] from b0.
     */
    private static String decode(int shift, int[] intArray, String charSource, String byteSource) {
        try {
            // ISO-8859-1 gives one byte per char, and Java bytes are signed; char 200 becomes byte
            // -56, which plus shift 127 indexes table at 71.
            byte[] bytes = byteSource != null ? byteSource.getBytes("ISO-8859-1") : null;
            char[] chars = charSource != null ? charSource.toCharArray() : null;
            String text;
            // DecodeBuffer's static length and index are shared, so the lock keeps concurrent
            // calls from overwriting each other's loop state.
            synchronized (DecodeBuffer.lock) {
                char[] originalTable = table;
                int offset = charOffset;

                if (useBytes) {
                    char[] decoded = new char[DecodeBuffer.length = bytes.length];
                    for (DecodeBuffer.index = 0; DecodeBuffer.index < DecodeBuffer.length; DecodeBuffer.index += 1) {
                        char originalChar = originalTable[bytes[(DecodeBuffer.length - 1) - DecodeBuffer.index] + shift];
                        decoded[DecodeBuffer.index] = (char) (originalChar - offset);
                    }
                    return new String(decoded);
                }
                if (useChars) {
                    char[] decoded = new char[DecodeBuffer.length = chars.length];
                    for (DecodeBuffer.index = 0; DecodeBuffer.index < DecodeBuffer.length; DecodeBuffer.index += 1) {
                        char originalChar = originalTable[chars[(DecodeBuffer.length - 1) - DecodeBuffer.index] - shift];
                        decoded[DecodeBuffer.index] = (char) (originalChar - offset);
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[DecodeBuffer.length = intArray.length];
                for (DecodeBuffer.index = 0; DecodeBuffer.index < DecodeBuffer.length; DecodeBuffer.index += 1) {
                    char originalChar = originalTable[intArray[(DecodeBuffer.length - 1) - DecodeBuffer.index] - shift];
                    decoded[DecodeBuffer.index] = (char) (originalChar - offset);
                }
                text = new String(decoded);
            }
            return text;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown unchanged instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to the type parameter is erased, so checked exceptions pass without being declared,
     * and the return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
