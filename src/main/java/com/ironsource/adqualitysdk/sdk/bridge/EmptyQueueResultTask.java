/*
 * Answers a QueueReadTask's callback with a new empty list, which EventBuilder's upload treats as
 * nothing to send.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

final class EmptyQueueResultTask extends Task {
    private QueueReadTask owner;

    EmptyQueueResultTask(QueueReadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        owner.callback.onResult(new ArrayList());
    }
}
