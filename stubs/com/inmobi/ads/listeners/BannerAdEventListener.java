// Stand-in for the InMobi SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.inmobi.ads.listeners;

public abstract class BannerAdEventListener {
}
