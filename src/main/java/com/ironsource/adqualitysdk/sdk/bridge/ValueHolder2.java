package com.ironsource.adqualitysdk.sdk.bridge;

// A numeric state a script sets on its session data, written into the data's JSON.
final class ValueHolder2 {
    private int value;

    private ValueHolder2(int value) {
        this.value = value;
    }

    static ValueHolder2 of(int value) {
        return new ValueHolder2(value);
    }

    final Object getValue() {
        return value;
    }
}
