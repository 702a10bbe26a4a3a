/*
 * Every collector is static and either fills a JSONObject the caller passes in or returns a new
 * one, so the caller builds the device part by calling them in turn. The two volatile fields are
 * written by the collect methods on whatever thread delivers the broadcast or activity. They are
 * read later by addBatteryInfo and addDisplayInfo, and each JSONException from a put is passed on
 * to the caller.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

// The device part of the payload: runtime, network, locale, secure settings, storage, memory,
// display, battery and CPU. It keeps the last battery broadcast (collect(Intent), fed by the
// SDK's receiver) and the last resumed activity (collect(Activity)) whose display it reads.
public final class ExtraInfoCollector {
    /**
     * Latest battery broadcast; volatile so a read on another thread sees the most recent write.
     */
    private static volatile Intent batteryIntent;
    /**
     * Held weakly so a finished activity can be garbage collected; after that, get returns null
     * and the display falls back to the given context.
     */
    private static volatile WeakReference<Activity> lastActivity = new WeakReference<>(null);

    private ExtraInfoCollector() {
    }

    public static void collect(Intent intent) {
        // Only battery-changed intents are kept and others are ignored; comparing from the
        // constant side means a null action gives false rather than an exception.
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            batteryIntent = intent;
        }
    }

    public static void collect(Activity activity) {
        lastActivity = new WeakReference<>(activity);
    }

    public static JSONObject getRuntimeInfo() throws JSONException {
        Runtime runtime = Runtime.getRuntime();
        JSONObject json = new JSONObject();
        json.put("osVersion", Build.VERSION.RELEASE);
        json.put("apiLevel", Build.VERSION.SDK_INT);
        json.put("heapMax", runtime.maxMemory());
        json.put("heapTotal", runtime.totalMemory());
        json.put("heapFree", runtime.freeMemory());
        json.put("uptime", SystemClock.elapsedRealtime());
        return json;
    }

    public static JSONObject getNetworkInfo(Context context) throws JSONException {
        JSONObject json = new JSONObject();
        NetworkInfo info = ConnectivityInfo.getActiveNetworkInfo(context);
        // connected is always present; without an active network it is false and the type, subtype
        // and state keys are left out.
        json.put("connected", info != null && info.isConnected());
        if (info != null) {
            json.put("type", info.getTypeName());
            json.put("subtype", info.getSubtypeName());
            json.put("state", String.valueOf(info.getState()));
        }
        return json;
    }

    public static void addLocaleInfo(Context context, JSONObject json) throws JSONException {
        // Uses the first locale in the configuration's list, and the time zone is the JVM default,
        // not the locale's.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        json.put("locale", locale.toString());
        json.put("language", locale.getLanguage());
        json.put("country", locale.getCountry());
        json.put("timeZone", TimeZone.getDefault().getID());
    }

    // The device id always; with withSecureInfo also the developer settings of the device.
    public static void addSecureInfo(Context context, JSONObject json, boolean withSecureInfo) throws JSONException {
        json.put("deviceId", DeviceIdHelper.getDeviceId(context));
        if (withSecureInfo) {
            // Each setting reads 0 when absent, so a missing setting is reported as false.
            json.put("adbEnabled", Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1);
            json.put("developmentSettings", Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1);
        }
    }

    public static void addStorageInfo(JSONObject json) throws JSONException {
        // Sizes are in bytes for the partition holding the data directory, and storageFree counts
        // only the bytes available to the app.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        json.put("storageTotal", stat.getTotalBytes());
        json.put("storageFree", stat.getAvailableBytes());
    }

    public static void addMemoryInfo(JSONObject json) throws JSONException {
        // Reads the application context from AppContextProvider rather than taking one as a
        // parameter, unlike the other collectors.
        ActivityManager manager = (ActivityManager) AppContextProvider.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        json.put("memoryTotal", info.totalMem);
        json.put("memoryAvailable", info.availMem);
        json.put("lowMemory", info.lowMemory);
    }

    // Display of the last resumed activity, else of the app.
    public static void addDisplayInfo(Context context, JSONObject json) throws JSONException {
        Activity activity = lastActivity.get();
        // The activity is itself a Context, so its resources give the window's current metrics and
        // orientation.
        Context source = activity != null ? activity : context;
        DisplayMetrics metrics = source.getResources().getDisplayMetrics();
        json.put("displayWidth", metrics.widthPixels);
        json.put("displayHeight", metrics.heightPixels);
        json.put("displayDensity", metrics.densityDpi);
        json.put("orientation", source.getResources().getConfiguration().orientation);
    }

    // From the last battery broadcast (else the sticky one), or the battery service without any.
    public static void addBatteryInfo(Context context, JSONObject json) throws JSONException {
        // Registering a null receiver only returns the current sticky battery intent and registers
        // nothing; when even that is null, the battery service supplies level and charging, but
        // plugged and temperature are left out.
        Intent intent = batteryIntent != null ? batteryIntent : context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
            json.put("batteryLevel", manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY));
            json.put("charging", manager.isCharging());
            return;
        }
        // A missing level defaults to -1, so the percentage below comes out as -1 with the default
        // scale of 100.
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        // The level is scaled to a percentage, so level 45 on scale 50 gives 90; a scale of 0 or
        // less keeps the raw level to avoid dividing by zero.
        json.put("batteryLevel", scale > 0 ? level * 100 / scale : level);
        // A full battery also counts as charging.
        json.put("charging", status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL);
        json.put("plugged", intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0));
        json.put("batteryTemperature", intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0));
    }

    public static void addCpuInfo(JSONObject json) throws JSONException {
        // The first ABI is the device's preferred one; an empty list gives an empty string instead
        // of an index error.
        json.put("cpuAbi", Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "");
        json.put("cpuCores", Runtime.getRuntime().availableProcessors());
        json.put("hardware", Build.HARDWARE);
    }
}
