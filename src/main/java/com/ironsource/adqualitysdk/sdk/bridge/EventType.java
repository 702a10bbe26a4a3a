package com.ironsource.adqualitysdk.sdk.bridge;

// Types of the events that EventReporter reports.
enum EventType {
    EVENT_RECEIVED("eventReceived");

    private final String name;

    EventType(String name) {
        this.name = name;
    }

    final String getName() {
        return this.name;
    }
}
