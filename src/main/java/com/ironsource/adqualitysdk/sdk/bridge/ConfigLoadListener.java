/*
 * Forwards the outcome of the SDK init listener to the controller of the init task: success goes
 * to AdQualityController.onInitSuccess, and a failure, with its error and message, goes to
 * onInitFailure.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class ConfigLoadListener implements ISAdQualityInitListener {
    private ControllerInitTask initTask;

    ConfigLoadListener(ControllerInitTask initTask) {
        super();
        this.initTask = initTask;
    }

    @Override
    public final void adQualitySdkInitSuccess() {
        // ConfigManager calls this after it has run the work held for the loaded config.
        AdQualityController.onInitSuccess(this.initTask.controller);
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError error, String errorMessage) {
        AdQualityController.onInitFailure(this.initTask.controller, error, errorMessage);
    }
}
