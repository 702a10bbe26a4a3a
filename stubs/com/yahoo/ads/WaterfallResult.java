// Stand-in for the Yahoo Mobile SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.yahoo.ads;

public class WaterfallResult {
}
