/*
 * Orders plain strings by the rule in VersionStrings.compare, so Collections.sort can arrange
 * version-like keys.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Comparator;

final class MatchComparator implements Comparator {
    MatchComparator() {
    }

    @Override
    public final int compare(Object left, Object right) {
        return VersionStrings.compare((String) left, (String) right);
    }
}
