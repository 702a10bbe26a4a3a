package com.ironsource.adqualitysdk.sdk.bridge;

final class RetryHandler implements DataRequester.IntCallback {
    final EventBuilder builder;
    private boolean forceImmediate;

    RetryHandler(EventBuilder eventBuilder, boolean z) {
        this.builder = eventBuilder;
        this.forceImmediate = z;
    }

    @Override
    public final void onResult(int i) {
        EventBuilder.access$31200(this.builder).removeCallbacksAndMessages(null);
        EventBuilder.access$31200(this.builder).postDelayed(new DelayedRetryTask(this), !EventBuilder.access$31800(this.builder, i) && !this.forceImmediate ? EventBuilder.access$31100(this.builder) : 0L);
    }
}
