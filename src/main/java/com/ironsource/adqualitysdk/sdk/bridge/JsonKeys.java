package com.ironsource.adqualitysdk.sdk.bridge;

// Keys of the JSON that a script's BridgeHandler builds.
final class JsonKeys {
    static final String PLACEMENT_ID = "placementId";
    static final String SESSION_TOKEN = "sessionToken";
    static final String OWNER_NAME = "ownerName";
    static final String ENTRIES = "entries";
    static final String DEVICE_INFO = "deviceInfo";
    static final String PAYLOAD = "payload";

    private JsonKeys() {
    }
}
