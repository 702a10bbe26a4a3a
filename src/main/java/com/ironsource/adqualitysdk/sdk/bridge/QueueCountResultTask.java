/*
 * Delivers the count that QueueCountTask computed to that task's callback when executed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class QueueCountResultTask extends Task {
    private QueueCountTask owner;
    private int value;

    QueueCountResultTask(QueueCountTask owner, int localCount) {
        this.owner = owner;
        this.value = localCount;
    }

    @Override
    public final void execute() {
        owner.callback.onResult(value);
    }
}
