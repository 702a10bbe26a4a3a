/*
 * Names of the fields that EventBuilder.buildEvent and the event extras write into an event's
 * JSON.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Keys of the event JSON.
final class EventKeys {
    static final String AD_TYPE = "adType";
    static final String AD_UNIT_ID = "adUnitId";
    static final String MEDIATION_AD_UNIT_ID = "mediationAdUnitId";
    static final String EVENT_TIME = "eventTime";
    static final String EXTRA_NAME = "extraName";
    static final String EXTRA_VALUE = "extraValue";
    static final String NAME = "name";
    static final String ORIGINAL_NAME = "originalName";
    static final String EVENT_TYPE = "eventType";
    static final String NETWORK = "network";

    /**
     * Private constructor: the class only holds constants and is never instantiated.
     */
    private EventKeys() {
    }
}
