/*
 * Reschedules the send each time the event queue reports a count. All earlier callbacks on the
 * send handler are cleared first, so only one DelayedRetryTask is ever pending. It runs at once if
 * the batch is full or forceImmediate is set, and after the builder's send delay otherwise.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SendScheduler implements EventQueue.IntCallback {
    final EventBuilder builder;
    private boolean forceImmediate;

    SendScheduler(EventBuilder builder, boolean forceImmediate) {
        this.builder = builder;
        this.forceImmediate = forceImmediate;
    }

    @Override
    public final void onResult(int count) {
        EventBuilder.getSendHandler(this.builder).removeCallbacksAndMessages(null);
        EventBuilder.getSendHandler(this.builder).postDelayed(new DelayedRetryTask(this), !EventBuilder.isBatchFull(this.builder, count) && !this.forceImmediate ? EventBuilder.getSendDelay(this.builder) : 0L);
    }
}
