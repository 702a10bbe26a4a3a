package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// Reads at most maxCount queued entries, oldest first, on the store's thread and hands them to the
// callback on the main thread.
final class QueueReadTask extends Task {
    private EventQueue requester;
    private int maxCount;
    final EventQueue.ListCallback callback;

    QueueReadTask(EventQueue requester, int maxCount, EventQueue.ListCallback callback) {
        this.requester = requester;
        this.maxCount = maxCount;
        this.callback = callback;
    }

    @Override
    public final void execute() throws JSONException {
        List<String> stored = requester.store.list(requester.prefixed(""), maxCount);
        if (stored.isEmpty()) {
            TaskRunner.runSafely(new EmptyQueueResultTask(this));
            return;
        }
        List<JsonEnvelope> items = new ArrayList<>();
        for (String json : stored) {
            items.add(JsonEnvelope.fromJson(new JSONObject(json)));
        }
        TaskRunner.runSafely(new QueueItemsResultTask(this, items));
    }
}
