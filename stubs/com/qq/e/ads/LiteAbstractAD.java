// Stand-in for the GDT (com.qq.e) SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.qq.e.ads;

import java.util.HashMap;
import java.util.Map;

public class LiteAbstractAD {
    private final Map<String, Object> extraInfo = new HashMap<>();

    /** What the loaded ad carries besides the creative (request id, ecpm, ...). */
    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }
}
