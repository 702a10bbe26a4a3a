// Stand-in for the Amazon publisher SDK class of the same name (not the vendor's code): only the members the SDK uses.
package com.amazon.device.ads;

public interface DTBAdBaseBannerListener {
}
