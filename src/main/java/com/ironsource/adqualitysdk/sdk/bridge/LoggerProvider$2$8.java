package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

final class LoggerProvider$2$8 implements ISAdQualityAdListener {
    private LoggerProvider$2 this$1;

    LoggerProvider$2$8(LoggerProvider$2 outer) {
        super();
        this.this$1 = outer;
    }

    @Override
    public final void adDisplayed(String adProviderName, ISAdQualityAdType adType) {
        if (LoggerProvider.access$31000(this.this$1.this$0) != null) {
            LoggerProvider.access$31000(this.this$1.this$0).adDisplayed(adProviderName, adType);
        }
    }

    @Override
    public final void adClosed(String adProviderName, ISAdQualityAdType adType) {
        if (LoggerProvider.access$31000(this.this$1.this$0) != null) {
            LoggerProvider.access$31000(this.this$1.this$0).adClosed(adProviderName, adType);
        }
    }
}
