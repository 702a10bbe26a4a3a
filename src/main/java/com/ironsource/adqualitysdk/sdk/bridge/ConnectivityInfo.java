/*
 * Reports the device's connection for payloads. getConnectionType maps the active network of the
 * context held by AppContextProvider to a short type name. addConnectivityInfo writes metered and
 * roaming into a given JSON object, plus the carrier name and operator code when a telephony
 * service is present. getActiveNetworkInfo returns null for a null context or a missing service.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.json.JSONException;
import org.json.JSONObject;

// The device's connection: its type, and whether it is metered or roaming, with the carrier.
public final class ConnectivityInfo {
    static final String NONE = "none";
    static final String WIFI = "wifi";
    static final String CELLULAR = "cellular";
    static final String ETHERNET = "ethernet";
    static final String METERED = "metered";
    static final String ROAMING = "roaming";
    static final String CARRIER = "carrier";
    static final String OPERATOR = "operator";

    private ConnectivityInfo() {
    }

    // Type of the active connection of the SDK's app (AppContextProvider), "none" without one.
    public static String getConnectionType() {
        NetworkInfo info = getActiveNetworkInfo(AppContextProvider.getContext());
        // A known network that is not connected also counts as none.
        if (info == null || !info.isConnected()) {
            return NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return CELLULAR;
            case ConnectivityManager.TYPE_ETHERNET:
                return ETHERNET;
            default:
                // Other types fall back to the platform's type name in lower case; for example, a
                // type name "ABC" gives "abc".
                return info.getTypeName().toLowerCase();
        }
    }

    public static void addConnectivityInfo(Context context, JSONObject json) throws JSONException {
        // The context must provide the connectivity service, because this path uses the manager
        // directly.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        json.put(METERED, manager.isActiveNetworkMetered());
        // With no active network, roaming is reported as false.
        json.put(ROAMING, info != null && info.isRoaming());
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            json.put(CARRIER, telephony.getNetworkOperatorName());
            json.put(OPERATOR, telephony.getNetworkOperator());
        }
    }

    static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = context != null ? (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE) : null;
        return manager != null ? manager.getActiveNetworkInfo() : null;
    }
}
