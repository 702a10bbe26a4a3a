/*
 * Static scratch fields and a lock, an in-place int array reversal, and a mixer that indexes four
 * lookup tables by the four bytes of an int.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class CryptoUtils {
    public static int left;
    public static int right;
    public static int index;
    public static final Object lock = new Object();

    public static void reverseArray(int[] arr) {
        for (int i = 0; i < arr.length / 2; i++) {
            int tmp = arr[i];
            arr[i] = arr[arr.length - i - 1];
            arr[arr.length - i - 1] = tmp;
        }
    }

    public static int tableMix(int sum) {
        CryptoTables o = CryptoTables.INSTANCE;
        // By operator precedence, the first two lookups are added, that sum is XORed with the
        // third, and the fourth is added last.
        return (o.tables[0][sum >>> 24] + o.tables[1][(sum >>> 16) & 255] ^ o.tables[2][(sum >>> 8) & 255]) + o.tables[3][sum & 255];
    }
}
