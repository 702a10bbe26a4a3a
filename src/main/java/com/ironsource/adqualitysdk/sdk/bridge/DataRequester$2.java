package com.ironsource.adqualitysdk.sdk.bridge;

// Counts the queued entries on the store's thread and hands the count to the callback on the main thread.
final class DataRequester$2 extends Task {
        private DataRequester requester;
        final DataRequester.IntCallback callback;

        DataRequester$2(DataRequester requester, DataRequester.IntCallback callback) {
            this.requester = requester;
            this.callback = callback;
        }

        @Override
        public final void execute() {
            int count = requester.store.getCount(requester.prefixed(""));
            TaskRunner.runSafely(new DataRequester$2$1(this, count));
        }
    }
