/*
 * Checks the bridges that each ad network's SdkInfo creates. Each test builds a bridge and
 * compares its reported version with the network SDK's own getter. Where a handler is tested, it
 * is invoked with an Events recorder, and the SDK is then driven so the recorded events show
 * whether the script's listener was installed or removed. Events implements every listener
 * interface used here, so one recorder serves all bridges. Plain adapters are also checked for
 * resolving their SDK class by name, and a ProbeBridge is checked with no SDK behind it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.chartboost.sdk.Chartboost;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.smaato.sdk.core.SmaatoSdk;
import com.vungle.warren.VungleApiClient;
import com.yahoo.ads.vastcontroller.VASTController;

import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsListenerInterface;
import net.pubnative.lite.sdk.HyBid;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScriptListenerBridgesTest {

    // Hidden handler names all read "": a script's call by name reaches each bridge's last handler.
    private static final String HIDDEN = "";

    /** Records the ad events a network SDK hands to the listener a script installed. */
    private static final class Events implements ImpressionDataListener, MaioAdsListenerInterface,
            PresageOptinVideoCallback, VASTController.VASTControllerListener,
            com.verizon.ads.vastcontroller.VASTController.VASTControllerListener {
        /**
         * Events are kept in arrival order, so each assertion compares a whole sequence, such as
         * displayed, reward, closed.
         */
        final List<Object> seen = new ArrayList<>();

        /**
         * Only the revenue field is recorded, which lets the detach test tell the 0.02 impression
         * from the later 0.05 one.
         */
        public void onImpressionSuccess(ImpressionData data) { seen.add(data.getAllData().optString("revenue")); }
        public void onOpenAd(String zoneId) { seen.add("open " + zoneId); }
        public void onClosedAd(String zoneId) { seen.add("closed " + zoneId); }
        public void onAdDisplayed() { seen.add("displayed"); }
        public void onAdClosed() { seen.add("closed"); }
        /**
         * A reward is recorded as name=value, so RewardItem("coins", "5") shows up as "coins=5".
         */
        public void onAdRewarded(RewardItem item) { seen.add(item.getName() + "=" + item.getValue()); }
        public void onClicked() { seen.add("clicked"); }
        public void close() { seen.add("close"); }
    }

    /**
     * Wraps the arguments in a list and passes null as the last argument of invoke; every handler
     * call in these tests goes through here under the one HIDDEN name.
     */
    private static Object call(BridgeBase bridge, Object... args) {
        return bridge.invoke(HIDDEN, Arrays.asList(args), null);
    }

    @Test
    public void mediationBridgeReportsVersionAndDetachesImpressionListener() throws Exception {
        BridgeBase bridge = new IronSourceSdkInfo().createBridge();
        assertEquals(IronSourceUtils.getSDKVersion(), bridge.getVersion());
        assertTrue(bridge.isEnabled());

        Events events = new Events();
        // The recorder is registered before the first impression, so it hears 0.02; the bridge's
        // handler must then return null and take it off, so 0.05 never reaches seen.
        IronSource.addImpressionDataListener(events);
        IronSource.onImpression(new ImpressionData(new JSONObject().put("revenue", "0.02")));
        assertNull(call(bridge, events)); // the last handler: remove the impression listener
        IronSource.onImpression(new ImpressionData(new JSONObject().put("revenue", "0.05")));
        assertEquals(Arrays.asList("0.02"), events.seen);
    }

    @Test
    public void maioBridgeInstallsTheScriptsListener() {
        BridgeBase bridge = new MaioSdkInfo().createBridge();
        assertEquals(MaioAds.getSdkVersion(), bridge.getVersion());
        Events events = new Events();
        // MaioAds.show can only reach the recorder if the handler handed it to the SDK as its
        // listener.
        call(bridge, events);
        MaioAds.show("zone1");
        assertEquals(Arrays.asList("open zone1", "closed zone1"), events.seen);
    }

    @Test
    public void presageBridgeFallsBackToTheSdkVersionAndSetsTheVideoCallback() {
        BridgeBase bridge = new AppContextProvider.PresageSdkInfo().createBridge();
        // the hidden version class can't be loaded, so the SDK's own version getter answers
        assertEquals(PresageSdk.getAdsSdkVersion(), bridge.getSdkVersion());
        PresageOptinVideo video = new PresageOptinVideo(new RewardItem("coins", "5"));
        Events events = new Events();
        // The handler's arguments are the SDK object first and the listener second; the Yahoo and
        // Verizon tests use the same order.
        call(bridge, video, events);
        video.show();
        assertEquals(Arrays.asList("displayed", "coins=5", "closed"), events.seen);
    }

    @Test
    public void yahooBridgeReadsTheSdkInfoVersionAndSetsTheVastListener() {
        BridgeBase bridge = new YahooSdkInfo().createBridge();
        assertEquals(com.yahoo.ads.YASAds.getSDKInfo().version, bridge.getSdkVersion());
        assertTrue(bridge.isEnabled());
        VASTController controller = new VASTController();
        Events events = new Events();
        call(bridge, controller, events);
        // Both a click and a close must arrive, which shows the listener was set on this
        // controller.
        controller.click();
        controller.close();
        assertEquals(Arrays.asList("clicked", "close"), events.seen);
    }

    @Test
    public void verizonBridgeSetsTheVastListenerButHasNoVersionUnderAHiddenFieldName() {
        // This info's version lookup does not resolve, so getSdkVersion is null and isEnabled is
        // false, yet its handler still installs the listener on the controller.
        BridgeBase bridge = new YahooSdkInfo.SecondaryInfo().createBridge();
        assertNull(bridge.getSdkVersion());
        assertFalse(bridge.isEnabled());
        com.verizon.ads.vastcontroller.VASTController controller = new com.verizon.ads.vastcontroller.VASTController();
        Events events = new Events();
        call(bridge, controller, events);
        controller.click();
        assertEquals(Arrays.asList("clicked"), events.seen);
    }

    @Test
    public void plainAdaptersReportTheirSdkVersionAndNameItsClass() {
        // infos and versions are parallel arrays: versions[i] is the expected version of infos[i],
        // so a new adapter needs an entry in both at the same index.
        SdkInfo[] infos = {new HyBidSdkInfo(), new SmaatoSdkInfo(), new VungleSdkInfo(),
                new ChartboostSdkInfo(), new InneractiveSdkInfo()};
        String[] versions = {HyBid.getSdkVersion(), SmaatoSdk.getSdkVersion(), VungleApiClient.getSdkVersion(),
                Chartboost.getSdkVersion(), InneractiveAdManager.getSdkVersion()};
        for (int i = 0; i < infos.length; i++) {
            BridgeBase bridge = infos[i].createBridge();
            assertEquals(versions[i], bridge.getVersion());
            assertTrue(bridge.isEnabled());
            Class sdkClass = infos[i].getSdkClass();
            // Invoking with the SDK class's own name returns that very class, while a name that
            // cannot be loaded returns null.
            assertSame(sdkClass, bridge.invoke(sdkClass.getName(), new ArrayList<>(), null));
            assertNull(bridge.invoke("com.absent.Sdk", new ArrayList<>(), null));
        }
    }

    @Test
    public void probeBridgeIsEnabledWithoutAnySdk() {
        // The bridge needs no SDK class in order to be enabled, and an unknown class name still
        // resolves to null.
        BridgeBase bridge = new ProbeBridge("");
        assertTrue(bridge.isEnabled());
        assertNull(bridge.invoke("com.absent.Sdk", new ArrayList<>(), null));
    }
}
