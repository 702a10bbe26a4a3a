package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DataRequester$5$2 extends Task {
                private DataRequester$5 owner;
                private List items;

                DataRequester$5$2(DataRequester$5 owner, List list) {
                    this.owner = owner;
                    this.items = list;
                }

                @Override
                public final void execute() {
                    owner.callback.onResult(items);
                }
            }
