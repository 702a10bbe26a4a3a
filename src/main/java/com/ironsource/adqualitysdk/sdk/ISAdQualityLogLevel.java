package com.ironsource.adqualitysdk.sdk;

// The app's log level, from the least to the most verbose.
public enum ISAdQualityLogLevel {
    ERROR,
    INFO,
    DEBUG,
    VERBOSE;

    // True when a line at the given level prints under this level.
    public boolean shouldPrintLog(ISAdQualityLogLevel level) {
        return level != null && level.ordinal() <= ordinal();
    }
}
