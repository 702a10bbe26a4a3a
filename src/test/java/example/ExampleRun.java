package example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.StandInBackend;

import com.ironsource.adqualitysdk.sdk.bridge.ConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Runs the example host app against the stand-in backend and prints what the SDK
// reported back. Run with: mvn -B test -Dtest=ExampleRun
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
    // The stand-in backend's stored config for the example app key (the config's keys are hidden
    // strings, which read as "", so the settings sit under "").
    static final String CONFIG = "{\"\": {}}";
    private static final long WAIT_MILLIS = 20000L;

    @Test
    public void run() throws Exception {
        StandInBackend backend = new StandInBackend();
        backend.setConfig(ExampleHostApp.APP_KEY, CONFIG);
        System.setProperty(ConfigManager.BACKEND_PROPERTY, backend.getBaseUrl());
        try {
            Robolectric.buildActivity(ExampleHostApp.class).setup();
            long end = System.currentTimeMillis() + WAIT_MILLIS;
            while (System.currentTimeMillis() < end && (ExampleHostApp.REPORTED.isEmpty() || backend.getPosted().isEmpty())) {
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(100);
            }
            System.out.println("== backend: " + backend.getBaseUrl());
            for (String line : ExampleHostApp.REPORTED) {
                System.out.println("== the app heard: " + line);
            }
            for (String body : backend.getPosted()) {
                System.out.println("== the backend got: " + body);
            }
        } finally {
            backend.stop();
        }
    }
}
