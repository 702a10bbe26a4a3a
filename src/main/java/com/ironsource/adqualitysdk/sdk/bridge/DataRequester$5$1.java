package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

final class DataRequester$5$1 extends Task {
                private DataRequester$5 owner;

                DataRequester$5$1(DataRequester$5 owner) {
                    this.owner = owner;
                }

                @Override
                public final void execute() {
                    owner.callback.onResult(new ArrayList());
                }
            }
