/*
 * Forwards ad displayed and closed events to whichever ad listener the controller holds at the
 * time of each call, and drops them when none is set.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

final class AdListenerProxy implements ISAdQualityAdListener {
    /**
     * Used only to reach the controller, so a listener set after this proxy was made still gets
     * later events.
     */
    private ControllerInitTask initTask;

    AdListenerProxy(ControllerInitTask initTask) {
        super();
        this.initTask = initTask;
    }

    @Override
    public final void adDisplayed(String adProviderName, ISAdQualityAdType adType) {
        if (AdQualityController.getAdListener(this.initTask.controller) != null) {
            AdQualityController.getAdListener(this.initTask.controller).adDisplayed(adProviderName, adType);
        }
    }

    @Override
    public final void adClosed(String adProviderName, ISAdQualityAdType adType) {
        if (AdQualityController.getAdListener(this.initTask.controller) != null) {
            AdQualityController.getAdListener(this.initTask.controller).adClosed(adProviderName, adType);
        }
    }
}
