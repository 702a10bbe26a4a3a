/*
 * Runs the event pipeline end to end. EventBuilder stores reported events in KeyValueStore,
 * counted under event_. After the main looper's send delay, it uploads them as one JSON body to a
 * loopback HttpServer at /events. The server records each body and answers with the code held in
 * answer. Tests switch that code to check three outcomes: events drop only after success, stay
 * after failure, and a 403 halts uploads. setUp points the backend at the server through a system
 * property, and tearDown clears it. The helpers advance the main looper while real threads do the
 * sending.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The event pipeline against a loopback backend whose answer code the test sets.
@RunWith(RobolectricTestRunner.class)
public class EventPipelineTest {
    /**
     * Synchronized because the server's handler threads add bodies while the test thread reads
     * them.
     */
    private final List<String> posted = Collections.synchronizedList(new ArrayList<>());
    /**
     * Volatile because the server threads read the answer code that the test thread changes
     * mid-test.
     */
    private volatile int answer = 200;
    private HttpServer server;
    private int port;
    private Context context;
    private EventBuilder builder;
    private KeyValueStore store;

    @Before
    public void setUp() throws IOException {
        context = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port. It is recorded so the offline test can restart
        // the server on the same address the property names.
        startServer(0);
        port = server.getAddress().getPort();
        // The backend URL is set before the builder is created, so the pipeline sends to this
        // server.
        System.setProperty(ConfigManager.BACKEND_PROPERTY, "http://127.0.0.1:" + port);
        builder = new EventBuilder(context, "app-key");
        store = new KeyValueStore(context);
    }

    @After
    public void tearDown() {
        server.stop(0);
        store.close();
        System.clearProperty(ConfigManager.BACKEND_PROPERTY);
    }

    @Test
    public void eventsAreQueuedUploadedWithTheDevicePartAndDroppedAfterSuccess() throws Exception {
        builder.report("first", new JSONObject().put("a", 1), null);
        builder.report("second", new JSONObject().put("b", 2), null);
        waitFor(() -> queued() == 2);
        // Two events reported back to back are expected in one upload, not two.
        sendUntil(1);
        JSONObject body = new JSONObject(posted.get(0));
        // Both events travel in one array under the hidden key.
        assertEquals(2, body.getJSONArray("").length());
        assertTrue(body.toString().contains("\"app-key\""));
        assertTrue(body.has("deviceId") && body.has("locale") && body.has("batteryLevel") && body.has("cpuCores"));
        // A 200 answer must lead to the stored events being deleted.
        waitFor(() -> queued() == 0);
    }

    @Test
    public void failedUploadIsKeptAndSentAgain() throws Exception {
        answer = 500;
        builder.report("event", new JSONObject(), null);
        sendUntil(1);
        // Keeps pumping the looper for 300 ms of real time so the failed upload's handling can
        // finish before the count is checked.
        idle(300);
        assertEquals(1, queued());
        answer = 200;
        // The same stored event is sent again once the backend answers 200, and is deleted after
        // that.
        sendUntil(2);
        waitFor(() -> queued() == 0);
    }

    // A 403 reaches the listeners, the SDK's among them, which stops the SDK: the events stay queued
    // and no upload is sent again.
    @Test
    public void forbiddenReachesTheListenersKeepsTheEventsAndStopsTheUploads() throws Exception {
        answer = 403;
        // A one-element array, so the listener lambda can change the count.
        final int[] forbidden = {0};
        builder.addForbiddenListener(() -> forbidden[0]++);
        builder.addForbiddenListener(new ForbiddenShutdownListener(new ControllerInitTask(AdQualityController.getInstance())));
        try {
            builder.report("event", new JSONObject(), null);
            sendUntil(1);
            waitFor(() -> forbidden[0] == 1);
            assertEquals(1, queued());
            // Three more send delays pass, each followed by real time for sender threads; a
            // stopped SDK must send nothing in any of them.
            for (int i = 0; i < 3; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(EventBuilder.SEND_DELAY_MILLIS));
                idle(100);
            }
            assertEquals(1, posted.size());
        } finally {
            // the SDK is one per process: the other tests get it running
            Field stopped = AdQualityController.class.getDeclaredField("stopped");
            stopped.setAccessible(true);
            stopped.setBoolean(AdQualityController.getInstance(), false);
        }
    }

    @Test
    public void requestFailingOfflineIsSentWhenTheNetworkReturns() throws Exception {
        // With the server gone, the upload fails to connect instead of getting an answer code.
        server.stop(0);
        NetworkChangeReceiver receiver = EventBuilder.getRequester(builder).getNetworkReceiver();
        builder.report("event", new JSONObject(), null);
        // Pumps the looper until the failed request registers as a listener on the network
        // receiver, for at most 100 rounds.
        for (int i = 0; i < 100 && waiting(receiver) == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(EventBuilder.SEND_DELAY_MILLIS));
            idle(50);
        }
        assertEquals(1, waiting(receiver));
        // The server comes back on the same port, since the backend property still names it.
        startServer(port);
        // Delivers a network-change broadcast by hand; the waiting request must then be sent and
        // its event deleted.
        new ReceiverConnectTask(new ReceiverTask(receiver, new Intent(), context)).run();
        waitFor(() -> posted.size() == 1);
        waitFor(() -> queued() == 0);
    }

    @Test
    public void trackedAdEventIsQueuedOncePerAdUnitUnlessForced() throws Exception {
        AdEventDispatcher dispatcher = new AdEventDispatcher(new Handler(Looper.getMainLooper()), builder);
        // The second call repeats the same ad unit without force and is dropped. The third forces
        // it through, so two events are queued.
        dispatcher.trackEvent("impression", "mediation-unit", "unit", "network", null, false);
        dispatcher.trackEvent("impression", "mediation-unit", "unit", "network", null, false);
        dispatcher.trackEvent("impression", "mediation-unit", "unit", "network", null, true);
        waitFor(() -> queued() == 2);
        // Waits a further 300 ms to show that no late third event arrives.
        idle(300);
        assertEquals(2, queued());
    }

    private void startServer(int onPort) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), onPort), 0);
        server.createContext("/events", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                posted.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            // A length of -1 sends the answer code with no response body.
            exchange.sendResponseHeaders(answer, -1);
            exchange.close();
        });
        server.start();
    }

    private int queued() {
        return store.getCount("event_");
    }

    private static int waiting(NetworkChangeReceiver receiver) throws Exception {
        // Reads the receiver's private listener collection through reflection to count the
        // requests waiting for the network.
        Field listeners = NetworkChangeReceiver.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        return ((Collection<?>) listeners.get(receiver)).size();
    }

    // Lets the send delay pass until the backend got n uploads.
    private void sendUntil(int n) throws Exception {
        for (int i = 0; i < 100 && posted.size() < n; i++) {
            // Each round moves the looper clock forward by one send delay, then gives real threads
            // 50 ms. The loop is capped at 100 rounds, and the assertion then demands exactly n
            // uploads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(EventBuilder.SEND_DELAY_MILLIS));
            idle(50);
        }
        assertEquals(n, posted.size());
    }

    private static void idle(long millis) throws InterruptedException {
        // Runs the main looper repeatedly for the given real time, because sending happens on
        // other threads that post back to it.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls the condition for up to 10 seconds of real time, running the looper between
        // checks, and fails with "timed out" past that.
        for (long end = System.currentTimeMillis() + 10000L; !condition.call(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}
