// Stand-in for the Ogury SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.ogury.sdk;

public class Ogury {
}
