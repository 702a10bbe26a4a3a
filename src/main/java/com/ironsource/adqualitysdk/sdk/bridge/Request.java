/*
 * Holds the nested NamePair type: two final strings set once in the constructor, in the order
 * first, second.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public class Request {

    /** Two names identifying a network SDK (SdkInfo.getNamePair()). */
    public static final class NamePair {
        private final String first;
        private final String second;

        public NamePair(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}
