/*
 * Sets the flag to connected before calling notifyListeners, so listeners that query isConnected
 * inside onDone see true.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReceiverConnectTask extends Task {
    private ReceiverTask parent;

    ReceiverConnectTask(ReceiverTask parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        NetworkChangeReceiver.updateConnected(this.parent.outer, true);
        this.parent.outer.notifyListeners();
    }
}
