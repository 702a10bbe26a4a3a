/*
 * Main-looper handler for BackgroundDetector. A MSG_BACKGROUND message, queued after a pause, runs
 * enterBackground; any other message falls through to Handler's default handling.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class BackgroundMessageHandler extends Handler {
    private BackgroundDetector dispatcher;
    BackgroundMessageHandler(BackgroundDetector messageDispatcher, Looper looper) {
        super(looper);
        this.dispatcher = messageDispatcher;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        if (message.what != BackgroundDetector.MSG_BACKGROUND) {
            super.handleMessage(message);
        } else {
            BackgroundDetector.enterBackground(this.dispatcher);
        }
    }
}
