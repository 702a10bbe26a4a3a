/*
 * When the activity is created it configures the ad quality SDK in a fixed order: log level, ad
 * listener, initialization with the app key, and then a user segment and a custom mediation
 * revenue. Each SDK callback only appends a line to the shared REPORTED list, so the list records
 * which callbacks ran and in what order.
 */
package example;

import android.app.Activity;
import android.os.Bundle;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// A host app as an app developer writes it: it initialises the SDK with its app key and listeners,
// sets the log level, and reports a user segment and a custom mediation revenue.
public class ExampleHostApp extends Activity {
    /**
     * ExampleRun stores the backend config under this same key, and the backend answers 404 for
     * any other key, so the two must match.
     */
    public static final String APP_KEY = "example-app-key";
    // What the SDK reported back to the app, in order.
    public static final List<String> REPORTED = Collections.synchronizedList(new ArrayList<String>());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IronSourceAdQuality.setLogLevel(ISAdQualityLogLevel.VERBOSE);
        IronSourceAdQuality.setAdListener(new ISAdQualityAdListener() {
            @Override
            public void adDisplayed(String adUnitId, ISAdQualityAdType adType) {
                REPORTED.add("ad displayed: " + adUnitId + " " + adType);
            }

            @Override
            public void adClosed(String adUnitId, ISAdQualityAdType adType) {
                REPORTED.add("ad closed: " + adUnitId + " " + adType);
            }
        });
        // The init outcome arrives only through this listener, and either branch adds one line.
        // REPORTED therefore becomes non-empty on success or failure, which is one of the two
        // conditions the wait loop in ExampleRun checks.
        IronSourceAdQuality.initialize(this, APP_KEY, new ISAdQualityInitListener() {
            @Override
            public void adQualitySdkInitSuccess() {
                REPORTED.add("init success");
            }

            @Override
            public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
                // A null error or message prints as "null" through string concatenation.
                REPORTED.add("init failed: " + error + " " + message);
            }
        });
        // The segment and the revenue are sent right after initialize returns, without waiting for
        // either init callback, so they may reach the SDK before init has finished.
        IronSourceAdQuality.setSegment(new ISAdQualitySegment.Builder()
                .setSegmentName("whales")
                .setAge(31)
                .setLevel(12)
                .setIsPaying(true)
                .setCustomData("favourite", "cats")
                .build());
        IronSourceAdQuality.sendCustomMediationRevenue(new ISAdQualityCustomMediationRevenue.Builder()
                .setMediationNetwork(ISAdQualityMediationNetwork.MAX)
                .setAdType(ISAdQualityAdType.INTERSTITIAL)
                .setRevenue(0.015)
                .setPlacement("level_end")
                .build());
    }
}
