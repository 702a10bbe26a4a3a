/*
 * Hands every intent it receives to ExtraInfoCollector.collect, unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class BatteryChangeReceiver extends BroadcastReceiver {
    BatteryChangeReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ExtraInfoCollector.collect(intent);
    }
}
