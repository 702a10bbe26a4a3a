/*
 * Reasons passed to the init listener when SDK startup fails.
 */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityInitError {
    CONFIG_LOAD_TIMEOUT,
    NO_NETWORK_CONNECTION
}
