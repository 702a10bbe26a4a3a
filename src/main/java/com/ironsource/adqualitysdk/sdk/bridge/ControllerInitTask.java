package com.ironsource.adqualitysdk.sdk.bridge;

// The init body: wires the event parts, the shutdown when the backend forbids the uploads or the
// config doesn't take the app key, and the config load.
final class ControllerInitTask extends Task {
    final AdQualityController controller;

    ControllerInitTask(AdQualityController controller) {
        this.controller = controller;
    }

    @Override
    public final void execute() {
        this.controller.createDispatcher(new AdListenerProxy(this), new ReceivedEventReporter(this), new ForbiddenShutdownListener(this));
        ConfigManager.getInstance().runWhenReady(new AppKeyCheck(this, this.controller.appKey));
        ConfigManager.getInstance().load(this.controller.context, this.controller.appKey, new ConfigFailureCallback(this), new ConfigLoadListener(this));
    }
}
