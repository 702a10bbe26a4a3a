/*
 * Clears the connected flag, then walks a listener snapshot without calling any listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReceiverDisconnectTask extends Task {
    private ReceiverTask parent;

    ReceiverDisconnectTask(ReceiverTask parent) {
        this.parent = parent;
    }

    @Override
    public final void execute() {
        NetworkChangeReceiver.updateConnected(this.parent.outer, false);
        this.parent.outer.iterateListeners();
    }
}
