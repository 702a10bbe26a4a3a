/*
 * Exposes a fixed set of mediation SDK classes and operations to a generic bridge layer.
 * resolveClass turns a requested name into one of the ad classes, first through a hash-code switch
 * and then through an index switch. getSdkVersion reports the SDK's version string. createHandlers
 * builds a name-to-function map whose entries unpack the first argument and pass it through static
 * relay methods to private helpers that call the IronSource API. The map keys and comparison
 * strings are built at run time by two decoders that share static scratch state guarded by locks,
 * and every relay and helper updates the two static counters, keeping each within 0 to 127 by
 * taking it modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.device.ads.DTBAdView;
import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoAutomaticListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.ironsource.sdk.controller.ControllerActivity;
import com.ironsource.sdk.controller.InterstitialActivity;
import com.ironsource.sdk.controller.OpenUrlActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Instances hold only the bundle id passed to BridgeBase; every field declared here is static, so
 * counters and decoder inputs are shared by all instances and all threads.
 */
public final class IronSourceBridge extends BridgeBase {
    // Counters driving the parity checks spread through this class
    private static int flowState;
    /**
     * flowState starts at 0 and flowMirror at 1. Each step reads one counter, adds a constant and
     * stores the sum modulo 128 in a counter, usually the other one. For example, a first call to
     * relayPlacementName computes 1 + 15 = 16 and stores 16 in flowState; 16 is even, so it takes
     * the direct return path.
     */
    private static int flowMirror = 1;
    // Key and character table used by the string decoders
    private static long cipherKey = 5254435047555188526L;
    /**
     * When this table has no entries, tableDecode returns at once without reading its spec or bits
     * arguments.
     */
    private static char[] charTable = {};

    /**
     * Reads the parity of flowState + 57 (stored in flowMirror) before the lookup, then returns
     * the banner layout's placement name. A null layout is not checked here or in
     * getBannerPlacementName, so the dereference there throws NullPointerException to the
     * handler's caller.
     */
    static String relayBannerPlacementName(IronSourceBannerLayout layout) {
        int next = flowState + 57;
        flowMirror = next % 128;
        int odd = next % 2 == 0 ? 0 : 1;
        String placementName = getBannerPlacementName(layout);
        if (odd != 1) {
            try {
                int trap = 91 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return placementName;
    }

    /**
     * Updates the counters twice around the registration. The second sum, flowMirror + 93, is read
     * after addImpressionListener has itself rewritten flowMirror, so its value depends on the
     * order of these calls.
     */
    static void relayAddImpressionListener(ImpressionDataListener listener) {
        int next = flowMirror + 63;
        flowState = next % 128;
        int parity = next % 2;
        // Delegates to the private helper, which calls IronSource.addImpressionDataListener.
        addImpressionListener(listener);
        int after = flowMirror + 93;
        flowState = after % 128;
        if ((after % 2 != 0 ? 0 : 1) == 1) {
            return;
        }
        try {
            ((IronSourceBridge) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Unlike the banner path, this one accepts null: getPlacementName returns null for a null
     * placement instead of dereferencing it.
     */
    static String relayPlacementName(Placement placement) {
        int next = flowMirror + 15;
        flowState = next % 128;
        if ((next % 2 != 0 ? 34 : 55) == 55) {
            return getPlacementName(placement);
        }
        getPlacementName(placement);
        try {
            ((IronSourceBridge) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the JSONObject from ImpressionData.getAllData. A null argument reaches
     * data.getAllData() in getImpressionJson and throws NullPointerException.
     */
    static JSONObject relayImpressionJson(ImpressionData data) {
        int next = flowState + 87;
        flowMirror = next % 128;
        int even = next % 2 == 0 ? 1 : 0;
        JSONObject object = getImpressionJson(data);
        if (even != 0) {
            try {
                int trap = 85 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return object;
    }

    /**
     * The parity of flowState + 9, taken before removal, decides which path runs afterwards. The
     * normal path advances flowMirror once more from flowState + 67.
     */
    static void relayRemoveImpressionListener(ImpressionDataListener listener) {
        int next = flowState + 9;
        flowMirror = next % 128;
        int odd = next % 2 == 0 ? 0 : 1;
        removeImpressionListener(listener);
        if (odd != 0) {
            int after = flowState + 67;
            flowMirror = after % 128;
            int parity = after % 2;
            return;
        }
        try {
            ((IronSourceBridge) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * bundleId goes straight to BridgeBase; this class stores nothing of its own per instance.
     */
    public IronSourceBridge(String bundleId) {
        super(bundleId);
    }

    /**
     * Works in two stages. The first switch matches name.hashCode() against fixed constants and
     * then confirms with equals, because different strings can share a hash code. The second
     * switch maps the resulting index to a class. A null name throws NullPointerException at
     * hashCode(), and any unmatched name ends with index -1 and a null result.
     */
    @Override
    public final Class resolveClass(String name) {
        int hashCode = name.hashCode();
        // adInfoCase is the index that the second switch maps to AdInfo; the 1955530641 case picks
        // it when its counter sum is odd.
        int adInfoCase = 26;
        // Starts at 15, the RewardedVideoListener index. The -1474736959 case only breaks on a
        // match and never assigns, so that name resolves through this initial value.
        int caseIndex = 15;
        // equalFlag and zeroFlag are constant 1 and 0 and are used only as operands of the
        // conditional tests below.
        int equalFlag = 1;
        int zeroFlag = 0;
        // Map the name to a case index first, then the index to a class
        switch (hashCode) {
            case -1879025222:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // The second argument to xorDecode is an offset computed from a platform call,
                    // and it must match the offset used when the string was encoded.
                    if (name.equals(xorDecode("",
                            1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                        caseIndex = 19;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case -1704786309:
                if (name.equals(tableDecode(true, new int[]{}, "").intern())) {
                    caseIndex = 4;
                    break;
                }
                caseIndex = -1;
                break;
            case -1678289205:
                if (name.equals(tableDecode(false, new int[]{}, "").intern())) {
                    caseIndex = 3;
                    break;
                }
                caseIndex = -1;
                break;
            case -1627944928:
                if ((!name.equals(tableDecode(false, new int[]{}, "").intern()) ? 0 : equalFlag) != 0) {
                    caseIndex = 11;
                    break;
                }
                caseIndex = -1;
                break;
            case -1474736959:
                if (name.equals(xorDecode("",
                        ViewConfiguration.getMinimumFlingVelocity() >> 16).intern())) {
                    break;
                }
                caseIndex = -1;
                break;
            case -1406023077:
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    if (name.equals(xorDecode("",
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1).intern())) {
                        caseIndex = 5;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case -1323215337:
                if (name.equals(xorDecode("",
                        -1 - TextUtils.lastIndexOf("", '0')).intern())) {
                    caseIndex = 10;
                    break;
                }
                caseIndex = -1;
                break;
            case -1276273849:
                {
                    if ((!name.equals(xorDecode("",
                            View.MeasureSpec.getSize(0)).intern()) ? 58 : adInfoCase) != 58) {
                        // Here, and in the other cases that read the counters, the chosen index
                        // depends on the current counter parity and not only on the name. Only
                        // indexes 0 to 26 have a class in the second switch.
                        int next = flowMirror + 97;
                        flowState = next % 128;
                        caseIndex = next % 2 != 0 ? 63 : 18;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case -1115843213:
                {
                    if (name.equals(xorDecode("",
                            -16777216 - Color.rgb(0, 0, 0)).intern())) {
                        int next = flowState + 15;
                        flowMirror = next % 128;
                        caseIndex = (next % 2 == 0 ? 1 : zeroFlag) != 1 ? 17 : 67;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case -755171110:
                if (name.equals(tableDecode(false, new int[]{}, "").intern())) {
                    caseIndex = 14;
                    break;
                }
                caseIndex = -1;
                break;
            case -643050252:
                if (name.equals(tableDecode(false, new int[]{}, "").intern())) {
                    caseIndex = 7;
                    break;
                }
                caseIndex = -1;
                break;
            case -559540471:
                if (name.equals(tableDecode(false, new int[]{}, "").intern())) {
                    caseIndex = 24;
                    break;
                }
                caseIndex = -1;
                break;
            case -498060603:
                if ((name.equals(xorDecode("",
                        (byte) KeyEvent.getModifierMetaStateMask() + 1).intern()) ? 46 : 88) != 46) {
                    caseIndex = -1;
                    break;
                }
                caseIndex = 1;
                break;
            case 30304559:
                {
                    if (name.equals(tableDecode(true, new int[]{}, "").intern())) {
                        int next = flowMirror + 37;
                        flowState = next % 128;
                        int parity = next % 2;
                        caseIndex = 25;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case 149942051:
                if (name.equals(tableDecode(false, new int[]{}, "").intern())) {
                    caseIndex = 16;
                    break;
                }
                caseIndex = -1;
                break;
            case 334118616:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    if (name.equals(xorDecode("",
                            -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern())) {
                        caseIndex = 21;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case 663296747:
                if (name.equals(xorDecode("",
                        android.os.Process.myPid() >> 22).intern())) {
                    caseIndex = 2;
                    break;
                }
                caseIndex = -1;
                break;
            case 779287609:
                {
                    int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
                    // The index is set before the comparison; the mismatch path then overwrites it
                    // with -1, so only a matching name keeps 8.
                    caseIndex = 8;
                    if (name.equals(xorDecode("",
                            windowTouchSlop >> 8).intern())) {
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case 1180349927:
                {
                    if (name.equals(tableDecode(true, new int[]{}, "").intern())) {
                        int next = flowState + 83;
                        flowMirror = next % 128;
                        int parity = next % 2;
                        caseIndex = 9;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case 1297340448:
                if (name.equals(xorDecode("",
                        ImageFormat.getBitsPerPixel(0) + 1).intern())) {
                    caseIndex = 13;
                    break;
                }
                caseIndex = -1;
                break;
            case 1304950957:
                if (name.equals(xorDecode("",
                        ImageFormat.getBitsPerPixel(0) + 1).intern())) {
                    caseIndex = 0;
                    break;
                }
                caseIndex = -1;
                break;
            case 1432059210:
                {
                    if ((!name.equals(xorDecode("",
                            ViewConfiguration.getFadingEdgeLength() >> 16).intern()) ? 1 : zeroFlag) != 1) {
                        int next = flowState + 91;
                        flowMirror = next % 128;
                        int parity = next % 2;
                        caseIndex = 23;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case 1517126868:
                {
                    if (name.equals(xorDecode("",
                            android.os.Process.myPid() >> 22).intern())) {
                        int next = flowState + 27;
                        flowMirror = next % 128;
                        int parity = next % 2;
                        caseIndex = 6;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case 1910219460:
                if (name.equals(tableDecode(true, new int[]{}, "").intern())) {
                    caseIndex = 12;
                    break;
                }
                caseIndex = -1;
                break;
            case 1955530641:
                {
                    if (name.equals(tableDecode(false, new int[]{}, "").intern())) {
                        int next = flowState + 61;
                        flowMirror = next % 128;
                        caseIndex = next % 2 == 0 ? 65 : adInfoCase;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case 2019413793:
                {
                    if (name.equals(tableDecode(true, new int[]{}, "").intern())) {
                        int next = flowState + 87;
                        flowMirror = next % 128;
                        caseIndex = next % 2 == 0 ? 81 : 20;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            case 2019599576:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    if (name.equals(xorDecode("",
                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1).intern())) {
                        caseIndex = 22;
                        break;
                    }
                    caseIndex = -1;
                    break;
                }
            default:
                caseIndex = -1;
                break;
        }
        // Several index pairs share a class (2 and 3, 4 and 5, 6 and 7, 8 and 9, 19 and 20), so
        // two different names can resolve to the same class.
        switch (caseIndex) {
            case 0:
                return AbstractAdapter.class;
            case 1:
                return Placement.class;
            case 2:
            case 3:
                return ControllerActivity.class;
            case 4:
            case 5:
                return InterstitialActivity.class;
            case 6:
            case 7:
                return OpenUrlActivity.class;
            case 8:
            case 9:
                return IronSourceBannerLayout.class;
            case 10:
                return ISBannerSize.class;
            case 11:
                return BannerListener.class;
            case 12:
                return BannerSmashListener.class;
            case 13:
                return InterstitialListener.class;
            case 14:
                return OfferwallListener.class;
            case 15:
                return RewardedVideoListener.class;
            case 16:
                return IronSource.class;
            case 17:
                return ImpressionData.class;
            case 18:
                return ImpressionDataListener.class;
            case 19:
            case 20:
                return DTBAdView.class;
            case 21:
                return LevelPlayBannerListener.class;
            case 22:
                return LevelPlayInterstitialListener.class;
            case 23:
                return LevelPlayRewardedVideoAutomaticListener.class;
            case 24:
                return LevelPlayRewardedVideoListener.class;
            case 25:
                return LevelPlayRewardedVideoManualListener.class;
            case 26:
                return AdInfo.class;
            default:
                return null;
        }
    }

    /**
     * Reads the parity of flowState + 27 to choose the path. When flowState is even, the sum is
     * odd and the method returns IronSourceUtils.getSDKVersion() after one more counter update.
     */
    @Override
    public final String getSdkVersion() {
        int next = flowState + 27;
        flowMirror = next % 128;
        if ((next % 2 == 0 ? 5 : 1) != 5) {
            String sdkVersion = IronSourceUtils.getSDKVersion();
            int after = flowState + 109;
            flowMirror = after % 128;
            if ((after % 2 == 0 ? 90 : 7) != 7) {
                try {
                    int trap = 84 / 0;
                    return sdkVersion;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return sdkVersion;
        }
        IronSourceUtils.getSDKVersion();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Each handler ignores its callback and casts args.get(0) to the type its target expects. An
     * empty list throws IndexOutOfBoundsException, and an argument of the wrong type throws
     * ClassCastException. The two listener handlers return null because their targets return
     * nothing.
     */
    @Override
    final Map<String, BridgeBase.BridgeFunction> createHandlers() {
        Map<String, BridgeBase.BridgeFunction> map = new HashMap<>();
        // Keys come from the decoders. If two decoded keys are equal, HashMap keeps only the later
        // put, and the earlier handler can no longer be reached.
        map.put(xorDecode("",
                View.MeasureSpec.getMode(0)).intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return IronSourceBridge.relayPlacementName((Placement) args.get(0));
            }
        });
        map.put(tableDecode(false, new int[]{}, "").intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return IronSourceBridge.relayBannerPlacementName((IronSourceBannerLayout) args.get(0));
            }
        });
        map.put(xorDecode("",
                -1 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return IronSourceBridge.relayImpressionJson((ImpressionData) args.get(0));
            }
        });
        map.put(tableDecode(false, new int[]{}, "").intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                IronSourceBridge.relayAddImpressionListener((ImpressionDataListener) args.get(0));
                return null;
            }
        });
        map.put(xorDecode("",
                TextUtils.getOffsetBefore("", 0)).intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                IronSourceBridge.relayRemoveImpressionListener((ImpressionDataListener) args.get(0));
                return null;
            }
        });
        // The counters advance once after all five entries are in place, and this sum's parity
        // chooses the return path.
        int next = flowState + 91;
        flowMirror = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 26 / 0;
                return map;
            } catch (Throwable e) {
                throw e;
            }
        }
        return map;
    }

    /**
     * Returns null for a null placement and otherwise the placement's own name. The counter step
     * size differs by branch (27 or 31), so the null check also affects later parity choices.
     */
    private static String getPlacementName(Placement placement) {
        if ((placement != null ? 1 : 0) != 0) {
            int next = flowState + 27;
            flowMirror = next % 128;
            int parity = next % 2;
            return placement.getPlacementName();
        }
        int next = flowState + 31;
        flowMirror = next % 128;
        int parity = next % 2;
        return null;
    }

    /**
     * layout is dereferenced without a null check. The normal path is taken when flowState + 53 is
     * odd, which holds when flowState is even.
     */
    private static String getBannerPlacementName(IronSourceBannerLayout layout) {
        int next = flowState + 53;
        flowMirror = next % 128;
        if ((next % 2 == 0 ? 0 : 1) == 1) {
            String placementName = layout.getPlacementName();
            int after = flowState + 71;
            flowMirror = after % 128;
            int parity = after % 2;
            return placementName;
        }
        layout.getPlacementName();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Uses flowMirror + 31, stored in flowState, and returns ImpressionData.getAllData() on the
     * path where that sum is even.
     */
    private static JSONObject getImpressionJson(ImpressionData data) {
        int next = flowMirror + 31;
        flowState = next % 128;
        if ((next % 2 != 0 ? 11 : 40) == 40) {
            return data.getAllData();
        }
        data.getAllData();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Registers the listener with the static IronSource API. The counter update that follows
     * writes flowState, which relayAddImpressionListener reads only indirectly through its own
     * second update of flowMirror.
     */
    private static void addImpressionListener(ImpressionDataListener listener) {
        int next = flowState + 95;
        flowMirror = next % 128;
        int parity = next % 2;
        IronSource.addImpressionDataListener(listener);
        int after = flowMirror + 5;
        flowState = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int trap = 18 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Unlike the add helper, this one records the parity before calling
     * IronSource.removeImpressionDataListener and checks it only after the call has run.
     */
    private static void removeImpressionListener(ImpressionDataListener listener) {
        int next = flowMirror + 15;
        flowState = next % 128;
        int odd = next % 2 != 0 ? 1 : 0;
        IronSource.removeImpressionDataListener(listener);
        if (odd == 1) {
            try {
                int trap = 44 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes a string by XOR-ing each char with a rolling key
    private static String xorDecode(String encoded, int offset) {
        // Null and empty inputs return before the shuffle and lock, so the shared state below is
        // touched only for real input.
        if (encoded == null || encoded.isEmpty()) return "";
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        // The lock serialises use of XorShuffleState's static position and offset fields. Without
        // it, two threads decoding at once would overwrite each other's loop index.
        synchronized (XorShuffleState.lock) {
            char[] chars = XorShuffleState.shuffleChars(cipherKey, input, offset);
            // The first four characters of the shuffled array form the key block and are not part
            // of the output. Decoding starts at index 4.
            XorShuffleState.position = 4;
            while (XorShuffleState.position < chars.length) {
                XorShuffleState.offset = XorShuffleState.position - 4;
                // Each character is XORed with one of the four key characters, chosen by position
                // % 4, and with (position - 4) * cipherKey truncated to 16 bits. For example,
                // index 5 uses key character 1 and cipherKey itself, and index 6 uses key
                // character 2 and 2 * cipherKey.
                chars[XorShuffleState.position] = (char) (int) (chars[XorShuffleState.position] ^ chars[XorShuffleState.position % 4] ^ XorShuffleState.offset * cipherKey);
                XorShuffleState.position++;
            }
            // Skips the key block. The shuffled array must hold at least four characters, or the
            // negative count makes the String constructor throw.
            result = new String(chars, 4, chars.length - 4);
        }
        return result;
    }

    // Decodes a string from a slice of the char table: bit flags, rotation, reversal and shift
    private static String tableDecode(boolean reverse, int[] spec, String bits) {
        if (charTable.length == 0) return "";
        try {
            // Any exception from the charset lookup is caught below and rethrown unchecked.
            byte[] flags = (byte[]) (bits != null ? bits.getBytes("") : bits);
            String result;
            // One lock guards the shared ShiftDecodeState.position counter used by three of the
            // loops below.
            synchronized (ShiftDecodeState.lock) {
                // spec must hold at least four ints, in the order start, length, shift, rotation.
                // start + length must lie within charTable, or the array copy throws.
                int start = spec[0];
                int length = spec[1];
                int shift = spec[2];
                int rotation = spec[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                // When flags are present, each output character is twice the input character plus
                // its flag bit, minus the previous output. For example, inputs 5 and 4 with flags
                // 1 and 0 give 11, then 8 - 11 = -3, which wraps to 65533 as a char. flags must
                // have at least length entries.
                if (flags != null) {
                    char[] decoded = new char[length];
                    ShiftDecodeState.position = 0;
                    char previous = '\0';
                    while (ShiftDecodeState.position < length) {
                        if (flags[ShiftDecodeState.position] == 1) {
                            decoded[ShiftDecodeState.position] = (char) ((chars[ShiftDecodeState.position] << 1) + 1 - previous);
                        } else {
                            decoded[ShiftDecodeState.position] = (char) ((chars[ShiftDecodeState.position] << 1) - previous);
                        }
                        previous = decoded[ShiftDecodeState.position];
                        ShiftDecodeState.position++;
                    }
                    chars = decoded;
                }
                // Moves the first rotation characters to the end: with length 5 and rotation 2,
                // abcde becomes cdeab. A rotation larger than length makes split negative and the
                // copy throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // The steps run in a fixed order: flags, then rotation, then reversal, then shift.
                // Rotation and reversal do not commute, so changing this order changes the result
                // for the same spec.
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftDecodeState.position = 0;
                    while (ShiftDecodeState.position < length) {
                        reversed[ShiftDecodeState.position] = chars[length - ShiftDecodeState.position - 1];
                        ShiftDecodeState.position++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    ShiftDecodeState.position = 0;
                    while (ShiftDecodeState.position < length) {
                        // Subtracts spec[2] (the same value as shift) from every character. A
                        // shift of 0 or less leaves the characters unchanged.
                        chars[ShiftDecodeState.position] = (char) (chars[ShiftDecodeState.position] - spec[2]);
                        ShiftDecodeState.position++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls the inherited hashCode implementation directly, skipping any override that dynamic
     * dispatch would pick on this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
