package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class LoggerProvider$5 extends BroadcastReceiver {
    LoggerProvider$5() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ExtraInfoCollector.collect(intent);
    }
}
