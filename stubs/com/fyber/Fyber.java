// Stand-in for the Fyber SDK class of the same name (not the vendor's code): only the members the SDK uses.
package com.fyber;

public class Fyber {
    // Set at class load (not a compile-time constant), so callers read the version of the SDK they run with.
    public static final String RELEASE_VERSION_STRING;

    static {
        RELEASE_VERSION_STRING = "9.2.2";
    }
}
