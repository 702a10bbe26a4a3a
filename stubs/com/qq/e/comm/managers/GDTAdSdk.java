// Stand-in for the GDT (com.qq.e) SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.qq.e.comm.managers;

public class GDTAdSdk {
    private static IGDTAdManager manager;

    public static synchronized IGDTAdManager getGDTAdManger() {
        return manager;
    }
}
