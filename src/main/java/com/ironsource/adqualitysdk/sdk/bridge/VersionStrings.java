package com.ironsource.adqualitysdk.sdk.bridge;

// Version strings and names: compares dotted versions part by part, joins name parts.
final class VersionStrings {
    private VersionStrings() {
    }

    // Negative, zero or positive as the first version is lower, equal or higher ("1.10" > "1.9").
    static int compare(String first, String second) {
        String[] a = first == null ? new String[0] : first.split("\\.");
        String[] b = second == null ? new String[0] : second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? toNumber(a[i]) : 0;
            int y = i < b.length ? toNumber(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int toNumber(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String join(String first, String second) {
        return first + second;
    }
}
