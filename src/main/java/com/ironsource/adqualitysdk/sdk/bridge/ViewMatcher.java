package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

// A view predicate a script supplies (ScriptViewMatcher).
public interface ViewMatcher {

    boolean test(View view);
}
