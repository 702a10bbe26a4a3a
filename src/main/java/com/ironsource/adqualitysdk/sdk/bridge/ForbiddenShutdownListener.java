/*
 * A forbidden listener that stops the AdQualityController when signalled. It reads the controller
 * from the init task at notification time, not at construction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ForbiddenShutdownListener implements KeyValueStore.ForbiddenListener {
    private ControllerInitTask initTask;

    ForbiddenShutdownListener(ControllerInitTask initTask) {
        super();
        this.initTask = initTask;
    }

    @Override
    public final void onForbidden() {
        AdQualityController.stopWork(this.initTask.controller);
    }
}
