package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface Invokable {
    Object invoke(String str, List<Object> list, Callback callback);
}
