package com.ironsource.adqualitysdk.sdk.bridge;

final class DataRequester$2$1 extends Task {
            private DataRequester$2 owner;
            private int value;

            DataRequester$2$1(DataRequester$2 owner, int localCount) {
                this.owner = owner;
                this.value = localCount;
            }

            @Override
            public final void execute() {
                owner.callback.onResult(value);
            }
        }
