/*
 * Checks two ways app-supplied data reaches uploads. Custom mediation revenue goes through
 * RevenueReporter into DeviceParams, and a user segment goes through SegmentSerializer into
 * EventBuilder's events. Revenue calls made through reportRevenue finish on ConfigManager's
 * executor, and segment events and activity handling finish via the main looper. The tests
 * therefore drain or poll before asserting. A reported revenue sits in the extra params until an
 * activity is destroyed, and after that the base params hold one entry.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RevenueSegmentTest {

    private static ISAdQualityCustomMediationRevenue revenue(double amount, ISAdQualityMediationNetwork network, ISAdQualityAdType type) {
        // Every revenue uses the same placement, so only amount, network and ad type differ
        // between cases.
        return new ISAdQualityCustomMediationRevenue.Builder().setRevenue(amount).setMediationNetwork(network)
                .setAdType(type).setPlacement("level_end").build();
    }

    // Waits until the revenue tasks queued so far have run.
    private static void drainRevenueExecutor() throws InterruptedException {
        // The marker task is queued after the revenue tasks and waited on for at most five
        // seconds.
        final CountDownLatch done = new CountDownLatch(1);
        ConfigManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void reportedRevenueGoesToTheDevicePartAndIsStoredWhenAnActivityCloses() throws Exception {
        DeviceParams params = new DeviceParams(RuntimeEnvironment.getApplication());
        RevenueReporter reporter = new RevenueReporter(params);
        // The task is run directly on the test thread, so its result is visible at once with no
        // executor wait.
        new ReportRevenueTask(reporter, revenue(0.25, ISAdQualityMediationNetwork.MAX, ISAdQualityAdType.REWARDED)).run();

        JSONObject json = params.getExtraParams().getJSONObject(ReportRevenueTask.CUSTOM_MEDIATION_REVENUE);
        // The stored revenue JSON carries a valid flag, the amount and the placement under the
        // builder's keys.
        assertTrue(json.getBoolean(RevenueJsonBuilder.VALID));
        assertEquals(0.25, json.getDouble(RevenueJsonBuilder.REVENUE), 0.0);
        assertEquals("level_end", json.getString(RevenueJsonBuilder.PLACEMENT));
        assertTrue(RevenueReporter.isReported(reporter));

        // Destroying any activity hands the reported revenue on. The loop polls up to five seconds
        // until the reporter no longer counts it as reported.
        new ActivityDestroyListener(reporter).onActivityDestroyed(Robolectric.buildActivity(Activity.class).get());
        long end = System.currentTimeMillis() + 5000L;
        while (RevenueReporter.isReported(reporter) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertFalse(RevenueReporter.isReported(reporter));
        // After the hand-off the revenue counts as unreported again and sits as one entry in the
        // base params.
        assertEquals(1, params.getBaseParams().length());
    }

    // A negative amount and a network without a name are refused; the networks' names are hidden
    // strings (read as ""), so every network is refused before its ad type is looked at.
    @Test
    public void refusedRevenuesAreNotReported() throws Exception {
        DeviceParams params = new DeviceParams(RuntimeEnvironment.getApplication());
        RevenueReporter reporter = new RevenueReporter(params);
        reporter.reportRevenue(revenue(-1.0, ISAdQualityMediationNetwork.MAX, ISAdQualityAdType.INTERSTITIAL));
        reporter.reportRevenue(revenue(1.0, null, ISAdQualityAdType.INTERSTITIAL));
        reporter.reportRevenue(revenue(1.0, ISAdQualityMediationNetwork.MAX, ISAdQualityAdType.INTERSTITIAL));
        // Draining makes sure all three refusals have been processed before checking that nothing
        // was stored.
        drainRevenueExecutor();
        assertFalse(RevenueReporter.isReported(reporter));
        assertEquals(0, params.getExtraParams().length());
    }

    // The segment becomes an event of the event pipeline. Its field keys are hidden strings (read as
    // ""), so name, age, gender, level, paying flag and date collide there with the event's own hidden
    // keys; the custom data keeps its own keys.
    @Test
    public void segmentIsSentAsAnEventWithItsCustomData() throws Exception {
        EventBuilder builder = new EventBuilder(RuntimeEnvironment.getApplication(), "segment-key");
        final List<JSONObject> events = Collections.synchronizedList(new ArrayList<JSONObject>());
        // The receiver gets each event the builder creates, which is how the segment's event is
        // caught here.
        builder.addEventReceiver(new EventReceiver() {
            @Override
            public void onEventReceived(JSONObject event) {
                events.add(event);
            }
        });
        new SegmentSerializer(builder).sendSegment(new ISAdQualitySegment.Builder().setSegmentName("whales").setAge(31)
                .setGender("female").setLevel(12).setIsPaying(true).setUserCreationDate(1700000000000L)
                .setCustomData("favourite", "cats").build());
        long end = System.currentTimeMillis() + 5000L;
        // The event comes through the main looper, so it is polled for up to five seconds.
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, events.size());
        // The custom data entry arrives under its own key, unlike the segment's hidden fields.
        assertEquals("cats", events.get(0).getString("favourite"));
    }
}
