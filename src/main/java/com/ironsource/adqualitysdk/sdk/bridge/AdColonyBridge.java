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

public final class AdColonyBridge extends BridgeBase {

    private static int flowIndex = 1;
    private static char decodeCharKey = '\u5809';
    private static int flowState;
    private static int decodeIntKey;
    private static long decodeLongKey;
    private static long xorKey = 4971896816900292218L;

    // Maps method keys to handlers that call into the AdColony SDK.
    @Override
    final Map<String, BridgeBase.BridgeFunction> createHandlers() {
        Map<String, BridgeBase.BridgeFunction> map = new HashMap<>();

        final AdColonyBridge self = this;
        map.put(decodeXor("", 56053 - (android.os.Process.myTid() >> 22)).intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return getInterstitialListener((AdColonyInterstitial) args.get(0));
            }
        });
        int i = -16777216 - Color.rgb(0, 0, 0);
        float length = PointF.length(0.0F, 0.0F);
        map.put(decode(i, (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 36789), "\0\0\0\0", "", "").intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return self.createForwarder((AdColonyInterstitialListener) args.get(0), callback);
            }
        });
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        map.put(decodeXor("", 3608 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                applyListener((AdColonyInterstitial) args.get(0), (AdColonyInterstitialListener) args.get(1));
                return null;
            }
        });
        map.put(decode((byte) KeyEvent.getModifierMetaStateMask() - 2140251261, (char) ((byte) KeyEvent.getModifierMetaStateMask() + 14901), "\0\0\0\0", "", "").intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return getZoneId((AdColonyInterstitial) args.get(0));
            }
        });
        map.put(decode(1740282924 - TextUtils.getOffsetBefore("", 0), (char) View.resolveSizeAndState(0, 0, 0), "\0\0\0\0", "", "").intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return getZoneType((String) args.get(0));
            }
        });
        map.put(decode(TextUtils.indexOf("", '0', 0, 0) - 826117510, (char) (52410 - MotionEvent.axisFromString("")), "\0\0\0\0", "", "").intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return getRewardListener();
            }
        });
        map.put(decodeXor("", 42640 - TextUtils.indexOf("", '0', 0, 0)).intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                setRewardListener((AdColonyRewardListener) getArgument(args, 0, AdColonyRewardListener.class));
                return null;
            }
        });
        map.put(decodeXor("", TextUtils.getCapsMode("", 0, 0) + 28409).intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return getAppOption();
            }
        });
        map.put(decodeXor("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 27767).intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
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
                return isRewardSuccessful((AdColonyReward) args.get(0));
            }
        });
        map.put(decode(8412590 - (ViewConfiguration.getScrollBarSize() >> 8), (char) (android.os.Process.getThreadPriority(0) + 20 >> 6), "\0\0\0\0", "", "").intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return fetchSdkVersion();
            }
        });
        int i1 = flowIndex + 125;
        flowState = i1 % 128;
        if ((i1 % 2 != 0 ? 25 : 42) == 42) {
            return map;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    private static AdColonyRewardListener getRewardListener() {
        int i = flowIndex + 49;
        flowState = i % 128;
        int i1 = i % 2;
        AdColonyRewardListener rewardListener = AdColony.getRewardListener();
        int i2 = flowIndex + 25;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return rewardListener;
    }

    private static void setRewardListener(AdColonyRewardListener listener) {
        int i = flowIndex + 57;
        flowState = i % 128;
        int i1 = i % 2;
        AdColony.setRewardListener(listener);
        int i2 = flowIndex + 47;
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    private static AdColonyInterstitialListener getInterstitialListener(AdColonyInterstitial interstitial) {
        int i = flowIndex + 91;
        flowState = i % 128;
        if ((i % 2 != 0 ? 10 : 24) == 24) {
            AdColonyInterstitialListener listener = interstitial.getListener();
            int i1 = flowState + 63;
            flowIndex = i1 % 128;
            if ((i1 % 2 == 0 ? 98 : 16) != 98) {
                return listener;
            }
            try {
                throw null;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        interstitial.getListener();
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    private InterstitialForwarder createForwarder(AdColonyInterstitialListener listener, Callback callback) {
        InterstitialForwarder interstitialForwarder = new InterstitialForwarder(listener, callback);
        int i = flowState + 7;
        flowIndex = i % 128;
        int i1 = i % 2;
        return interstitialForwarder;
    }

    private static void applyListener(AdColonyInterstitial interstitial, AdColonyInterstitialListener listener) {
        int i = flowState + 65;
        flowIndex = i % 128;
        int i1 = i % 2 == 0 ? 1 : 0;
        interstitial.setListener(listener);
        if (i1 != 0) {
            try {
                int i2 = 9 / 0;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        int i2 = flowIndex + 51;
        flowState = i2 % 128;
        if ((i2 % 2 != 0 ? 67 : 13) == 13) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    private static String getZoneId(AdColonyInterstitial interstitial) {
        int i = flowIndex + 17;
        flowState = i % 128;
        if ((i % 2 != 0 ? 60 : 43) != 60) {
            return interstitial.getZoneID();
        }
        interstitial.getZoneID();
        try {
            ((AdColonyBridge) null).superHashCode();
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    private static int getZoneType(String zoneId) {
        int i = flowState + 81;
        flowIndex = i % 128;
        int i1 = i % 2;
        if ((AdColony.getZone(zoneId).isRewarded() ? 77 : 28) != 77) {
            return ISAdQualityAdType.INTERSTITIAL.getValue();
        }
        int value = ISAdQualityAdType.REWARDED_VIDEO.getValue();
        int i2 = flowState + 21;
        flowIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
            return value;
        }
        try {
            int i3 = 38 / 0;
            return value;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    private static Object getAppOption() {
        int i = flowState + 85;
        flowIndex = i % 128;
        int i1 = i % 2;
        Object option = AdColony.getAppOptions()
                .getOption(decode(TextUtils.indexOf("", '0', 0, 0) + 1, (char) ((KeyEvent.getMaxKeyCode() >> 16) + 46921), "\0\0\0\0", "", "").intern());
        int i2 = flowState + 121;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        return option;
    }

    private static int getRewardAmount(AdColonyReward reward) {
        int i = flowIndex + 117;
        flowState = i % 128;
        int i1 = i % 2;
        int rewardAmount = reward.getRewardAmount();
        int i2 = flowState + 15;
        flowIndex = i2 % 128;
        int i3 = i2 % 2;
        return rewardAmount;
    }

    private static String getRewardName(AdColonyReward reward) {
        int i = flowState + 117;
        flowIndex = i % 128;
        int i1 = i % 2;
        String rewardName = reward.getRewardName();
        int i2 = flowIndex + 25;
        flowState = i2 % 128;
        if ((i2 % 2 != 0 ? 32 : 34) == 34) {
            return rewardName;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    private static String getRewardZoneId(AdColonyReward reward) {
        int i = flowState + 65;
        flowIndex = i % 128;
        int i1 = i % 2;
        String zoneID = reward.getZoneID();
        int i2 = flowIndex + 5;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return zoneID;
    }

    private static boolean isRewardSuccessful(AdColonyReward reward) {
        int i = flowState + 89;
        flowIndex = i % 128;
        int i1 = i % 2;
        boolean success = reward.success();
        int i2 = flowIndex + 91;
        flowState = i2 % 128;
        if ((i2 % 2 != 0 ? 70 : 49) == 49) {
            return success;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    private static String fetchSdkVersion() {
        int i = flowState + 19;
        flowIndex = i % 128;
        String sdkVersion;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            sdkVersion = AdColony.getSDKVersion();
            try {
                int i1 = 37 / 0;
            } catch (Throwable e1) {
                throw e1;
            }
        } else {
            sdkVersion = AdColony.getSDKVersion();
        }
        int i1 = flowState + 9;
        flowIndex = i1 % 128;
        int i2 = i1 % 2;
        return sdkVersion;
    }

    public AdColonyBridge(String bundleId) {
        super(bundleId);
    }

    @Override
    public final String getSdkVersion() {
        int i = flowIndex + 45;
        flowState = i % 128;
        int i1 = i % 2;
        String sdkVersion = AdColony.getSDKVersion();
        if ((TextUtils.isEmpty(sdkVersion) ? 34 : 66) != 34) {
            return sdkVersion;
        }
        String fallback = decodeXor("", View.MeasureSpec.getMode(0) + 43103).intern();
        int i2 = flowState + 117;
        flowIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 55 : 5) == 5) {
            return fallback;
        }
        try {
            ((AdColonyBridge) null).superHashCode();
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    @Override
    public final Class resolveClass(String className) {
        int hashCode = className.hashCode();
        int i = 8;
        int matched = 1;
        int unmatched = 0;
        switch (hashCode) {
            case -2101398755: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (className.equals(decode((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                        (char) (-1 - TextUtils.indexOf("", '0', 0)), "\0\0\0\0", "", "").intern())) {
                    i = 3;
                    break;
                }
                i = -1;
                break;
            }
            case -1776668871:
                if (className.equals(decodeXor("", ExpandableListView.getPackedPositionType(0L) + 23459).intern())) {
                    i = 12;
                    break;
                }
                i = -1;
                break;
            case -1526488704:
                if (className.equals(decode(ViewConfiguration.getTapTimeout() >> 16, (char) (TextUtils.indexOf("", '0', 0) + 1),
                        "\0\0\0\0", "", "").intern())) {
                    i = 6;
                    break;
                }
                i = -1;
                break;
            case -1525291860:
                if ((!className.equals(decode(ViewConfiguration.getTapTimeout() >> 16,
                        (char) (12532 - android.os.Process.getGidForName("")), "\0\0\0\0", "", "").intern())
                        ? 0 : matched) != 0) {
                    i = 5;
                    break;
                }
                i = -1;
                break;
            case -1455871255:
                if (className.equals(decodeXor("", 54269 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    i = 2;
                    break;
                }
                i = -1;
                break;
            case -1072655317: {
                float length = PointF.length(0.0F, 0.0F);
                if (className.equals(decode(length > 0.0F ? 1 : length == 0.0F ? 0 : -1,
                        (char) (29548 - (KeyEvent.getMaxKeyCode() >> 16)), "\0\0\0\0", "", "").intern())) {
                    int i3 = flowState + 25;
                    flowIndex = i3 % 128;
                    i = (i3 % 2 == 0 ? 97 : 62) != 97 ? 13 : 24;
                    break;
                }
                i = -1;
                break;
            }
            case -1005530530:
                if (className.equals(decode(18687456 - (android.os.Process.myTid() >> 22),
                        (char) (11594 - TextUtils.indexOf("", '0', 0)), "\0\0\0\0", "", "").intern())) {
                    int i3 = flowIndex + 31;
                    flowState = i3 % 128;
                    if (i3 % 2 != 0) {
                        i = 54;
                    }
                    break;
                }
                i = -1;
                break;
            case -609160087:
                if (className.equals(decodeXor("", 61283 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    i = 4;
                    break;
                }
                i = -1;
                break;
            case -523281731: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if ((className.equals(decode(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1,
                        (char) (35251 - (ViewConfiguration.getWindowTouchSlop() >> 8)), "\0\0\0\0", "", "").intern())
                        ? 1 : unmatched) != 1) {
                    i = -1;
                    break;
                }
                i = 7;
                break;
            }
            case 527257360: {
                int i3 = -1966609539 - android.os.Process.getGidForName("");
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (className.equals(decode(i3,
                        (char) (57519 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                        "\0\0\0\0", "", "").intern())) {
                    i = 1;
                    break;
                }
                i = -1;
                break;
            }
            case 769558808:
                if (className.equals(decodeXor("", 17747 - (KeyEvent.getMaxKeyCode() >> 16)).intern())) {
                    i = 0;
                    break;
                }
                i = -1;
                break;
            case 1016435671:
                if (className.equals(decodeXor("", 55147 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    i = 9;
                    break;
                }
                i = -1;
                break;
            case 1029487674:
                if ((className.equals(decode(ExpandableListView.getPackedPositionGroup(0L),
                        (char) (64177 - (ViewConfiguration.getJumpTapTimeout() >> 16)), "\0\0\0\0", "", "").intern())
                        ? 73 : 55) != 55) {
                    i = 10;
                    break;
                }
                i = -1;
                break;
            case 2075229947:
                if (className.equals(decode(TextUtils.lastIndexOf("", '0') + 1, (char) View.MeasureSpec.makeMeasureSpec(0, 0),
                        "\0\0\0\0", "", "").intern())) {
                    int i3 = flowState + 21;
                    flowIndex = i3 % 128;
                    int i4 = i3 % 2;
                    i = 11;
                    break;
                }
                i = -1;
                break;
            default:
                i = -1;
                break;
        }
        switch (i) {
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
                int i3 = flowIndex + 15;
                flowState = i3 % 128;
                if (i3 % 2 == 0) {
                    return AdColonyAdOptions.class;
                }
                try {
                    throw null;
                } catch (Throwable e1) {
                    throw e1;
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
            default:
                return null;
        }
    }

    // Reports each interstitial callback to the bridge before forwarding it to the wrapped listener.
    class InterstitialForwarder extends AdColonyInterstitialListener implements ValueSupplier {

        private static int flowIndex = 1;
        private static int flowState;
        private static long xorKey = 3912397803204924861L;
        private static int charOffset = 171;

        private AdColonyInterstitialListener delegate;
        private Callback session;

        @Override
        public final Object getValue() {
            int i = flowIndex + 119;
            flowState = i % 128;
            int i1 = i % 2;
            AdColonyInterstitialListener listener = resolveDelegate();
            int i2 = flowState + 45;
            flowIndex = i2 % 128;
            int i3 = i2 % 2;
            return listener;
        }

        InterstitialForwarder(AdColonyInterstitialListener delegate, Callback session) {
            this.delegate = delegate;
            this.session = session;
        }

        private AdColonyInterstitialListener resolveDelegate() {
            int i = flowState + 27;
            flowIndex = i % 128;
            AdColonyInterstitialListener listener;
            if ((i % 2 == 0 ? 0 : 1) != 1) {
                listener = this.delegate;
                try {
                    int i1 = 30 / 0;
                } catch (Throwable e1) {
                    throw e1;
                }
            } else {
                listener = this.delegate;
            }
            return listener;
        }

        @Override
        public void onRequestFilled(AdColonyInterstitial ad) {
            int i = flowState + 17;
            flowIndex = i % 128;
            if (i % 2 == 0) {
                AdColonyBridge.this.reportEvent(this, this.session,
                        decodeXor("", 49992 << TextUtils.lastIndexOf("", '\u0018')).intern(), ad);
                if ((this.delegate != null ? 8 : 22) == 22) {
                    return;
                }
            } else {
                AdColonyBridge.this.reportEvent(this, this.session,
                        decodeXor("", TextUtils.lastIndexOf("", '0') + 49992).intern(), ad);
                if ((this.delegate != null ? 12 : 36) != 12) {
                    return;
                }
            }
            int i1 = flowIndex + 109;
            flowState = i1 % 128;
            int i2 = i1 % 2;
            this.delegate.onRequestFilled(ad);
        }

        @Override
        public void onRequestNotFilled(AdColonyZone zone) {
            int i = flowState + 99;
            flowIndex = i % 128;
            if ((i % 2 == 0 ? 1 : 0) != 0) {
                AdColonyBridge bridge = AdColonyBridge.this;
                Callback callback = this.session;
                String event = decodeXor("", Color.alpha(0) * 61231).intern();
                Object[] args = new Object[1];
                args[1] = zone;
                bridge.reportEvent(this, callback, event, args);
                if (this.delegate != null) {
                    this.delegate.onRequestNotFilled(zone);
                }
            } else {
                AdColonyBridge.this.reportEvent(this, this.session,
                        decodeXor("", Color.alpha(0) + 61231).intern(), zone);
                if ((this.delegate != null ? 1 : 0) == 1) {
                    this.delegate.onRequestNotFilled(zone);
                }
            }
            int i1 = flowState + 35;
            flowIndex = i1 % 128;
            if ((i1 % 2 == 0 ? 87 : 95) != 95) {
                try {
                    int i2 = 52 / 0;
                    return;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
        }

        @Override
        public void onOpened(AdColonyInterstitial ad) {
            int i = flowIndex + 85;
            flowState = i % 128;
            int i1 = i % 2;
            AdColonyBridge.this.reportEvent(this, this.session,
                    decodeShift(35 - View.resolveSizeAndState(0, 0, 0), (KeyEvent.getMaxKeyCode() >> 16) + 37, true,
                            273 - ExpandableListView.getPackedPositionType(0L), "").intern(), ad);
            AdColonyInterstitialListener listener = this.delegate;
            if ((listener != null ? 13 : 82) == 13) {
                listener.onOpened(ad);
                int i2 = flowIndex + 3;
                flowState = i2 % 128;
                int i3 = i2 % 2;
            }
        }

        @Override
        public void onClosed(AdColonyInterstitial ad) {
            AdColonyBridge.this.reportEvent(this, this.session,
                    decodeShift(ExpandableListView.getPackedPositionChild(0L) + 6, Color.blue(0) + 37, false,
                            272 - ExpandableListView.getPackedPositionChild(0L), "").intern(), ad);
            AdColonyInterstitialListener listener = this.delegate;
            if ((listener != null ? 11 : 31) == 11) {
                listener.onClosed(ad);
                int i = flowState + 71;
                flowIndex = i % 128;
                int i1 = i % 2;
            }
            int i = flowState + 57;
            flowIndex = i % 128;
            int i1 = i % 2;
        }

        @Override
        public void onIAPEvent(AdColonyInterstitial ad, String product, int engagement) {
            int i1 = flowIndex + 103;
            flowState = i1 % 128;
            int i2 = i1 % 2;
            AdColonyBridge.this.reportEvent(this, this.session,
                    decodeShift((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 5, 38 - TextUtils.lastIndexOf("", '0', 0),
                            false, 270 - ExpandableListView.getPackedPositionChild(0L), "").intern(),
                    ad, product, Integer.valueOf(engagement));
            AdColonyInterstitialListener listener = this.delegate;
            if ((listener != null ? 46 : 81) == 46) {
                listener.onIAPEvent(ad, product, engagement);
            }
            int i3 = flowState + 113;
            flowIndex = i3 % 128;
            int i4 = i3 % 2;
        }

        @Override
        public void onExpiring(AdColonyInterstitial ad) {
            int i = flowState + 59;
            flowIndex = i % 128;
            int i1 = i % 2;
            int i2 = 1;
            if (i1 == 0) {
                AdColonyBridge.this.reportEvent(this, this.session,
                        decodeXor("", 27 % (ViewConfiguration.getMinimumFlingVelocity() * 117)).intern(), ad);
                if ((this.delegate != null ? 0 : i2) != 0) {
                    int i3 = flowState + 101;
                    flowIndex = i3 % 128;
                    int i4 = i3 % 2;
                    return;
                }
            } else {
                AdColonyBridge.this.reportEvent(this, this.session,
                        decodeXor("", 11519 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), ad);
                if (this.delegate == null) {
                    int i3 = flowState + 101;
                    flowIndex = i3 % 128;
                    int i4 = i3 % 2;
                    return;
                }
            }
            int i3 = flowIndex + 15;
            flowState = i3 % 128;
            if ((i3 % 2 != 0 ? 3 : 55) != 55) {
                this.delegate.onExpiring(ad);
                try {
                    int i4 = 58 / 0;
                } catch (Throwable e1) {
                    throw e1;
                }
            } else {
                this.delegate.onExpiring(ad);
            }
            int i4 = flowState + 101;
            flowIndex = i4 % 128;
            int i5 = i4 % 2;
        }

        @Override
        public void onLeftApplication(AdColonyInterstitial ad) {
            AdColonyBridge.this.reportEvent(this, this.session,
                    decodeXor("", 16822 - ImageFormat.getBitsPerPixel(0)).intern(), ad);
            AdColonyInterstitialListener listener = this.delegate;
            if ((listener == null ? 1 : 0) != 1) {
                int i = flowState + 95;
                flowIndex = i % 128;
                int i1 = i % 2;
                listener.onLeftApplication(ad);
                int i2 = flowState + 1;
                flowIndex = i2 % 128;
                int i3 = i2 % 2;
            }
        }

        @Override
        public void onClicked(AdColonyInterstitial ad) {
            int i = flowState + 63;
            flowIndex = i % 128;
            int i1 = i % 2;
            AdColonyBridge.this.reportEvent(this, this.session,
                    decodeXor("", (ViewConfiguration.getTapTimeout() >> 16) + 48883).intern(), ad);
            AdColonyInterstitialListener listener = this.delegate;
            if (listener != null) {
                int i2 = flowIndex + 95;
                flowState = i2 % 128;
                int i3 = i2 % 2 != 0 ? 1 : 46;
                listener.onClicked(ad);
                if (i3 == 1) {
                    try {
                        int i4 = 56 / 0;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
            }
            int i2 = flowIndex + 11;
            flowState = i2 % 128;
            if ((i2 % 2 != 0 ? 6 : 57) != 6) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e1) {
                throw e1;
            }
        }

        @Override
        public void onAudioStopped(AdColonyInterstitial ad) {
            int i = flowState + 13;
            flowIndex = i % 128;
            int i1 = i % 2;
            AdColonyBridge.this.reportEvent(this, this.session,
                    decodeShift((android.os.Process.myPid() >> 22) + 36, TextUtils.lastIndexOf("", '0', 0) + 44, false,
                            273 - TextUtils.indexOf("", "", 0, 0), "").intern(), ad);
            AdColonyInterstitialListener listener = this.delegate;
            if ((listener == null ? 1 : 0) != 1) {
                listener.onAudioStopped(ad);
                int i2 = flowState + 27;
                flowIndex = i2 % 128;
                int i3 = i2 % 2;
            }
        }

        @Override
        public void onAudioStarted(AdColonyInterstitial ad) {
            int i = flowState + 41;
            flowIndex = i % 128;
            int i1 = i % 2;
            AdColonyBridge.this.reportEvent(this, this.session,
                    decodeXor("", 10512 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), ad);
            AdColonyInterstitialListener listener = this.delegate;
            if ((listener == null ? 1 : 0) == 0) {
                int i2 = flowState + 5;
                flowIndex = i2 % 128;
                int i3 = i2 % 2;
                listener.onAudioStarted(ad);
            }
        }

        // Decodes an obfuscated string by XOR with a position-dependent key.
        private static String decodeXor(String str, int key) {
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

        // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
        private static String decodeShift(int rotation, int length, boolean reverse, int offset, String str) {
            if (str == null || str.isEmpty()) return "";
            char[] encoded = str != null ? str.toCharArray() : null;
            String result;
            synchronized (ArrayDecodeState.lock) {
                char[] decoded = new char[length];
                ArrayDecodeState.index = 0;
                while (ArrayDecodeState.index < length) {
                    ArrayDecodeState.current = encoded[ArrayDecodeState.index];
                    decoded[ArrayDecodeState.index] = (char) (ArrayDecodeState.current + offset);
                    decoded[ArrayDecodeState.index] -= charOffset;
                    ArrayDecodeState.index++;
                }
                if (rotation > 0) {
                    ArrayDecodeState.shift = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    System.arraycopy(copy, 0, decoded, length - ArrayDecodeState.shift, ArrayDecodeState.shift);
                    System.arraycopy(copy, ArrayDecodeState.shift, decoded, 0, length - ArrayDecodeState.shift);
                }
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
        if (data == null || data.isEmpty()) return "";
        char[] input = data != null ? data.toCharArray() : null;
        char[] key = keyText != null ? keyText.toCharArray() : null;
        char[] state = stateText != null ? stateText.toCharArray() : null;
        String result;
        synchronized (DecodeState.lock) {
            char[] keyCopy = key.clone();
            char[] stateCopy = state.clone();
            keyCopy[0] = (char) (seed ^ keyCopy[0]);
            stateCopy[2] += (char) shift;
            int length = input.length;
            char[] output = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                int i1 = (DecodeState.index + 2) % 4;
                int i2 = (DecodeState.index + 3) % 4;
                DecodeState.lastChar = (char) ((keyCopy[DecodeState.index % 4] * 32718 + stateCopy[i1]) % 65535);
                stateCopy[i2] = (char) ((keyCopy[i2] * 32718 + stateCopy[i1]) / 65535);
                keyCopy[i2] = DecodeState.lastChar;
                int i3 = DecodeState.index;
                char c1 = input[DecodeState.index];
                output[i3] = (char) (int) (keyCopy[i2] ^ c1 ^ decodeLongKey ^ decodeIntKey ^ decodeCharKey);
                DecodeState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
