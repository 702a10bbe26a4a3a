// Stand-in for the AdColony SDK class of the same name (not the vendor's code): only the members the SDK calls.
package com.adcolony.sdk;

import java.util.HashMap;
import java.util.Map;

public class AdColonyAppOptions {
    private final Map<String, Object> options = new HashMap<>();

    public Object getOption(String key) {
        return options.get(key);
    }
}
