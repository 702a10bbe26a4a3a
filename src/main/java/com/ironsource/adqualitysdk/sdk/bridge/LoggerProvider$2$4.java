package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class LoggerProvider$2$4 implements EventReceiver {
    private LoggerProvider$2 this$1;

    LoggerProvider$2$4(LoggerProvider$2 outer) {
        super();
        this.this$1 = outer;
    }

    @Override
    public void onEventReceived(JSONObject data) {
        EventReporter.report(LoggerProvider.access$31100(this.this$1.this$0), EventType.EVENT_RECEIVED, data);
    }
}
