package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.URLUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Owner of the event pipeline. Each reported event gets its fields and device part on the
// AsyncEventReporter thread (StoreEventHandler), is stored in the EventQueue queue and a send is
// scheduled (SendScheduler): at once when a batch is full, else after the send delay. A send
// (DelayedRetryTask) uploads the oldest queued events with the device part through JsonRequester
// (EventGenerationHandler, EventSendCallback); a 2xx answer drops them from the queue, a failure keeps
// them and sends again after the delay, and a 403 also reaches the listeners.
public final class EventBuilder {
    private static final String TAG = "EventBuilder";
    private static final String EVENTS_PATH = "/events";
    private static final String QUEUE_PREFIX = "event_";
    private static final String REPORTER_NAME = "events";
    private static final int REPORTER_MODE = 0;
    private static final int BATCH_SIZE = 50;
    static final long SEND_DELAY_MILLIS = 10000L;

    private final PayloadIdentity identity = new PayloadIdentity();
    private final AsyncEventReporter reporter;
    private final EventQueue queue;
    private final JsonRequester requester;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final StoreEventHandler storeHandler = new StoreEventHandler(this);
    private final Map<String, JsonEnvelope> uploading = new HashMap<>();
    private final List<KeyValueStore.ForbiddenListener> forbiddenListeners = new ArrayList<>();
    private final Feed feed = new Feed();
    private boolean sending;

    public EventBuilder(Context context, String appKey) {
        this.identity.setAppKey(appKey);
        this.reporter = new AsyncEventReporter(context, this.identity, REPORTER_MODE, REPORTER_NAME);
        this.queue = new EventQueue(TAG, QUEUE_PREFIX, new KeyValueStore(context));
        this.requester = new JsonRequester(context);
    }

    final void setAppKey(String appKey) {
        this.identity.setAppKey(appKey);
    }

    // Reports an event: name, data, and optional extras (EventKeys.EXTRA_NAME / EXTRA_VALUE).
    public final void report(String name, JSONObject data, JSONObject extras) {
        this.reporter.postEvent(name, data, extras, false, this.storeHandler);
    }

    // The JSON of one ad event.
    public static JSONObject buildEvent(String eventType, String mediationAdUnitId, String adUnitId, String network, JSONObject params) {
        JSONObject event = JsonHelper.copyJson(params);
        try {
            event.put(EventKeys.EVENT_TYPE, eventType);
            event.put(EventKeys.MEDIATION_AD_UNIT_ID, mediationAdUnitId);
            event.put(EventKeys.AD_UNIT_ID, adUnitId);
            event.put(EventKeys.NETWORK, network);
        } catch (JSONException e) {
            AdQualityLog.logError(TAG, "event not built", e);
        }
        return event;
    }

    // Told when the backend answers an upload with 403.
    public final synchronized void addForbiddenListener(KeyValueStore.ForbiddenListener listener) {
        this.forbiddenListeners.add(listener);
    }

    // Gets each event payload the builder generates.
    public final synchronized void addEventReceiver(EventReceiver receiver) {
        this.feed.receivers.add(receiver);
    }

    // Upload address: the config's settings url when it is a network address, else the backend's events path.
    final String resolveUploadUrl(RemoteConfig config) {
        String url = config != null ? config.getSettings().getUrl() : null;
        return URLUtil.isNetworkUrl(url) ? url : System.getProperty(ConfigManager.BACKEND_PROPERTY, "") + EVENTS_PATH;
    }

    // Nothing is sent once the SDK is stopped.
    private void send() {
        if (this.sending || AdQualityController.getInstance().isStopped()) {
            return;
        }
        this.sending = true;
        this.queue.requestList(BATCH_SIZE, new Upload());
    }

    private void sendLater() {
        this.handler.removeCallbacksAndMessages(null);
        this.handler.postDelayed(new DelayedRetryTask(new SendScheduler(this, false)), SEND_DELAY_MILLIS);
    }

    static JsonRequester getRequester(EventBuilder builder) {
        return builder.requester;
    }

    static EventBuilder getBuilder(EventBuilder builder) {
        return builder;
    }

    static RemoteConfig currentRemoteConfig(EventBuilder builder) {
        return ConfigManager.getInstance().getRemoteConfig();
    }

    static Map<String, JsonEnvelope> getUploading(EventBuilder builder) {
        return builder.uploading;
    }

    static List<KeyValueStore.ForbiddenListener> getForbiddenListeners(EventBuilder builder) {
        return builder.forbiddenListeners;
    }

    static void startSend(EventBuilder builder) {
        builder.send();
    }

    static void retryLater(EventBuilder builder) {
        builder.sending = false;
        builder.sendLater();
    }

    static long getSendDelay(EventBuilder builder) {
        return SEND_DELAY_MILLIS;
    }

    static Handler getSendHandler(EventBuilder builder) {
        return builder.handler;
    }

    // An event was stored: schedule a send.
    static void onEventStored(EventBuilder builder) {
        builder.queue.requestCount(new SendScheduler(builder, false));
    }

    // A full batch is sent at once.
    static boolean isBatchFull(EventBuilder builder, int count) {
        return count >= BATCH_SIZE;
    }

    static Feed getFeed(EventBuilder builder) {
        return builder.feed;
    }

    static void enqueue(EventBuilder builder, JSONObject event, Task done) {
        builder.queue.addEnvelope(EventQueue.newEnvelope(event), done);
    }

    // Hands each generated payload to the receivers.
    final class Feed {
        final List<EventReceiver> receivers = new ArrayList<>();

        final void add(JSONObject payload) {
            List<EventReceiver> copy;
            synchronized (EventBuilder.this) {
                copy = new ArrayList<>(this.receivers);
            }
            if (!copy.isEmpty()) {
                TaskRunner.runSafely(new EventReceivedTask(copy, payload));
            }
        }
    }

    // One upload: the oldest queued events, sent with the device part.
    private final class Upload implements EventQueue.ListCallback, ResponseCallback {
        private List<JsonEnvelope> records;

        @Override
        public final void onResult(List<JsonEnvelope> items) {
            if (items.isEmpty()) {
                sending = false;
                return;
            }
            this.records = items;
            JSONArray events = new JSONArray();
            for (JsonEnvelope item : items) {
                events.put(item.getPayload());
                uploading.put(item.getUuid(), item);
            }
            reporter.postEvents(events, false, new EventGenerationHandler(EventBuilder.this, events, items, this));
        }

        @Override
        public final void onLoaded(ServerResponse payload) {
            for (JsonEnvelope item : this.records) {
                queue.removeEnvelope(item);
            }
            sending = false;
            queue.requestCount(new SendScheduler(EventBuilder.this, false));
        }

        @Override
        public final void onLoadFailed(ServerResponse payload, String message) {
            AdQualityLog.logDebug(TAG, "upload failed: " + message);
            for (JsonEnvelope item : this.records) {
                uploading.remove(item.getUuid());
            }
            sending = false;
            sendLater();
        }
    }
}
