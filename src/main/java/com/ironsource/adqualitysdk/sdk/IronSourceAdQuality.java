/*
 * Static entry points that hold no state of their own. Initialization, the ad listener, the
 * segment and custom revenue go to the AdQualityController singleton, and the log level goes to
 * the LogSettings singleton. getInstance is called again on every call.
 */
package com.ironsource.adqualitysdk.sdk;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.bridge.LogSettings;
import com.ironsource.adqualitysdk.sdk.bridge.AdQualityController;

// The SDK's public entry: each call hands the app's object on to the part that takes it.
public final class IronSourceAdQuality {
    /**
     * Constant returned by getSDKVersion, available before initialize is called.
     */
    private static final String SDK_VERSION = "1.0.0";

    /**
     * Private constructor: the class is used only through its static methods.
     */
    private IronSourceAdQuality() {
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    public static void initialize(Context context, String appKey, ISAdQualityInitListener listener) {
        AdQualityController.getInstance().init(context, appKey, listener);
    }

    public static void setAdListener(ISAdQualityAdListener listener) {
        AdQualityController.getInstance().setAdListener(listener);
    }

    public static void setLogLevel(ISAdQualityLogLevel logLevel) {
        LogSettings.getInstance().setLogLevel(logLevel);
    }

    public static void setSegment(ISAdQualitySegment segment) {
        AdQualityController.getInstance().setSegment(segment);
    }

    public static void sendCustomMediationRevenue(ISAdQualityCustomMediationRevenue revenue) {
        AdQualityController.getInstance().sendCustomMediationRevenue(revenue);
    }
}
