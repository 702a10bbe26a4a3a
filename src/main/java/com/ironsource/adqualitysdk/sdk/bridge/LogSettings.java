package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

// Holds the app's log level and the debug switch that AdQualityLog prints by.
public final class LogSettings {
    private static final LogSettings INSTANCE = new LogSettings();
    private volatile ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
    private volatile boolean enabled;

    public static LogSettings getInstance() {
        return INSTANCE;
    }

    public ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }

    public void setLogLevel(ISAdQualityLogLevel logLevel) {
        if (logLevel != null) {
            this.logLevel = logLevel;
        }
    }

    // Debug mode: every line prints, whatever the level.
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
