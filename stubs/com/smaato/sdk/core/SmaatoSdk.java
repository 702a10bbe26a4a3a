// Stand-in for the Smaato SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.smaato.sdk.core;

public class SmaatoSdk {
    public static String getSdkVersion() {
        return "21.8.6";
    }
}
