package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// Sees each event the AdEventDispatcher posts; the params it returns are merged into the event.
interface EventInterceptor {
    JSONObject handle(String name, JSONObject data);
}
