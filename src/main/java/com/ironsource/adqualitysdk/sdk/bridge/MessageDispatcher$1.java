package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class MessageDispatcher$1 extends Handler {
    private MessageDispatcher dispatcher;
    MessageDispatcher$1(MessageDispatcher messageDispatcher, Looper looper) {
        super(looper);
        this.dispatcher = messageDispatcher;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        if (message.what != 1) {
            super.handleMessage(message);
        } else {
            MessageDispatcher.access$30200(this.dispatcher);
        }
    }
}
