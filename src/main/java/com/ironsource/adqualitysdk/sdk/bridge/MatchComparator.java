package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Comparator;

final class MatchComparator implements Comparator {
    MatchComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return VersionStrings.compare((String) obj, (String) obj2);
    }
}
