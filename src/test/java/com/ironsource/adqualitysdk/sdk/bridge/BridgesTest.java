/*
 * Exercises the bridges that link the script runtime to single ad network SDKs. Each test gets a
 * bridge from its SdkInfo and then does one of two things. It checks version and availability
 * reporting, or it calls the bridge through invoke with the empty name, which reaches the bridge's
 * last handler. A Recorder acts as the script's Callback and keeps every event name and argument
 * list the bridge reports. Tests can then compare what the app's own listener heard with what
 * reached the script.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.amazon.device.ads.AdRegistration;
import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdViewEventListener;
import com.fyber.Fyber;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies the Android framework classes that the bridges and EnvironmentChecks touch,
 * so these tests run on a plain JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgesTest {

    /** Records what a bridge reports to the script. */
    private static final class Recorder implements Callback {
        /**
         * Events and args are appended together, so the entry at index i of one list belongs with
         * the entry at index i of the other.
         */
        final List<String> events = new ArrayList<>();
        final List<List<Object>> args = new ArrayList<>();

        /**
         * Synchronized because the Amazon test reports from a pool thread, while the test thread
         * reads the lists afterwards.
         */
        @Override
        public synchronized void handle(String event, List<Object> list) {
            events.add(event);
            args.add(list);
        }
    }

    // Hidden handler names all read "": a script's call by name reaches each bridge's last handler.
    private static final String HIDDEN = "";

    @Test
    public void environmentChecksFindPresentSdksAndHandOutTheirBridges() {
        // Both SDKs can be loaded in the test classpath, so their class lookup succeeds and
        // isAvailable answers true.
        assertTrue(EnvironmentChecks.isAvailable(new AdColonySdkInfo()));
        assertTrue(EnvironmentChecks.isAvailable(new GdtSdkInfo()));
        // The class lookup throws NoClassDefFoundError, as loading an absent SDK does. isAvailable
        // has to answer false here rather than let the error escape the test.
        SdkInfo missing = new SdkInfo() {
            public Request.NamePair getNamePair() { return null; }
            public Class getSdkClass() { throw new NoClassDefFoundError("com/absent/Sdk"); }
            public String getSdkName() { return "com.absent.Sdk"; }
            public BridgeBase createBridge() { return null; }
            public String getVersion() { return null; }
        };
        assertFalse(EnvironmentChecks.isAvailable(missing));

        // Check names are hidden too, so the registry holds one name: the last slot's.
        Map<String, BridgeBase> bridges = EnvironmentChecks.getBridges();
        assertEquals(Collections.singleton(HIDDEN), bridges.keySet());
        BridgeBase bridge = EnvironmentChecks.getBridge();
        // Classes are compared, not instances, because this bridge and the one from createBridge
        // are obtained separately.
        assertSame(new VungleSdkInfo().createBridge().getClass(), bridge.getClass());
        // Presence is answered by registry key, so the one key "" is present and any other name is
        // not.
        assertTrue(EnvironmentChecks.isNetworkPresent(HIDDEN));
        assertFalse(EnvironmentChecks.isNetworkPresent("absent"));
    }

    @Test
    public void eachBridgeReportsItsSdkVersion() {
        assertEquals("4.8.0", new AdColonySdkInfo().createBridge().getVersion());
        assertEquals("2.7.0", new FiveSdkInfo().createBridge().getVersion());
        // Fyber's expected version comes from the library's own constant instead of a literal.
        assertEquals(Fyber.RELEASE_VERSION_STRING, new FyberSdkInfo().createBridge().getVersion());
        assertEquals("4.530.1400", new GdtSdkInfo().createBridge().getVersion());
        assertEquals("10.1.2", new InMobiSdkInfo().createBridge().getVersion());
        BridgeBase amazon = new AmazonSdkInfo().createBridge();
        // The Amazon bridge gives its version through getSdkVersion, read from AdRegistration.
        assertEquals(AdRegistration.getVersion(), amazon.getSdkVersion());
        assertTrue(amazon.isEnabled());
        // The probe's bridge stands in when no network SDK is there.
        assertTrue(EnvironmentChecks.createProbe().createBridge() instanceof ProbeBridge);
    }

    @Test
    public void adColonyForwarderReportsAdEventsAndForwardsThem() {
        AdColonyBridge bridge = (AdColonyBridge) new AdColonySdkInfo().createBridge();
        Recorder script = new Recorder();
        final List<String> heard = new ArrayList<>();
        AdColonyInterstitialListener app = new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                heard.add("filled");
            }

            @Override
            public void onClicked(AdColonyInterstitial ad) {
                heard.add("clicked");
            }

            @Override
            public void onClosed(AdColonyInterstitial ad) {
                heard.add("closed");
            }
        };
        // An inner-class instance tied to this bridge: it forwards to the app listener and reports
        // to the script callback.
        AdColonyBridge.InterstitialForwarder forwarder = bridge.new InterstitialForwarder(app, script);
        AdColonyInterstitial ad = new AdColonyInterstitial("zone1", forwarder);
        // Calls go through the listener held by the ad, which is the forwarder, just as the SDK
        // would make them.
        ad.getListener().onRequestFilled(ad);
        ad.getListener().onClicked(ad);
        ad.getListener().onClosed(ad);
        // The app listener does not override onIAPEvent. That is why heard gets three entries
        // while the script gets four.
        ad.getListener().onIAPEvent(ad, "gems", 2);

        assertEquals(Arrays.asList("filled", "clicked", "closed"), heard);
        assertEquals(4, script.events.size());
        // Index 1 is the onClicked report: the forwarder comes first, then the ad.
        assertEquals(Arrays.<Object>asList(forwarder, ad), script.args.get(1));
        // Extra SDK arguments follow the forwarder and the ad in the same order the SDK passed
        // them.
        assertEquals(Arrays.<Object>asList(forwarder, ad, "gems", 2), script.args.get(3));
        // getValue exposes the wrapped app listener itself, not a copy.
        assertSame(app, forwarder.getValue());
        // The handler a script reaches by name reads the SDK version.
        assertEquals("4.8.0", bridge.invoke(HIDDEN, new ArrayList<Object>(), script));
    }

    @Test
    public void amazonBidExecutorReportsEachBidTaskAndRunsIt() throws Exception {
        BridgeBase bridge = new AmazonSdkInfo().createBridge();
        Recorder script = new Recorder();
        // A one-thread pool with an unbounded queue, so the single bid task runs on a separate
        // worker thread.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        // The handler takes the SDK's executor and returns a ThreadPoolExecutor in its place,
        // which the test then uses as the SDK would.
        ThreadPoolExecutor wrapped = (ThreadPoolExecutor) bridge.invoke(HIDDEN, Arrays.<Object>asList(pool), script);
        final CountDownLatch ran = new CountDownLatch(1);
        Runnable bid = new Runnable() {
            @Override
            public void run() {
                ran.countDown();
            }
        };
        wrapped.execute(bid);
        // The wait is capped at five seconds, so a task that never ran fails the test instead of
        // hanging it.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        // The wrapper reports before or while running the task, and gives itself and the Runnable
        // as arguments.
        assertEquals(Arrays.<Object>asList(wrapped, bid), script.args.get(0));
        // Unlike the AdColony forwarder, the wrapper's getValue returns the wrapper, not the pool
        // it was built from.
        assertSame(wrapped, ((ValueSupplier) wrapped).getValue());
        wrapped.shutdown();
    }

    @Test
    public void fiveHandlerInstallsViewEventListenerThatHearsTheImpression() {
        BridgeBase bridge = new FiveSdkInfo().createBridge();
        FiveAdCustomLayout ad = new FiveAdCustomLayout("slot-7", "Acme", CreativeType.MOVIE, "p=1");
        final List<FiveAdInterface> shown = new ArrayList<>();
        FiveAdViewEventListener listener = new FiveAdViewEventListener() {
            @Override
            public void onFiveAdImpression(FiveAdInterface shownAd) {
                shown.add(shownAd);
            }
        };
        // Given the ad and the app's listener, the handler returns nothing and leaves a listener
        // in place on the ad.
        assertNull(bridge.invoke(HIDDEN, Arrays.<Object>asList(ad, listener), new Recorder()));
        // Showing the ad fires the impression, which must reach the app's listener with the ad
        // itself.
        ad.show();
        assertEquals(Collections.<FiveAdInterface>singletonList(ad), shown);
    }

    @Test
    public void gdtHandlerReadsTheInterstitialExt() {
        BridgeBase bridge = new GdtSdkInfo().createBridge();
        UnifiedInterstitialAD ad = new UnifiedInterstitialAD();
        ad.getExt().put("ecpm", 120);
        // The handler's result must equal the ad's ext map, so a map with the single ecpm entry
        // put just before.
        Object ext = bridge.invoke(HIDDEN, Arrays.<Object>asList(ad), new Recorder());
        assertEquals(Collections.<String, Object>singletonMap("ecpm", 120), ext);
    }

    @Test
    public void inMobiHandlerMapIsBuiltAndAnUnknownCreativeTypeReadsNull() {
        BridgeBase bridge = new InMobiSdkInfo().createBridge();
        // A name that matches no creative type maps to null, not an exception.
        assertNull(bridge.invoke(HIDDEN, Arrays.<Object>asList("not-a-type"), new Recorder()));
        // The bridge still reports itself enabled, so building its handler map did not fail.
        assertTrue(bridge.isEnabled());
    }
}
