package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class LoggerProvider$6 extends Task {
    private ISAdQualityInitListener listener;

    LoggerProvider$6(ISAdQualityInitListener listener) {
        this.listener = listener;
    }

    @Override
    public final void execute() {
        if (this.listener != null) {
            this.listener.adQualitySdkInitSuccess();
        }
    }
}
