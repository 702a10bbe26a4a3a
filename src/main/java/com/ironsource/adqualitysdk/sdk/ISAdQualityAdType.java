package com.ironsource.adqualitysdk.sdk;

/**
 * Ad formats, each with a fixed integer code that getValue returns; fromInt checks each of the
 * five constants in turn, so 3 gives REWARDED_VIDEO and 7 falls through.
 */
public enum ISAdQualityAdType {
    UNKNOWN(0),
    INTERSTITIAL(1),
    VIDEO(2),
    REWARDED_VIDEO(3),
    REWARDED(4);

    private final int value;

    ISAdQualityAdType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    // The type with the given value, UNKNOWN for any other value.
    public static ISAdQualityAdType fromInt(int value) {
        for (ISAdQualityAdType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
