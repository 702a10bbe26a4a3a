/*
 * A Task that, when executed, reports successful initialization to the listener given at
 * construction, and does nothing if that listener is null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class InitSuccessNotifier extends Task {
    private ISAdQualityInitListener listener;

    InitSuccessNotifier(ISAdQualityInitListener listener) {
        this.listener = listener;
    }

    @Override
    public final void execute() {
        if (this.listener != null) {
            this.listener.adQualitySdkInitSuccess();
        }
    }
}
