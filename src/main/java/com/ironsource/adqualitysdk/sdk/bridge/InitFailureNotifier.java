/*
 * A Task that, when executed, passes the stored init error and message to the listener's
 * adQualitySdkInitFailed callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

final class InitFailureNotifier extends Task {
    private ISAdQualityInitListener listener;
    private ISAdQualityInitError error;
    private String message;

    InitFailureNotifier(ISAdQualityInitListener listener, ISAdQualityInitError error, String message) {
        this.listener = listener;
        this.error = error;
        this.message = message;
    }

    @Override
    public final void execute() {
        // With a null listener the failure is dropped and nothing is reported.
        if (this.listener != null) {
            this.listener.adQualitySdkInitFailed(this.error, this.message);
        }
    }
}
