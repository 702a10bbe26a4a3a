// Stand-in for the AdColony SDK class of the same name (not the vendor's code): only the members the SDK calls.
package com.adcolony.sdk;

public interface AdColonyRewardListener {
}
