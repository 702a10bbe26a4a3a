// Stand-in for the Verizon Ads SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.verizon.ads.interstitialwebadapter;

import com.verizon.ads.support.VASActivity;

public class WebViewActivity extends VASActivity {
}
