/*
 * Delivers the JsonEnvelope list that QueueReadTask read to that task's callback when executed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class QueueItemsResultTask extends Task {
    private QueueReadTask owner;
    private List items;

    QueueItemsResultTask(QueueReadTask owner, List list) {
        this.owner = owner;
        this.items = list;
    }

    @Override
    public final void execute() {
        owner.callback.onResult(items);
    }
}
