package com.ironsource.adqualitysdk.sdk.bridge;

// Counts the queued entries on the store's thread and hands the count to the callback on the main thread.
final class QueueCountTask extends Task {
    private EventQueue requester;
    final EventQueue.IntCallback callback;

    QueueCountTask(EventQueue requester, EventQueue.IntCallback callback) {
        this.requester = requester;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        int count = requester.store.getCount(requester.prefixed(""));
        TaskRunner.runSafely(new QueueCountResultTask(this, count));
    }
}
