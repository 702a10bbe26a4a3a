package com.ironsource.adqualitysdk.sdk.bridge;

// A numeric state a script sets on its session data, written into the data's JSON.
final class IntValueHolder {
    private int value;

    private IntValueHolder(int value) {
        this.value = value;
    }

    static IntValueHolder of(int value) {
        return new IntValueHolder(value);
    }

    final Object getValue() {
        return value;
    }
}
