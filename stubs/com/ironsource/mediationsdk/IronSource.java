// Stand-in for the mediation SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.ironsource.mediationsdk;

import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class IronSource {
    private static final List<ImpressionDataListener> impressionListeners = new CopyOnWriteArrayList<>();

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        if (listener != null && !impressionListeners.contains(listener)) {
            impressionListeners.add(listener);
        }
    }

    public static void removeImpressionDataListener(ImpressionDataListener listener) {
        impressionListeners.remove(listener);
    }

    // An ad was shown and paid: every registered impression listener hears of it.
    public static void onImpression(ImpressionData data) {
        for (ImpressionDataListener listener : impressionListeners) {
            listener.onImpressionSuccess(data);
        }
    }
}
