// Stand-in for the InMobi SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.inmobi.rendering;

public class InMobiAdActivity {
}
