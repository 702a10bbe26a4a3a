package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class LoggerProvider$2$3 implements ISAdQualityInitListener {
    private LoggerProvider$2 this$1;

    LoggerProvider$2$3(LoggerProvider$2 outer) {
        super();
        this.this$1 = outer;
    }

    @Override
    public final void adQualitySdkInitSuccess() {
        LoggerProvider.access$30800(this.this$1.this$0);
    }

    @Override
    public final void adQualitySdkInitFailed(ISAdQualityInitError error, String errorMessage) {
        LoggerProvider.access$32200(this.this$1.this$0, error, errorMessage);
    }
}
