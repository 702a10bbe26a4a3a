/*
 * Holds the application context in one static field that every instance writes and getContext
 * reads, and looks up a package's install and update times through the PackageManager. Two nested
 * SdkInfo types describe the Presage and Ogury SDK lines; they differ only in the class checked,
 * its name and the tag, and both hand that tag to a PresageBridge.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

// Keeps the application context for the SDK's parts and reads the app's package data.
public final class AppContextProvider {
    /**
     * Static and volatile: the latest constructed instance sets the value for all callers, and
     * getContext returns null until one exists.
     */
    private static volatile Context appContext;

    public AppContextProvider(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * Returns 0 when the package is not installed.
     */
    public final long getFirstInstallTime(String packageName) {
        PackageInfo info = getPackageInfo(packageName);
        return info != null ? info.firstInstallTime : 0L;
    }

    public final long getLastUpdateTime(String packageName) {
        PackageInfo info = getPackageInfo(packageName);
        return info != null ? info.lastUpdateTime : 0L;
    }

    /**
     * Flags 0 asks for the basic PackageInfo only; a missing package becomes null instead of an
     * exception.
     */
    private static PackageInfo getPackageInfo(String packageName) {
        try {
            return appContext.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** SdkInfo of the Presage ads SDK (slot of EnvironmentChecks): present when Presage is; its bridge is PresageBridge. */
    public static final class PresageSdkInfo implements SdkInfo {
        @Override
        public final Request.NamePair getNamePair() {
            // The tag fills the network slot of the pair, beside the SDK class name.
            return new Request.NamePair(getVersion(), getSdkName());
        }

        @Override
        public final Class getSdkClass() {
            return io.presage.Presage.class;
        }

        @Override
        public final String getSdkName() {
            return "io.presage.Presage";
        }

        @Override
        public final BridgeBase createBridge() {
            // The tag passed here is the same one that names the network.
            return new PresageBridge(getVersion());
        }

        @Override
        public final String getVersion() {
            return "presage";
        }
    }

    /** The same network's later SDK line (Ogury): present when Ogury is; its bridge is PresageBridge too. */
    public static final class OgurySdkInfo implements SdkInfo {
        @Override
        public final Request.NamePair getNamePair() {
            return new Request.NamePair(getVersion(), getSdkName());
        }

        @Override
        public final Class getSdkClass() {
            return com.ogury.sdk.Ogury.class;
        }

        @Override
        public final String getSdkName() {
            return "com.ogury.sdk.Ogury";
        }

        @Override
        public final BridgeBase createBridge() {
            return new PresageBridge(getVersion());
        }

        @Override
        public final String getVersion() {
            return "ogury";
        }
    }
}
