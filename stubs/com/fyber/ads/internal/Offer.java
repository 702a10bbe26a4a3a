// Stand-in for the Fyber SDK class of the same name (not the vendor's code): only the members the SDK uses.
package com.fyber.ads.internal;

public class Offer {
}
