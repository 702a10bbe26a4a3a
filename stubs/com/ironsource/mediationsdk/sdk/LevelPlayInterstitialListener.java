// Stand-in for the mediation SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.ironsource.mediationsdk.sdk;

public interface LevelPlayInterstitialListener {
}
