package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

// Where a JsonStore keeps its JSON: the app's context and the store's name.
public final class JsonStoreConfig {
    private final Context context;
    private final String name;

    public JsonStoreConfig(Context context, String name) {
        this.context = context.getApplicationContext();
        this.name = name;
    }

    public final Context getContext() {
        return this.context;
    }

    public final String getName() {
        return this.name;
    }
}
