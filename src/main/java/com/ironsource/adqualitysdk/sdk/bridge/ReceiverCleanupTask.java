/*
 * Posted when the broadcast's checked boolean extra is true; it walks the listeners, then clears
 * the connected flag.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReceiverCleanupTask extends Task {
    private ReceiverTask parent;

    ReceiverCleanupTask(ReceiverTask parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        this.parent.outer.iterateListeners();
        NetworkChangeReceiver.updateConnected(this.parent.outer, false);
    }
}
