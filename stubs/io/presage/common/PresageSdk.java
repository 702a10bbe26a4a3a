// Stand-in for the Presage SDK type of the same name (not the vendor's code): only the members the SDK uses.
package io.presage.common;

public class PresageSdk {
    public static String getAdsSdkVersion() {
        return "4.8.2-moat";
    }
}
