/*
 * Declares one handler that receives an event name together with its list of arguments.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface Callback {
    void handle(String event, List<Object> args);
}
