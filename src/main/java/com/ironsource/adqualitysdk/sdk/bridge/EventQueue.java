/*
 * Persists event envelopes in a KeyValueStore under prefixed keys and serves batch reads, counts,
 * adds and removals. Every operation is posted to the store's shared handler instead of running on
 * the caller's thread. Callers therefore get their answers through IntCallback or ListCallback,
 * and the operations run one after another in the order they were posted.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.ViewConfiguration;

import java.util.List;

import org.json.JSONObject;

public final class EventQueue {
    final KeyValueStore store;
    final int limit;
    private final String prefix;
    private final String tag;

    public EventQueue(String tag, String prefix, KeyValueStore store) {
        this.prefix = prefix;
        // The limit is fixed at 10000; the constructor takes no limit from the caller.
        this.limit = 10000;
        this.tag = tag;
        this.store = store;
    }

    public interface IntCallback {

        void onResult(int count);

    }

    public interface ListCallback {

        void onResult(List<JsonEnvelope> items);

    }

    public static JsonEnvelope newEnvelope(JSONObject json) {
        return new JsonEnvelope(json);
    }

    /**
     * maxCount caps the batch; EventBuilder asks for at most 50.
     */
    public final void requestList(int maxCount, final ListCallback callback) {
        KeyValueStore.getHandler().post(new QueueReadTask(this, maxCount, callback));
    }

    public final void requestCount(final IntCallback callback) {
        KeyValueStore.getHandler().post(new QueueCountTask(this, callback));
    }

    /**
     * doneCallback is handed to QueueStoreTask together with the envelope.
     */
    public final void addEnvelope(JsonEnvelope payload, Runnable doneCallback) {
        KeyValueStore.getHandler().post(new QueueStoreTask(this, payload, doneCallback));
    }

    /**
     * Removal only marks the key as sent in the store, and it goes through the same handler, so it
     * runs after any read or add posted before it.
     */
    public final void removeEnvelope(final JsonEnvelope entry) {
        KeyValueStore.getHandler().post(new Task() {
            @Override
            public final void execute() {
                EventQueue.this.store.markSent(keyFor(entry));
            }
        });
    }

    /**
     * Store key of an envelope is the prefix plus its uuid, so with EventBuilder's prefix event_ a
     * uuid u1 is stored under event_u1.
     */
    final String keyFor(JsonEnvelope envelope) {
        return prefixed(envelope.getUuid());
    }

    String prefixed(String suffix) {
        return prefix + suffix;
    }

    /**
     * Builds a log tag that puts this queue's tag between two decoded pieces.
     */
    String buildLogTag() {
        return new StringBuilder()
                .append(decryptString("", ViewConfiguration.getScrollBarFadeDuration() >> 16).intern())
                .append(this.tag)
                .append(decryptString("", Color.alpha(0)).intern())
                .toString();
    }

    static int sFlagCounter = 1;
    static int sFlagIndex = 0;
    private static long sDecryptKey = -9088763990226835284L;

    // Decodes an obfuscated string constant.
    private static String decryptString(String encrypted, int offset) {
        if (encrypted == null || encrypted.isEmpty()) return "";
        char[] chars = encrypted != null ? encrypted.toCharArray() : null;
        // CharShuffler's position and offset are shared statics, so the whole decode runs under
        // its lock.
        synchronized (CharShuffler.lock) {
            char[] b = CharShuffler.shuffleChars(sDecryptKey, (char[]) chars, offset);
            // The first four chars from shuffleChars form a key block; each later char is XORed
            // with sDecryptKey times its distance past the block and with the block char at
            // position mod 4, and the block is dropped from the result.
            CharShuffler.position = 4;
            while (CharShuffler.position < b.length) {
                CharShuffler.offset = CharShuffler.position - 4;
                b[CharShuffler.position] = (char) ((sDecryptKey * CharShuffler.offset) ^ b[CharShuffler.position % 4] ^ b[CharShuffler.position]);
                CharShuffler.position++;
            }
            return new String(b, 4, b.length - 4);
        }
    }
}
