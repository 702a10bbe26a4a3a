// Stand-in for the Five ad SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.five_corp.ad;

public interface FiveAdListener {
}
