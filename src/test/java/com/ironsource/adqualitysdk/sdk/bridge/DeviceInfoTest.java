/*
 * Checks the device fields that AsyncEventReporter writes into an upload body, using the
 * Robolectric device. The tests first prime shadows for connectivity, the battery broadcast,
 * storage and memory. They then call buildPayload on a freshly made reporter and compare the JSON
 * with the primed values. Fields whose keys are hidden are checked with a contains match on the
 * whole payload text.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

// The device part of an upload body, as ArrayEventPostTask builds it, read from the Robolectric device.
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    @Config(qualifiers = "fr-rFR-w360dp-h640dp-xhdpi")
    public void payloadCarriesTheDeviceValues() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ExtraInfoCollector.collect((Activity) null); // no resumed activity left from another test class
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes a connected Wi-Fi network the active one, so the connection type reads WIFI.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Level 21 on a scale of 50 gives 21 × 100 / 50 = 42 percent; the charging status drives
        // the charging flag.
        new BatteryChangeReceiver().onReceive(context, new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 21).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        // Registers the data directory with 1000 total, 400 free and 300 available blocks.
        // storageFree must use the 300 available blocks, not the 400 free ones.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 400, 300);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4096L;
        memory.availMem = 1024L;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        JSONObject payload = payload(context);

        assertEquals(ConnectivityInfo.WIFI, ConnectivityInfo.getConnectionType());
        // The connection type and the model sit under hidden keys, so their string values are
        // looked for anywhere in the payload text.
        assertTrue(payload.toString().contains("\"" + ConnectivityInfo.WIFI + "\""));
        assertTrue(payload.toString().contains("\"" + Build.MODEL + "\""));
        assertFalse(payload.getBoolean("roaming"));
        assertEquals(Locale.FRANCE.toString(), payload.getString("locale"));
        assertEquals(720, payload.getInt("displayWidth"));
        assertEquals(42, payload.getInt("batteryLevel"));
        assertTrue(payload.getBoolean("charging"));
        // Expected free storage is 300 blocks times the block size the shadow reports for the data
        // directory.
        assertEquals(300L * new StatFs(Environment.getDataDirectory().getPath()).getBlockSizeLong(), payload.getLong("storageFree"));
        assertEquals(4096L, payload.getLong("memoryTotal"));
        assertEquals(1024L, payload.getLong("memoryAvailable"));
        // CPU fields come from the JVM and from Build, so the expected values are read the same
        // way rather than written as literals.
        assertEquals(Runtime.getRuntime().availableProcessors(), payload.getInt("cpuCores"));
        assertEquals(Build.SUPPORTED_ABIS[0], payload.getString("cpuAbi"));
    }

    @Test
    public void deviceIdStaysTheSameAcrossTwoInits() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Each call builds its own reporter, so the id has to stay the same across separate
        // instances, not just repeated reads.
        String first = payload(context).getString("deviceId");
        String second = payload(context).getString("deviceId");
        assertFalse(first.isEmpty());
        assertEquals(first, second);
    }

    @Test
    public void offlineDeviceHasNoConnectionType() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network means offline; the connection type must then read NONE instead of
        // failing.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        new AppContextProvider(context);
        assertEquals(ConnectivityInfo.NONE, ConnectivityInfo.getConnectionType());
    }

    // The device part of the upload body, built by a new reporter (as each EventBuilder makes one) as a send builds it.
    private static JSONObject payload(Context context) throws Exception {
        return new AsyncEventReporter(context, new PayloadIdentity(), 0, "events").buildPayload(null, false, false, false);
    }
}
