// Stand-in for the GDT (com.qq.e) SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.qq.e.comm.managers;

public class GDTAdSdk {
    private static IGDTAdManager manager;

    /** The app's start call: the SDK has a manager from then on. */
    public static synchronized void init(String appId) {
        manager = new IGDTAdManager();
    }

    public static synchronized IGDTAdManager getGDTAdManger() {
        return manager;
    }
}
