/*
 * Exposes the AdColony SDK to a generic bridge so calling code can reach AdColony by string keys
 * and class names instead of direct references. createHandlers builds a table from string keys to
 * BridgeFunction handlers; each handler takes entries from a positional argument list, casts them
 * to AdColony types and calls the matching static or instance SDK method. resolveClass maps
 * class-name strings to AdColony classes, and to the forwarder class, by hashing the name and then
 * confirming it with equals. InterstitialForwarder wraps an app's interstitial listener, reports
 * each callback through reportEvent with the callback object it was created with, then passes the
 * call on to the wrapped listener. Map keys, class names and event names are produced at run time
 * by decoders that serialize on shared lock objects, and the static counters flowIndex and
 * flowState are rewritten on most calls, with their parity steering which branch runs, so results
 * can depend on the order of earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyCustomMessage;
import com.adcolony.sdk.AdColonyEventTracker;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialActivity;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyUserMetadata;
import com.adcolony.sdk.AdColonyZone;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subclass of BridgeBase; createHandlers, resolveClass and getSdkVersion are the overrides the
 * base class calls into, and the constructor only passes bundleId up.
 */
public final class AdColonyBridge extends BridgeBase {

    /**
     * flowIndex and flowState are shared static counters that start at 1 and 0: a method adds a
     * constant to one of them, stores the sum mod 128 in the other, and some methods branch on
     * whether that sum is even or odd.
     */
    private static int flowIndex = 1;
    /**
     * decodeCharKey, decodeIntKey and decodeLongKey are XORed into each character that decode
     * produces, after the rolling key value.
     */
    private static char decodeCharKey = '\u5809';
    private static int flowState;
    private static int decodeIntKey;
    private static long decodeLongKey;
    /**
     * xorKey is XORed into each character that the outer decodeXor produces; because the result is
     * cast to char, only its low 16 bits affect the output.
     */
    private static long xorKey = 4971896816900292218L;

    // Maps method keys to handlers that call into the AdColony SDK.
    @Override
    final Map<String, BridgeBase.BridgeFunction> createHandlers() {
        // A new HashMap is built on each call, so every caller gets its own table and entries
        // added by one caller never reach another.
        Map<String, BridgeBase.BridgeFunction> map = new HashMap<>();

        // Each key comes from a decoder and is interned, so a lookup with an equal string finds
        // the entry; the arithmetic on platform calls only supplies the decoder's numeric
        // arguments.
        map.put(decodeXor("", 56053 - (android.os.Process.myTid() >> 22)).intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                // args must hold an AdColonyInterstitial at position 0; an empty list throws
                // IndexOutOfBoundsException and a wrong type throws ClassCastException.
                return getInterstitialListener((AdColonyInterstitial) args.get(0));
            }
        });
        int forwarderKeyShift = -16777216 - Color.rgb(0, 0, 0);
        float length = PointF.length(0.0F, 0.0F);
        // The nested conditional turns the sign of length into -1, 0 or 1, and that value is added
        // to the seed character passed to decode.
        map.put(decode(forwarderKeyShift, (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 36789), "\0\0\0\0", "", "").intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                // Wraps the listener in args[0] in an InterstitialForwarder bound to the callback
                // of this invocation, so later interstitial events are reported to that same
                // callback.
                return createForwarder((AdColonyInterstitialListener) args.get(0), callback);
            }
        });
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        map.put(decodeXor("", 3608 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                // args[1] may be an InterstitialForwarder returned by the previous handler, since
                // the forwarder is itself an AdColonyInterstitialListener; nothing here checks
                // which listener is passed.
                applyListener((AdColonyInterstitial) args.get(0), (AdColonyInterstitialListener) args.get(1));
                // Returns null because setting a listener has no result, while
                // BridgeFunction.invoke must return an Object.
                return null;
            }
        });
        map.put(decode((byte) KeyEvent.getModifierMetaStateMask() - 2140251261, (char) ((byte) KeyEvent.getModifierMetaStateMask() + 14901), "\0\0\0\0", "", "").intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                // Returns the zone id string of the interstitial in args[0].
                return getZoneId((AdColonyInterstitial) args.get(0));
            }
        });
        map.put(decode(1740282924 - TextUtils.getOffsetBefore("", 0), (char) View.resolveSizeAndState(0, 0, 0), "\0\0\0\0", "", "").intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                // Takes a zone id string rather than an ad object and returns the ad type as an
                // int value from ISAdQualityAdType.
                return getZoneType((String) args.get(0));
            }
        });
        map.put(decode(TextUtils.indexOf("", '0', 0, 0) - 826117510, (char) (52410 - MotionEvent.axisFromString("")), "\0\0\0\0", "", "").intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                // Ignores args and callback; reads the reward listener registered globally with
                // AdColony.
                return getRewardListener();
            }
        });
        map.put(decodeXor("", 42640 - TextUtils.indexOf("", '0', 0, 0)).intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                // Fetches the listener through getArgument with the expected class instead of a
                // direct cast, unlike the other handlers.
                setRewardListener((AdColonyRewardListener) getArgument(args, 0, AdColonyRewardListener.class));
                return null;
            }
        });
        map.put(decodeXor("", TextUtils.getCapsMode("", 0, 0) + 28409).intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                // Takes no arguments; the option key is fixed inside getAppOption.
                return getAppOption();
            }
        });
        map.put(decodeXor("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 27767).intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                // The four handlers that follow all expect an AdColonyReward at position 0 and
                // read one field from it.
                return getRewardAmount((AdColonyReward) args.get(0));
            }
        });
        map.put(decodeXor("", 53693 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return getRewardName((AdColonyReward) args.get(0));
            }
        });
        map.put(decode((ViewConfiguration.getLongPressTimeout() >> 16) - 711544101, (char) (50319 - MotionEvent.axisFromString("")), "\0\0\0\0", "", "").intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return getRewardZoneId((AdColonyReward) args.get(0));
            }
        });
        long uptimeMillis = SystemClock.uptimeMillis();
        map.put(decode(1357567157 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), (char) (KeyEvent.normalizeMetaState(0) + 13153), "\0\0\0\0", "", "").intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                // Returns a boxed Boolean saying whether the reward was granted.
                return isRewardSuccessful((AdColonyReward) args.get(0));
            }
        });
        map.put(decode(8412590 - (ViewConfiguration.getScrollBarSize() >> 8), (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), "\0\0\0\0", "", "").intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                // Returns the raw SDK version with no empty check; the overridden getSdkVersion is
                // the path that adds a fallback.
                return fetchSdkVersion();
            }
        });
        // Trace from the initial state: flowIndex 1 gives step 126, flowState becomes 126, and the
        // even parity selects 42, so the map is returned.
        int step = flowIndex + 125;
        flowState = step % 128;
        if ((step % 2 != 0 ? 25 : 42) == 42) {
            return map;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the reward listener held process-wide by the AdColony class; the counter updates
     * around the call do not change the result.
     */
    private static AdColonyRewardListener getRewardListener() {
        int step = flowIndex + 49;
        flowState = step % 128;
        AdColonyRewardListener rewardListener = AdColony.getRewardListener();
        int next = flowIndex + 25;
        flowState = next % 128;
        return rewardListener;
    }

    /**
     * Replaces the process-wide reward listener with the given one, which is passed to AdColony
     * unchanged, including null.
     */
    private static void setRewardListener(AdColonyRewardListener listener) {
        int step = flowIndex + 57;
        flowState = step % 128;
        AdColony.setRewardListener(listener);
        int next = flowIndex + 47;
        flowState = next % 128;
    }

    /**
     * Returns the interstitial's current listener when step is even. Trace: flowIndex 1 gives step
     * 92, which is even; flowState becomes 92, then next is 155, flowIndex becomes 27, and the odd
     * next picks 16, so the listener is returned.
     */
    private static AdColonyInterstitialListener getInterstitialListener(AdColonyInterstitial interstitial) {
        int step = flowIndex + 91;
        flowState = step % 128;
        if ((step % 2 != 0 ? 10 : 24) == 24) {
            AdColonyInterstitialListener listener = interstitial.getListener();
            int next = flowState + 63;
            flowIndex = next % 128;
            if ((next % 2 == 0 ? 98 : 16) != 98) {
                return listener;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        interstitial.getListener();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * An instance method because InterstitialForwarder is an inner class and needs this bridge as
     * its enclosing instance, whose reportEvent it calls.
     */
    private InterstitialForwarder createForwarder(AdColonyInterstitialListener listener, Callback callback) {
        InterstitialForwarder interstitialForwarder = new InterstitialForwarder(listener, callback);
        int step = flowState + 7;
        flowIndex = step % 128;
        return interstitialForwarder;
    }

    private static void applyListener(AdColonyInterstitial interstitial, AdColonyInterstitialListener listener) {
        int step = flowState + 65;
        flowIndex = step % 128;
        int parity = step % 2 == 0 ? 1 : 0;
        // The listener is set before any parity check, so the new listener is installed on every
        // path through this method.
        interstitial.setListener(listener);
        if (parity != 0) {
            try {
                int trap = 9 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = flowIndex + 51;
        flowState = next % 128;
        if ((next % 2 != 0 ? 67 : 13) == 13) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the zone id the interstitial was requested for on the path where step is even, which
     * selects 43.
     */
    private static String getZoneId(AdColonyInterstitial interstitial) {
        int step = flowIndex + 17;
        flowState = step % 128;
        if ((step % 2 != 0 ? 60 : 43) != 60) {
            return interstitial.getZoneID();
        }
        interstitial.getZoneID();
        try {
            ((AdColonyBridge) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The zone lookup result is used without a null check, so zoneId must resolve to a zone that
     * AdColony knows.
     */
    private static int getZoneType(String zoneId) {
        int step = flowState + 81;
        flowIndex = step % 128;
        // A non-rewarded zone returns the interstitial value at once; a rewarded zone goes on to
        // the rewarded-video value.
        if ((AdColony.getZone(zoneId).isRewarded() ? 77 : 28) != 77) {
            return ISAdQualityAdType.INTERSTITIAL.getValue();
        }
        int value = ISAdQualityAdType.REWARDED_VIDEO.getValue();
        int next = flowState + 21;
        flowIndex = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return value;
        }
        try {
            int trap = 38 / 0;
            return value;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads one option from the app options currently set on AdColony, under a key decoded at call
     * time; the result is an untyped Object because option values can be of any type.
     */
    private static Object getAppOption() {
        int step = flowState + 85;
        flowIndex = step % 128;
        Object option = AdColony.getAppOptions()
                .getOption(decode(TextUtils.indexOf("", '0', 0, 0) + 1, (char) ((KeyEvent.getMaxKeyCode() >> 16) + 46921), "\0\0\0\0", "", "").intern());
        int next = flowState + 121;
        flowIndex = next % 128;
        return option;
    }

    /**
     * Reads the granted amount from the reward; the counters change around the call but the value
     * is returned unchanged.
     */
    private static int getRewardAmount(AdColonyReward reward) {
        int step = flowIndex + 117;
        flowState = step % 128;
        int rewardAmount = reward.getRewardAmount();
        int next = flowState + 15;
        flowIndex = next % 128;
        return rewardAmount;
    }

    /**
     * Reads the reward's name and returns it on the path where next is even, which selects 34.
     */
    private static String getRewardName(AdColonyReward reward) {
        int step = flowState + 117;
        flowIndex = step % 128;
        String rewardName = reward.getRewardName();
        int next = flowIndex + 25;
        flowState = next % 128;
        if ((next % 2 != 0 ? 32 : 34) == 34) {
            return rewardName;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the id of the zone that issued the reward.
     */
    private static String getRewardZoneId(AdColonyReward reward) {
        int step = flowState + 65;
        flowIndex = step % 128;
        String zoneID = reward.getZoneID();
        int next = flowIndex + 5;
        flowState = next % 128;
        return zoneID;
    }

    /**
     * Returns reward.success() on the path where next is odd.
     */
    private static boolean isRewardSuccessful(AdColonyReward reward) {
        int step = flowState + 89;
        flowIndex = step % 128;
        boolean success = reward.success();
        int next = flowIndex + 91;
        flowState = next % 128;
        if ((next % 2 != 0 ? 70 : 49) == 49) {
            return success;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Both branches read AdColony.getSDKVersion(); the parity of step only decides which branch
     * runs.
     */
    private static String fetchSdkVersion() {
        int step = flowState + 19;
        flowIndex = step % 128;
        String sdkVersion;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            sdkVersion = AdColony.getSDKVersion();
            try {
                int trap = 37 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            sdkVersion = AdColony.getSDKVersion();
        }
        int next = flowState + 9;
        flowIndex = next % 128;
        return sdkVersion;
    }

    /**
     * bundleId is handed to BridgeBase unchanged.
     */
    public AdColonyBridge(String bundleId) {
        super(bundleId);
    }

    /**
     * Returns AdColony's reported version, or a fixed string decoded at call time when
     * TextUtils.isEmpty finds the version null or empty.
     */
    @Override
    public final String getSdkVersion() {
        int step = flowIndex + 45;
        flowState = step % 128;
        String sdkVersion = AdColony.getSDKVersion();
        if ((TextUtils.isEmpty(sdkVersion) ? 34 : 66) != 34) {
            return sdkVersion;
        }
        String fallback = decodeXor("", View.MeasureSpec.getMode(0) + 43103).intern();
        int next = flowState + 117;
        flowIndex = next % 128;
        if ((next % 2 == 0 ? 55 : 5) == 5) {
            return fallback;
        }
        try {
            ((AdColonyBridge) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Two-stage lookup: the first switch turns className into an index by hash and confirms it
     * with equals, so a different name with the same hash gets -1; the second switch maps the
     * index to a class and returns null for an unknown name.
     */
    @Override
    public final Class resolveClass(String className) {
        // className must not be null, since hashCode is called on it directly.
        int hashCode = className.hashCode();
        // index starts at 8, which the second switch maps to AdColonyAdOptions; only the
        // -1005530530 case can leave it at that value.
        int index = 8;
        switch (hashCode) {
            case -2101398755: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (className.equals(decode((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                        (char) (-1 - TextUtils.indexOf("", '0', 0)), "\0\0\0\0", "", "").intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            }
            case -1776668871:
                if (className.equals(decodeXor("", ExpandableListView.getPackedPositionType(0L) + 23459).intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case -1526488704:
                if (className.equals(decode(ViewConfiguration.getTapTimeout() >> 16, (char) (TextUtils.indexOf("", '0', 0) + 1),
                        "\0\0\0\0", "", "").intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case -1525291860:
                if ((!className.equals(decode(ViewConfiguration.getTapTimeout() >> 16,
                        (char) (12532 - android.os.Process.getGidForName("")), "\0\0\0\0", "", "").intern())
                        ? 0 : 1) != 0) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -1455871255:
                if (className.equals(decodeXor("", 54269 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case -1072655317: {
                float length = PointF.length(0.0F, 0.0F);
                if (className.equals(decode(length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
                        (char) (29548 - (KeyEvent.getMaxKeyCode() >> 16)), "\0\0\0\0", "", "").intern())) {
                    int step = flowState + 25;
                    flowIndex = step % 128;
                    // On a match, an odd step gives 13, which is InterstitialForwarder, and an
                    // even step gives 24, which the second switch treats as unknown and answers
                    // with null.
                    index = (step % 2 == 0 ? 97 : 62) != 97 ? 13 : 24;
                    break;
                }
                index = -1;
                break;
            }
            case -1005530530:
                if (className.equals(decode(18687456 - (android.os.Process.myTid() >> 22),
                        (char) (11594 - TextUtils.indexOf("", '0', 0)), "\0\0\0\0", "", "").intern())) {
                    // On a match, an odd step sets 54, which maps to null, while an even step
                    // keeps the initial 8, which is AdColonyAdOptions.
                    int step = flowIndex + 31;
                    flowState = step % 128;
                    if (step % 2 != 0) {
                        index = 54;
                    }
                    break;
                }
                index = -1;
                break;
            case -609160087:
                if (className.equals(decodeXor("", 61283 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case -523281731: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if ((className.equals(decode(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                        (char) (35251 - (ViewConfiguration.getWindowTouchSlop() >> 8)), "\0\0\0\0", "", "").intern())
                        ? 1 : 0) != 1) {
                    index = -1;
                    break;
                }
                index = 7;
                break;
            }
            case 527257360: {
                int shift = -1966609539 - android.os.Process.getGidForName("");
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (className.equals(decode(shift,
                        (char) (57519 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                        "\0\0\0\0", "", "").intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            }
            case 769558808:
                if (className.equals(decodeXor("", 17747 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case 1016435671:
                if (className.equals(decodeXor("", 55147 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case 1029487674:
                if ((className.equals(decode(ExpandableListView.getPackedPositionGroup(0L),
                        (char) (64177 - (ViewConfiguration.getJumpTapTimeout() >> 16)), "\0\0\0\0", "", "").intern())
                        ? 73 : 55) != 55) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case 2075229947:
                if (className.equals(decode(TextUtils.lastIndexOf("", '0') + 1, (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                        "\0\0\0\0", "", "").intern())) {
                    int step = flowState + 21;
                    flowIndex = step % 128;
                    // The counter update here does not affect the result; a match always gives 11,
                    // which is AdColonyEventTracker.
                    index = 11;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            // Indexes 0 and 1 both resolve to the interstitial activity class, so two distinct
            // names map to the same class.
            case 0:
            case 1:
                return AdColonyInterstitialActivity.class;
            case 2:
                return AdColonyInterstitial.class;
            case 3:
                return AdColony.class;
            case 4:
                return AdColonyZone.class;
            case 5:
                return AdColonyReward.class;
            case 6:
                return AdColonyRewardListener.class;
            case 7:
                return AdColonyInterstitialListener.class;
            case 8: {
                // Only reached when the -1005530530 case keeps the initial index;
                // AdColonyAdOptions is returned when step is even.
                int step = flowIndex + 15;
                flowState = step % 128;
                if (step % 2 == 0) {
                    return AdColonyAdOptions.class;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            case 9:
                return AdColonyUserMetadata.class;
            case 10:
                return AdColonyAppOptions.class;
            case 11:
                return AdColonyEventTracker.class;
            case 12:
                return AdColonyCustomMessage.class;
            case 13:
                return InterstitialForwarder.class;
            // -1, 24, 54 and every other index without a case return null, which callers must
            // handle as "not found".
            default:
                return null;
        }
    }

    // Reports each interstitial callback to the bridge before forwarding it to the wrapped listener.
    class InterstitialForwarder extends AdColonyInterstitialListener implements ValueSupplier {

        /**
         * These static counters shadow the outer class's, so the forwarder's branch choices depend
         * only on calls made within this class.
         */
        private static int flowIndex = 1;
        private static int flowState;
        /**
         * This xorKey shadows the outer field, so the nested decodeXor applies a different key
         * from the outer one even with the same arguments.
         */
        private static long xorKey = 3912397803204924861L;
        /**
         * charOffset is subtracted from each character in decodeShift after offset has been added.
         */
        private static int charOffset = 171;

        /**
         * delegate is the app's own listener and may be null; every callback reports first and
         * forwards only when delegate is non-null.
         */
        private AdColonyInterstitialListener delegate;
        /**
         * callback is passed to reportEvent with every event so the bridge can route the event
         * back to the invocation that created this forwarder.
         */
        private Callback callback;

        /**
         * Through ValueSupplier, bridge code can unwrap the forwarder to get the original
         * listener, which may be null.
         */
        @Override
        public final Object getValue() {
            int step = flowIndex + 119;
            flowState = step % 128;
            AdColonyInterstitialListener listener = resolveDelegate();
            int next = flowState + 45;
            flowIndex = next % 128;
            return listener;
        }

        /**
         * Both values are stored as given, with no null checks.
         */
        InterstitialForwarder(AdColonyInterstitialListener delegate, Callback callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        /**
         * Both branches read the same delegate field; only the parity of step differs between
         * them.
         */
        private AdColonyInterstitialListener resolveDelegate() {
            int step = flowState + 27;
            flowIndex = step % 128;
            AdColonyInterstitialListener listener;
            if ((step % 2 == 0 ? 0 : 1) != 1) {
                listener = this.delegate;
                try {
                    int trap = 30 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                listener = this.delegate;
            }
            return listener;
        }

        /**
         * Reports the fill before forwarding, so the bridge sees it even when there is no
         * delegate; both branches then return early if delegate is null and otherwise fall through
         * to forward the call.
         */
        @Override
        public void onRequestFilled(AdColonyInterstitial ad) {
            int step = flowState + 17;
            flowIndex = step % 128;
            if (step % 2 == 0) {
                AdColonyBridge.this.reportEvent(this, this.callback,
                        decodeXor("", 49992 << TextUtils.lastIndexOf("", '\u0018')).intern(), ad);
                if ((this.delegate != null ? 8 : 22) == 22) {
                    return;
                }
            } else {
                AdColonyBridge.this.reportEvent(this, this.callback,
                        decodeXor("", TextUtils.lastIndexOf("", '0') + 49992).intern(), ad);
                if ((this.delegate != null ? 12 : 36) != 12) {
                    return;
                }
            }
            int next = flowIndex + 109;
            flowState = next % 128;
            this.delegate.onRequestFilled(ad);
        }

        /**
         * No-fill callbacks carry the zone rather than an interstitial, since no ad object exists;
         * the zone is the argument that gets reported and forwarded.
         */
        @Override
        public void onRequestNotFilled(AdColonyZone zone) {
            int step = flowState + 99;
            flowIndex = step % 128;
            if ((step % 2 == 0 ? 1 : 0) != 0) {
                AdColonyBridge bridge = AdColonyBridge.this;
                Callback callback = this.callback;
                String event = decodeXor("", Color.alpha(0) * 61231).intern();
                Object[] args = new Object[1];
                args[1] = zone;
                bridge.reportEvent(this, callback, event, args);
                if (this.delegate != null) {
                    this.delegate.onRequestNotFilled(zone);
                }
            } else {
                AdColonyBridge.this.reportEvent(this, this.callback,
                        decodeXor("", Color.alpha(0) + 61231).intern(), zone);
                if ((this.delegate != null ? 1 : 0) == 1) {
                    this.delegate.onRequestNotFilled(zone);
                }
            }
            int next = flowState + 35;
            flowIndex = next % 128;
            if ((next % 2 == 0 ? 87 : 95) != 95) {
                try {
                    int trap = 52 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        /**
         * Reports the open with the ad, then forwards it when a delegate exists; the event name is
         * built by decodeShift instead of decodeXor.
         */
        @Override
        public void onOpened(AdColonyInterstitial ad) {
            int step = flowIndex + 85;
            flowState = step % 128;
            AdColonyBridge.this.reportEvent(this, this.callback,
                    decodeShift(35 - View.resolveSizeAndState(0, 0, 0), (KeyEvent.getMaxKeyCode() >> 16) + 37, true,
                            273 - ExpandableListView.getPackedPositionType(0L), "").intern(), ad);
            AdColonyInterstitialListener listener = this.delegate;
            if ((listener != null ? 13 : 82) == 13) {
                listener.onOpened(ad);
                int next = flowIndex + 3;
                flowState = next % 128;
            }
        }

        /**
         * Same order as onOpened: report first, then forward to a non-null delegate; the counter
         * updates do not affect which calls are made.
         */
        @Override
        public void onClosed(AdColonyInterstitial ad) {
            AdColonyBridge.this.reportEvent(this, this.callback,
                    decodeShift(ExpandableListView.getPackedPositionChild(0L) + 6, Color.blue(0) + 37, false,
                            272 - ExpandableListView.getPackedPositionChild(0L), "").intern(), ad);
            AdColonyInterstitialListener listener = this.delegate;
            if ((listener != null ? 11 : 31) == 11) {
                listener.onClosed(ad);
                int step = flowState + 71;
                flowIndex = step % 128;
            }
            int step = flowState + 57;
            flowIndex = step % 128;
        }

        /**
         * Passes the ad, product and engagement as the Object arguments to reportEvent, boxing
         * engagement with Integer.valueOf, then forwards the original int to the delegate.
         */
        @Override
        public void onIAPEvent(AdColonyInterstitial ad, String product, int engagement) {
            int step = flowIndex + 103;
            flowState = step % 128;
            AdColonyBridge.this.reportEvent(this, this.callback,
                    decodeShift((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 5, 38 - TextUtils.lastIndexOf("", '0', 0),
                            false, 270 - ExpandableListView.getPackedPositionChild(0L), "").intern(),
                    ad, product, Integer.valueOf(engagement));
            AdColonyInterstitialListener listener = this.delegate;
            if ((listener != null ? 46 : 81) == 46) {
                listener.onIAPEvent(ad, product, engagement);
            }
            int next = flowState + 113;
            flowIndex = next % 128;
        }

        /**
         * Both parity branches report the expiry, then return early when there is no delegate;
         * otherwise execution reaches the forwarding step below.
         */
        @Override
        public void onExpiring(AdColonyInterstitial ad) {
            int step = flowState + 59;
            flowIndex = step % 128;
            int parity = step % 2;
            if (parity == 0) {
                AdColonyBridge.this.reportEvent(this, this.callback,
                        decodeXor("", 27 % (ViewConfiguration.getMinimumFlingVelocity() * 117)).intern(), ad);
                if ((this.delegate != null ? 0 : 1) != 0) {
                    int next = flowState + 101;
                    flowIndex = next % 128;
                    return;
                }
            } else {
                AdColonyBridge.this.reportEvent(this, this.callback,
                        decodeXor("", 11519 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), ad);
                if (this.delegate == null) {
                    int next = flowState + 101;
                    flowIndex = next % 128;
                    return;
                }
            }
            int next = flowIndex + 15;
            flowState = next % 128;
            if ((next % 2 != 0 ? 3 : 55) != 55) {
                this.delegate.onExpiring(ad);
                try {
                    int trap = 58 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                this.delegate.onExpiring(ad);
            }
            int last = flowState + 101;
            flowIndex = last % 128;
        }

        /**
         * Reports that the user left the app through the ad, then forwards the call when a
         * delegate exists.
         */
        @Override
        public void onLeftApplication(AdColonyInterstitial ad) {
            AdColonyBridge.this.reportEvent(this, this.callback,
                    decodeXor("", 16822 - ImageFormat.getBitsPerPixel(0)).intern(), ad);
            AdColonyInterstitialListener listener = this.delegate;
            if ((listener == null ? 1 : 0) != 1) {
                int step = flowState + 95;
                flowIndex = step % 128;
                listener.onLeftApplication(ad);
                int next = flowState + 1;
                flowIndex = next % 128;
            }
        }

        /**
         * Reports the click first, then forwards it to a non-null delegate; the later parity
         * checks come after both calls.
         */
        @Override
        public void onClicked(AdColonyInterstitial ad) {
            int step = flowState + 63;
            flowIndex = step % 128;
            AdColonyBridge.this.reportEvent(this, this.callback,
                    decodeXor("", (ViewConfiguration.getTapTimeout() >> 16) + 48883).intern(), ad);
            AdColonyInterstitialListener listener = this.delegate;
            if (listener != null) {
                int next = flowIndex + 95;
                flowState = next % 128;
                int nextParity = next % 2 != 0 ? 1 : 46;
                listener.onClicked(ad);
                if (nextParity == 1) {
                    try {
                        int trap = 56 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            int next = flowIndex + 11;
            flowState = next % 128;
            if ((next % 2 != 0 ? 6 : 57) != 6) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Reports that ad audio stopped, then forwards the call when a delegate exists.
         */
        @Override
        public void onAudioStopped(AdColonyInterstitial ad) {
            int step = flowState + 13;
            flowIndex = step % 128;
            AdColonyBridge.this.reportEvent(this, this.callback,
                    decodeShift((android.os.Process.myPid() >> 22) + 36, TextUtils.lastIndexOf("", '0', 0) + 44, false,
                            273 - TextUtils.indexOf("", "", 0, 0), "").intern(), ad);
            AdColonyInterstitialListener listener = this.delegate;
            if ((listener == null ? 1 : 0) != 1) {
                listener.onAudioStopped(ad);
                int next = flowState + 27;
                flowIndex = next % 128;
            }
        }

        /**
         * Reports that ad audio started, then forwards the call when a delegate exists; the
         * counter update happens before forwarding.
         */
        @Override
        public void onAudioStarted(AdColonyInterstitial ad) {
            int step = flowState + 41;
            flowIndex = step % 128;
            AdColonyBridge.this.reportEvent(this, this.callback,
                    decodeXor("", 10512 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), ad);
            AdColonyInterstitialListener listener = this.delegate;
            if ((listener == null ? 1 : 0) == 0) {
                int next = flowState + 5;
                flowIndex = next % 128;
                listener.onAudioStarted(ad);
            }
        }

        // Decodes an obfuscated string by XOR with a position-dependent key.
        private static String decodeXor(String str, int key) {
            // str must not be null: a null gives a null array, and reading encoded.length then
            // throws NullPointerException.
            char[] encoded = str != null ? str.toCharArray() : null;
            String result;
            // The lock serializes use of the static index and key fields in XorDecodeState, which
            // the outer decodeXor shares, so concurrent calls cannot mix up each other's
            // positions.
            synchronized (XorDecodeState.lock) {
                XorDecodeState.key = key;
                char[] decoded = new char[encoded.length];
                XorDecodeState.index = 0;
                while (XorDecodeState.index < encoded.length) {
                    // Because * binds tighter than ^, the mask is index*key XOR xorKey; with key 3
                    // at index 2 the character is XORed with 6 and then with xorKey, while index 0
                    // always contributes 0 from the product. The char cast keeps the low 16 bits.
                    decoded[XorDecodeState.index] = (char) (int) (encoded[XorDecodeState.index] ^ XorDecodeState.index * XorDecodeState.key ^ xorKey);
                    XorDecodeState.index++;
                }
                result = new String(decoded);
            }
            return result;
        }

        // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
        private static String decodeShift(int rotation, int length, boolean reverse, int offset, String str) {
            // A null or empty str returns an empty string before any lock is taken.
            if (str == null || str.isEmpty()) return "";
            char[] encoded = str != null ? str.toCharArray() : null;
            String result;
            synchronized (ArrayDecodeState.lock) {
                // length sets the output size and must not be larger than str's length, or
                // encoded[index] goes out of bounds.
                char[] decoded = new char[length];
                ArrayDecodeState.index = 0;
                while (ArrayDecodeState.index < length) {
                    ArrayDecodeState.current = encoded[ArrayDecodeState.index];
                    decoded[ArrayDecodeState.index] = (char) (ArrayDecodeState.current + offset);
                    // Example: with offset 200 and charOffset 171, each code rises by 29; the char
                    // arithmetic wraps modulo 65536.
                    decoded[ArrayDecodeState.index] -= charOffset;
                    ArrayDecodeState.index++;
                }
                // Rotates left by rotation places: the part from index rotation moves to the front
                // and the first rotation characters go to the end, so abcde with rotation 2
                // becomes cdeab. rotation must not exceed length.
                if (rotation > 0) {
                    ArrayDecodeState.shift = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    System.arraycopy(copy, 0, decoded, length - ArrayDecodeState.shift, ArrayDecodeState.shift);
                    System.arraycopy(copy, ArrayDecodeState.shift, decoded, 0, length - ArrayDecodeState.shift);
                }
                // Reversal runs after rotation, so the order of the two steps matters: abcde with
                // rotation 2 and reverse gives baedc.
                if (reverse) {
                    char[] reversed = new char[length];
                    ArrayDecodeState.index = 0;
                    while (ArrayDecodeState.index < length) {
                        reversed[ArrayDecodeState.index] = decoded[length - ArrayDecodeState.index - 1];
                        ArrayDecodeState.index++;
                    }
                    decoded = reversed;
                }
                result = new String(decoded);
            }
            return result;
        }
    }

    // Decodes an obfuscated string by XOR with a position-dependent key.
    private static String decodeXor(String str, int key) {
        // Same algorithm and lock as the forwarder's decodeXor, but it applies the outer class's
        // xorKey.
        char[] encoded = str != null ? str.toCharArray() : null;
        String result;
        synchronized (XorDecodeState.lock) {
            XorDecodeState.key = key;
            char[] decoded = new char[encoded.length];
            XorDecodeState.index = 0;
            while (XorDecodeState.index < encoded.length) {
                decoded[XorDecodeState.index] = (char) (int) (encoded[XorDecodeState.index] ^ XorDecodeState.index * XorDecodeState.key ^ xorKey);
                XorDecodeState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    // Decodes an obfuscated string with a rolling four-character key state.
    private static String decode(int shift, char seed, String stateText, String keyText, String data) {
        // A null or empty data returns an empty string before the key and state arrays are read.
        if (data == null || data.isEmpty()) return "";
        char[] input = data != null ? data.toCharArray() : null;
        char[] key = keyText != null ? keyText.toCharArray() : null;
        char[] state = stateText != null ? stateText.toCharArray() : null;
        String result;
        synchronized (DecodeState.lock) {
            // The key and state arrays are cloned inside the lock so the update loop changes
            // private copies; both need at least four characters, since slots 0 to 3 are indexed.
            char[] keyCopy = key.clone();
            char[] stateCopy = state.clone();
            // seed is mixed into key slot 0 and shift is added to state slot 2, which is the state
            // slot read first, at index 0.
            keyCopy[0] = (char) (seed ^ keyCopy[0]);
            stateCopy[2] += (char) shift;
            int length = input.length;
            char[] output = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                // At index i the loop reads state slot (i+2)%4 and writes slot (i+3)%4: at i=0
                // these are slots 2 and 3, at i=1 slots 3 and 0, and the pattern repeats every
                // four characters.
                int sourceSlot = (DecodeState.index + 2) % 4;
                int targetSlot = (DecodeState.index + 3) % 4;
                // The product plus state is split into a remainder mod 65535, which becomes the
                // new key value in the range 0 to 65534, and a quotient, which becomes the next
                // state value and carries into the next step.
                DecodeState.lastChar = (char) ((keyCopy[DecodeState.index % 4] * 32718 + stateCopy[sourceSlot]) % 65535);
                stateCopy[targetSlot] = (char) ((keyCopy[targetSlot] * 32718 + stateCopy[sourceSlot]) / 65535);
                keyCopy[targetSlot] = DecodeState.lastChar;
                int position = DecodeState.index;
                char encoded = input[DecodeState.index];
                // The fresh key value is XORed with the input character and the three static keys;
                // the long operand widens the expression, and the casts keep the low 16 bits.
                output[position] = (char) (int) (keyCopy[targetSlot] ^ encoded ^ decodeLongKey ^ decodeIntKey ^ decodeCharKey);
                DecodeState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    /**
     * Returns the hashCode inherited from the superclass chain, bypassing any override declared in
     * AdColonyBridge.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
