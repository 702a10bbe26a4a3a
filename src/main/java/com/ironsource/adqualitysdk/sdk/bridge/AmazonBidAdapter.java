package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdType;
import com.amazon.device.ads.DTBActivity;
import com.amazon.device.ads.DTBAdActivity;
import com.amazon.device.ads.DTBAdBannerListener;
import com.amazon.device.ads.DTBAdBaseBannerListener;
import com.amazon.device.ads.DTBAdBaseInterstitialListener;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdExpandedListener;
import com.amazon.device.ads.DTBAdInterstitial;
import com.amazon.device.ads.DTBAdInterstitialListener;
import com.amazon.device.ads.DTBAdListener;
import com.amazon.device.ads.DTBAdLoader;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdView;
import com.amazon.device.ads.DTBAdViewSupportClient;
import com.amazon.device.ads.DTBFetchFactory;
import com.amazon.device.ads.DTBFetchManager;
import com.amazon.device.ads.DTBInterstitialActivity;
import com.amazon.device.ads.DTBRenderer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class AmazonBidAdapter extends BridgeBase {
    private static char saltA = '\uf59e';
    private static char saltB = '\u5222';
    private static int cursor;
    private static int phase = 1;
    private static char mask = '\u0aa1';
    private static int maskInt;
    private static long maskWide;
    private static char maskChar = '\u8bbc';
    private static char keyFactor = '\u9523';

    public AmazonBidAdapter(String bundleId) {
        super(bundleId);
    }

    @Override
    public final String getVersion() {
        int counter = phase + 37;
        cursor = counter % 128;
        String sdkVersion = this.getSdkVersion();

        int keyIndex = (android.os.Process.myPid() >> 22) - 1433331966;
        Matcher matcher = Pattern.compile(decodeStream(keyIndex, (char) (30529 - TextUtils.indexOf("", '0', 0)), "\0\0\0\0", "", "").intern()).matcher(sdkVersion);
        boolean matches = matcher.matches();
        if ((matches ? 64 : 14) != 14) {
            String capturedGroup = matcher.group(1);
            int updated = cursor + 91;
            phase = updated % 128;
            if ((updated % 2 != 0 ? 1 : 0) != 0) {
                return capturedGroup;
            }
            throw null;
        }

        return null;
    }

    @Override
    public final String getSdkVersion() {
        int counter = cursor + 101;
        phase = counter % 128;
        String sdkVersion = AdRegistration.getVersion();
        int updated = cursor + 101;
        phase = updated % 128;
        if ((updated % 2 == 0 ? 0 : 1) != 0) {
            return sdkVersion;
        }
        throw null;
    }

    @Override
    final Class resolveClass(String name) {
        // 25 stays when the -832298225 entry matches
        int index = 25;
        switch (name.hashCode()) {
            case -2137858584: {
                int keyIndex = (ViewConfiguration.getScrollBarSize() >> 8) - 342177445;
                long threadTime = SystemClock.currentThreadTimeMillis();
                char keyChar = (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
                if (name.equals(decodeStream(keyIndex, keyChar, "\0\0\0\0", "", "").intern())) {
                    int counter = cursor + 27;
                    phase = counter % 128;
                    if ((counter % 2 != 0 ? 0 : 1) != 0) {
                        index = 16;
                    } else {
                        index = 8;
                    }
                } else {
                    index = -1;
                }
                break;
            }
            case -1987686071: {
                int keyIndex = -765163385 - TextUtils.lastIndexOf("", '0');
                char keyChar = (char) (15422 - ExpandableListView.getPackedPositionType(0L));
                if (name.equals(decodeStream(keyIndex, keyChar, "\0\0\0\0", "", "").intern())) {
                    int base = cursor;
                    int counter = base + 97;
                    phase = counter % 128;
                    int next = base + 63;
                    phase = next % 128;
                    index = 24;
                } else {
                    index = -1;
                }
                break;
            }
            case -1885106463: {
                if (name.equals(decodeBlock("", 11 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                    int counter = cursor + 29;
                    phase = counter % 128;
                    index = 1;
                } else {
                    index = -1;
                }
                break;
            }
            case -1879113962:
                if (name.equals(decodeBlock("", 9 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern())) {
                    index = 13;
                } else {
                    index = -1;
                }
                break;
            case -1879025222: {
                int keyIndex = 1376266399 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                char keyChar = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                if (name.equals(decodeStream(keyIndex, keyChar, "\0\0\0\0", "", "").intern())) {
                    int counter = cursor + 65;
                    phase = counter % 128;
                    index = 11;
                } else {
                    index = -1;
                }
                break;
            }
            case -1554728876: {
                int keyIndex = -1785828971 - TextUtils.getTrimmedLength("");
                char keyChar = (char) (24908 - MotionEvent.axisFromString(""));
                if (name.equals(decodeStream(keyIndex, keyChar, "\0\0\0\0", "", "").intern())) {
                    index = 4;
                } else {
                    index = -1;
                }
                break;
            }
            case -1464660218: {
                int keyIndex = -1836398341 - View.MeasureSpec.makeMeasureSpec(0, 0);
                char keyChar = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 45091);
                if (name.equals(decodeStream(keyIndex, keyChar, "\0\0\0\0", "", "").intern())) {
                    index = 20;
                } else {
                    index = -1;
                }
                break;
            }
            case -1358954558: {
                int keyIndex = -1647084338 - TextUtils.getOffsetBefore("", 0);
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                char keyChar = (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 7333);
                if (name.equals(decodeStream(keyIndex, keyChar, "\0\0\0\0", "", "").intern())) {
                    index = 15;
                } else {
                    index = -1;
                }
                break;
            }
            case -1293925587:
                if (name.equals(decodeBlock("", (android.os.Process.myTid() >> 22) + 23).intern())) {
                    index = 3;
                } else {
                    index = -1;
                }
                break;
            case -1092884085: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 34;
                if (name.equals(decodeBlock("", length).intern())) {
                    index = 6;
                } else {
                    index = -1;
                }
                break;
            }
            case -1090060454: {
                int keyIndex = ViewConfiguration.getDoubleTapTimeout() >> 16;
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char keyChar = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                if (name.equals(decodeStream(keyIndex, keyChar, "\0\0\0\0", "", "").intern())) {
                    index = 9;
                } else {
                    index = -1;
                }
                break;
            }
            case -832298225: {
                int keyIndex = ViewConfiguration.getKeyRepeatDelay() >> 16;
                char keyChar = (char) (30976 - android.os.Process.getGidForName(""));
                if (!name.equals(decodeStream(keyIndex, keyChar, "\0\0\0\0", "", "").intern())) {
                    index = -1;
                }
                break;
            }
            case -723985259:
                if (name.equals(decodeBlock("", TextUtils.indexOf("", '0', 0) + 12).intern())) {
                    index = 17;
                } else {
                    index = -1;
                }
                break;
            case -696695160:
                if (name.equals(decodeBlock("", View.MeasureSpec.getSize(0) + 33).intern())) {
                    index = 2;
                } else {
                    index = -1;
                }
                break;
            case -694845532:
                if (name.equals(decodeBlock("", 13 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern())) {
                    index = 5;
                } else {
                    index = -1;
                }
                break;
            case -466918522: {
                float minVolume = AudioTrack.getMinVolume();
                int length = 23 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                if (name.equals(decodeBlock("", length).intern())) {
                    index = 19;
                } else {
                    index = -1;
                }
                break;
            }
            case -341719851: {
                int keyIndex = 1453415712 - TextUtils.indexOf("", '0');
                char keyChar = (char) (5424 - TextUtils.getTrimmedLength(""));
                if (name.equals(decodeStream(keyIndex, keyChar, "\0\0\0\0", "", "").intern())) {
                    index = 18;
                } else {
                    index = -1;
                }
                break;
            }
            case -300800492:
                if (name.equals(decodeBlock("", TextUtils.indexOf("", '0', 0, 0) + 18).intern())) {
                    index = 26;
                } else {
                    index = -1;
                }
                break;
            case -27446238: {
                int keyIndex = View.combineMeasuredStates(0, 0) - 1103022283;
                char keyChar = (char) Color.red(0);
                if (name.equals(decodeStream(keyIndex, keyChar, "\0\0\0\0", "", "").intern())) {
                    int counter = cursor + 111;
                    phase = counter % 128;
                    index = 22;
                } else {
                    index = -1;
                }
                break;
            }
            case 568188517: {
                int keyIndex = ExpandableListView.getPackedPositionType(0L) - 2074012696;
                char keyChar = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 2161);
                if (name.equals(decodeStream(keyIndex, keyChar, "\0\0\0\0", "", "").intern())) {
                    index = 16;
                } else {
                    index = -1;
                }
                break;
            }
            case 620798166:
                if (name.equals(decodeBlock("", TextUtils.getTrimmedLength("") + 13).intern())) {
                    index = 10;
                } else {
                    index = -1;
                }
                break;
            case 788901082:
                if (name.equals(decodeBlock("", (ViewConfiguration.getTouchSlop() >> 8) + 13).intern())) {
                    index = 21;
                } else {
                    index = -1;
                }
                break;
            case 1036908700:
                if (name.equals(decodeBlock("", TextUtils.indexOf("", "") + 14).intern())) {
                    index = 0;
                } else {
                    index = -1;
                }
                break;
            case 1306698049:
                if (name.equals(decodeBlock("", 17 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    index = 7;
                } else {
                    index = -1;
                }
                break;
            case 1328085269:
                if (name.equals(decodeBlock("", 25 - Color.alpha(0)).intern())) {
                    index = 23;
                } else {
                    index = -1;
                }
                break;
            case 2019413793:
                if (name.equals(decodeBlock("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 31).intern())) {
                    index = 12;
                } else {
                    index = -1;
                }
                break;
            case 2144664800: {
                int keyIndex = KeyEvent.normalizeMetaState(0);
                char keyChar = (char) ExpandableListView.getPackedPositionType(0L);
                if (name.equals(decodeStream(keyIndex, keyChar, "\0\0\0\0", "", "").intern())) {
                    int counter = phase + 111;
                    cursor = counter % 128;
                    index = 14;
                } else {
                    index = -1;
                }
                break;
            }
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                return AdRegistration.class;

            case 1:
            case 2:
                return DTBActivity.class;

            case 3:
            case 4:
                return DTBInterstitialActivity.class;

            case 5:
            case 6:
                return DTBAdActivity.class;

            case 7:
                return DTBAdInterstitial.class;

            case 8:
                return DTBAdLoader.class;

            case 9:
                return DTBAdRequest.class;

            case 10:
                return DTBAdResponse.class;

            case 11:
            case 12:
                return DTBAdView.class;

            case 13:
                return DTBAdSize.class;

            case 14:
                return DTBAdViewSupportClient.class;

            case 15:
                return DTBFetchFactory.class;

            case 16:
                return DTBFetchManager.class;

            case 17:
                return DTBRenderer.class;

            case 18:
                return DTBAdBannerListener.class;

            case 19:
                return DTBAdBaseBannerListener.class;

            case 20:
                return DTBAdBaseInterstitialListener.class;

            case 21:
                return DTBAdCallback.class;

            case 22:
                return DTBAdExpandedListener.class;

            case 23:
                return DTBAdInterstitialListener.class;

            case 24:
                return DTBAdListener.class;

            case 25:
                return FetchManagerMap.class;

            case 26: {
                int counter = phase + 93;
                cursor = counter % 128;
                return BidExecutor.class;
            }

            default:
                return null;
        }
    }

    @Override
    final Map<String, BridgeBase.BridgeFunction> createHandlers() {
        Map<String, BridgeBase.BridgeFunction> handlers = new HashMap<>();
        handlers.put(decodeStream(ExpandableListView.getPackedPositionGroup(0L) + 634985195, (char) View.resolveSizeAndState(0, 0, 0), "\0\0\0\0", "", "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return getAppKey();
            }
        });

        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int fetchFactoryKeyIndex = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2110783280;
        handlers.put(decodeStream(fetchFactoryKeyIndex, (char) (ViewConfiguration.getJumpTapTimeout() >> 16), "\0\0\0\0", "", "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return getFetchFactory();
            }
        });

        int bidIdKeyIndex = -1 - ExpandableListView.getPackedPositionChild(0L);
        float maxVolume = AudioTrack.getMaxVolume();
        char bidIdKeyChar = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 21900);
        handlers.put(decodeStream(bidIdKeyIndex, bidIdKeyChar, "\0\0\0\0", "", "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return getBidId((DTBAdResponse) args.get(0));
            }
        });

        handlers.put(decodeBlock("", TextUtils.lastIndexOf("", '0') + 24).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return getCrid((DTBAdResponse) args.get(0));
            }
        });

        int impressionUrlKeyIndex = View.getDefaultSize(0, 0);
        char impressionUrlKeyChar = (char) (TextUtils.indexOf("", '0', 0, 0) + 49118);
        handlers.put(decodeStream(impressionUrlKeyIndex, impressionUrlKeyChar, "\0\0\0\0", "", "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return getImpressionUrl((DTBAdResponse) args.get(0));
            }
        });

        int renderingMapKeyIndex = 279415510 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        char renderingMapKeyChar = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        handlers.put(decodeStream(renderingMapKeyIndex, renderingMapKeyChar, "\0\0\0\0", "", "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return getRenderingMap((DTBAdResponse) args.get(0));
            }
        });

        handlers.put(decodeBlock("", 28 - (ViewConfiguration.getEdgeSlop() >> 16)).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return getRenderingBundle((DTBAdResponse) args.get(0));
            }
        });

        handlers.put(decodeBlock("", 37 - Color.green(0)).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return getDefaultVideoParams((DTBAdResponse) args.get(0));
            }
        });

        int dtbAdsKeyIndex = TextUtils.indexOf("", '0', 0) + 1;
        char dtbAdsKeyChar = (char) (43332 - TextUtils.indexOf("", '0', 0));
        handlers.put(decodeStream(dtbAdsKeyIndex, dtbAdsKeyChar, "\0\0\0\0", "", "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return getDtbAds((DTBAdResponse) args.get(0));
            }
        });

        handlers.put(decodeBlock("", (android.os.Process.myTid() >> 22) + 23).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return getPricePoints((DTBAdResponse) args.get(0), (DTBAdSize) args.get(1));
            }
        });

        float scrollFriction = ViewConfiguration.getScrollFriction();
        int slotUuidKeyIndex = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1046276323;
        char slotUuidKeyChar = (char) (21070 - (android.os.Process.myPid() >> 22));
        handlers.put(decodeStream(slotUuidKeyIndex, slotUuidKeyChar, "\0\0\0\0", "", "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return getSlotUuid((DTBAdSize) args.get(0));
            }
        });

        handlers.put(decodeBlock("", 15 - Drawable.resolveOpacity(0, 0)).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return getAdType((DTBAdSize) args.get(0));
            }
        });

        float complexToFloat = TypedValue.complexToFloat(0);
        handlers.put(decodeBlock("", 20 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return getPubSettings((DTBAdSize) args.get(0));
            }
        });

        handlers.put(decodeBlock("", View.combineMeasuredStates(0, 0) + 22).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return isInterstitial((DTBAdSize) args.get(0));
            }
        });

        long uptimeMillis = SystemClock.uptimeMillis();
        int fetchManagerMapKeyIndex = 1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        char fetchManagerMapKeyChar = (char) (22800 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        handlers.put(decodeStream(fetchManagerMapKeyIndex, fetchManagerMapKeyChar, "\0\0\0\0", "", "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return createFetchManagerMap((HashMap<String, DTBFetchManager>) args.get(0), callback);
            }
        });

        int executorKeyIndex = (ViewConfiguration.getScrollBarSize() >> 8) + 639863390;
        char executorKeyChar = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
        handlers.put(decodeStream(executorKeyIndex, executorKeyChar, "\0\0\0\0", "", "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return createExecutor((ThreadPoolExecutor) args.get(0), callback);
            }
        });
        int step = cursor + 87;
        phase = step % 128;
        return handlers;
    }

    private static String getAppKey() {
        int step = phase + 57;
        cursor = step % 128;
        int check = step % 2;
        check = check != 0 ? 1 : 0;
        if (check != 1) {
            return AdRegistration.getAppKey();
        } else {
            AdRegistration.getAppKey();
            throw null;
        }
    }

    private static DTBFetchFactory getFetchFactory() {
        int step = phase + 119;
        cursor = step % 128;
        int check = step % 2;
        check = check != 0 ? 27 : 3;
        if (check != 3) {
            DTBFetchFactory.getInstance();
            throw null;
        } else {
            DTBFetchFactory dtb = DTBFetchFactory.getInstance();
            int next = cursor + 87;
            phase = next % 128;
            return dtb;
        }
    }

    private static String getBidId(DTBAdResponse response) {
        int step = phase + 19;
        cursor = step % 128;
        String id = response.getBidId();
        int next = phase + 43;
        cursor = next % 128;
        return id;
    }

    private static String getCrid(DTBAdResponse response) {
        int step = cursor + 87;
        phase = step % 128;
        String crid = response.getCrid();
        int next = phase + 75;
        cursor = next % 128;
        return crid;
    }

    private static String getImpressionUrl(DTBAdResponse response) {
        int step = cursor + 107;
        phase = step % 128;
        String url = response.getImpressionUrl();
        int next = cursor + 113;
        phase = next % 128;
        return url;
    }

    private static HashMap<String, Object> getRenderingMap(DTBAdResponse response) {
        int step = phase + 13;
        cursor = step % 128;
        int check = step % 2;
        check = check != 0 ? 15 : 26;
        if (check != 26) {
            response.getRenderingMap();
            throw null;
        } else {
            return response.getRenderingMap();
        }
    }

    private static Bundle getRenderingBundle(DTBAdResponse response) {
        int step = phase + 93;
        cursor = step % 128;
        int check = step % 2;
        check = check != 0 ? 15 : 69;
        Bundle result = response.getRenderingBundle();
        if (check == 15) {
            int trap = 39 / 0;
        }
        int next = phase + 19;
        cursor = next % 128;
        int nextCheck = next % 2;
        nextCheck = nextCheck != 0 ? 23 : 30;
        if (nextCheck != 30) {
            throw null;
        } else {
            return result;
        }
    }

    private static Map<String, String> getDefaultVideoParams(DTBAdResponse response) {
        int step = phase + 119;
        cursor = step % 128;
        Map<String, String> result = response.getDefaultVideoAdsRequestCustomParams();
        int next = cursor + 21;
        phase = next % 128;
        return result;
    }

    private static List<DTBAdSize> getDtbAds(DTBAdResponse response) {
        int step = cursor + 117;
        phase = step % 128;
        int check = step % 2;
        check = check == 0 ? 0 : 1;
        if (check != 1) {
            response.getDTBAds();
            throw null;
        } else {
            return response.getDTBAds();
        }
    }

    private static String getPricePoints(DTBAdResponse response, DTBAdSize size) {
        int step = phase + 43;
        cursor = step % 128;
        int check = step % 2;
        check = check != 0 ? 98 : 13;
        String result = response.getPricePoints(size);
        if (check != 13) {
            int trap = 34 / 0;
        }
        return result;
    }

    private static String getSlotUuid(DTBAdSize size) {
        int step = phase + 71;
        cursor = step % 128;
        String uuid = size.getSlotUUID();
        int next = phase + 93;
        cursor = next % 128;
        int nextCheck = next % 2;
        nextCheck = nextCheck != 0 ? 0 : 1;
        if (nextCheck != 1) {
            int trap = 87 / 0;
            return uuid;
        } else {
            return uuid;
        }
    }

    private static AdType getAdType(DTBAdSize size) {
        int step = cursor + 103;
        phase = step % 128;
        int check = step % 2;
        check = check == 0 ? 1 : 0;
        if (check == 0) {
            AdType type = size.getDTBAdType();
            int next = cursor + 125;
            phase = next % 128;
            return type;
        } else {
            size.getDTBAdType();
            throw null;
        }
    }

    private static JSONObject getPubSettings(DTBAdSize size) {
        int step = cursor + 111;
        phase = step % 128;
        JSONObject json = size.getPubSettings();
        int next = phase + 5;
        cursor = next % 128;
        return json;
    }

    private static boolean isInterstitial(DTBAdSize size) {
        int step = cursor + 3;
        phase = step % 128;
        boolean result = size.isInterstitialAd();
        int next = phase + 69;
        cursor = next % 128;
        return result;
    }

    private FetchManagerMap createFetchManagerMap(HashMap<String, DTBFetchManager> managers, Callback callback) {
        FetchManagerMap instance = new FetchManagerMap(managers, callback);
        int step = cursor + 115;
        phase = step % 128;
        int check = step % 2;
        check = check == 0 ? 69 : 86;
        if (check != 69) {
            return instance;
        } else {
            int trap = 51 / 0;
            return instance;
        }
    }

    private BidExecutor createExecutor(ThreadPoolExecutor pool, Callback callback) {
        BidExecutor executor = new BidExecutor(pool, callback);
        int step = phase + 9;
        cursor = step % 128;
        return executor;
    }

    // Decodes an obfuscated string with a key stream seeded from keyIndex and keyChar.
    private static String decodeStream(int keyIndex, char keyChar, String stateText, String keyText, String data) {
        if (data == null || data.isEmpty()) return "";
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        char[] stateChars = stateText != null ? stateText.toCharArray() : null;
        synchronized (DecodeState.lock) {
            char[] stateKey = keyChars.clone();
            char[] stateData = stateChars.clone();
            stateKey[0] = (char) (stateKey[0] ^ keyChar);
            stateData[2] += keyIndex;
            int length = dataChars.length;
            char[] output = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                int prevIndex = (DecodeState.index + 2) % 4;
                int nextIndex = (DecodeState.index + 3) % 4;
                DecodeState.lastChar =
                    (char) ((stateKey[DecodeState.index % 4] * 32718 + stateData[prevIndex]) % 65535);
                stateData[nextIndex] =
                    (char) ((stateKey[nextIndex] * 32718 + stateData[prevIndex]) / 65535);
                stateKey[nextIndex] = DecodeState.lastChar;
                int index = DecodeState.index;
                char encoded = dataChars[DecodeState.index];
                output[index] =
                    (char) (int) (stateKey[nextIndex]
                        ^ encoded
                        ^ maskWide
                        ^ maskInt
                        ^ maskChar);
                DecodeState.index++;
            }
            return new String(output);
        }
    }

    // Decodes an obfuscated string block-wise and keeps the first length characters.
    private static String decodeBlock(String encodedText, int length) {
        if (encodedText == null || encodedText.isEmpty()) return "";
        char[] encodedChars = encodedText != null ? encodedText.toCharArray() : null;
        synchronized (CounterState.counterLock) {
            char[] output = new char[encodedChars.length];
            CounterState.counter = 0;
            char[] block = new char[2];
            while (CounterState.counter < encodedChars.length) {
                block[0] = encodedChars[CounterState.counter];
                block[1] = encodedChars[CounterState.counter + 1];
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    char temp =
                        (char)
                            (block[1]
                                - (block[0] * 16 + saltA ^ block[0] + sum ^ block[0] / 32 + saltB));
                    block[1] = temp;
                    block[0] =
                        (char) (block[0] - (temp * 16 + mask ^ temp + sum ^ temp / 32 + keyFactor));
                    sum -= 40503;
                }
                output[CounterState.counter] = block[0];
                output[CounterState.counter + 1] = block[1];
                CounterState.counter += 2;
            }
            return new String(output, 0, length);
        }
    }

    class BidExecutor extends ThreadPoolExecutor implements ValueSupplier {
        private static int cursor = 1;
        private static int phase = 0;
        private static long seed = 439812726213324814L;
        private AmazonBidAdapter owner;
        private Callback callback;

        @Override
        public final Object getValue() {
            int localCursor = phase + 107;
            cursor = localCursor % 128;
            final Object self = getSelf();
            int newCursor = phase + 43;
            cursor = newCursor % 128;
            return self;
        }

        public BidExecutor(final ThreadPoolExecutor executor, final Callback callback) {
            super(
                executor.getCorePoolSize(),
                executor.getMaximumPoolSize(),
                executor.getKeepAliveTime(TimeUnit.MILLISECONDS),
                TimeUnit.MILLISECONDS,
                executor.getQueue());
            this.owner = AmazonBidAdapter.this;
            this.callback = callback;
        }

        @Override
        public void execute(final Runnable command) {
            int localPhase = phase + 93;
            cursor = localPhase % 128;
            String key = decodeExecutorName("", TextUtils.indexOf("", "", 0, 0));
            owner.reportEvent(this, this.callback, key.intern(), command);
            super.execute(command);
            int newPhase = cursor + 43;
            phase = newPhase % 128;
        }

        private ThreadPoolExecutor getSelf() {
            int localCursor = cursor + 43;
            phase = localCursor % 128;
            int parity = localCursor % 2;
            parity = parity != 0 ? 0 : 1;
            if (parity == 1) {
                return this;
            } else {
                throw null;
            }
        }

        // Decodes an obfuscated string; the first four decoded characters are key material.
        private static String decodeExecutorName(String encodedText, int keyIndex) {
            if (encodedText == null || encodedText.isEmpty()) return "";
            char[] encodedChars = encodedText != null ? encodedText.toCharArray() : null;
            synchronized (CharShuffler.lock) {
                char[] decoded = CharShuffler.shuffleChars(seed, encodedChars, keyIndex);
                CharShuffler.position = 4;
                while (CharShuffler.position < decoded.length) {
                    CharShuffler.offset = CharShuffler.position - 4;
                    decoded[CharShuffler.position] =
                        (char) (int)
                            (decoded[CharShuffler.position]
                                ^ decoded[CharShuffler.position % 4]
                                ^ CharShuffler.offset * seed);
                    CharShuffler.position++;
                }

                int start = 4;
                return new String(decoded, start, decoded.length - start);
            }
        }
    }

    class FetchManagerMap extends HashMap implements ValueSupplier {
        private static int cursor = 1;
        private static char[] table = {};
        private static char mask = '\u0005';
        private static int phase = 0;
        private AmazonBidAdapter owner;
        private Callback callback;

        @Override
        public Object put(final Object key, final Object value) {
            int localPhase = phase + 41;
            cursor = localPhase % 128;
            int parity = localPhase % 2;
            parity = parity == 0 ? 62 : 43;
            final String name = (String) key;
            final DTBFetchManager manager = (DTBFetchManager) value;
            if (parity == 43) {
                return this.putManager(name, manager);
            } else {
                this.putManager(name, manager);
                throw null;
            }
        }

        @Override
        public final Object getValue() {
            int localCursor = cursor + 65;
            phase = localCursor % 128;

            final HashMap<String, DTBFetchManager> map = this.asMap();
            int newCursor = cursor + 101;
            phase = newCursor % 128;
            return map;
        }

        public FetchManagerMap(final HashMap<String, DTBFetchManager> map, final Callback callback) {
            super(map);
            this.owner = AmazonBidAdapter.this;
            this.callback = callback;
        }

        private DTBFetchManager putManager(final String key, final DTBFetchManager manager) {
            int localPhase = phase + 27;
            cursor = localPhase % 128;

            byte len = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 74);
            int idx = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 27;
            final String event = decodeFetchName(len, "", idx);
            owner.reportEvent(this, this.callback, event.intern(), key, manager);
            final DTBFetchManager prev = (DTBFetchManager) super.put(key, manager);
            int newPhase = cursor + 1;
            phase = newPhase % 128;
            int check = newPhase % 2;
            check = check != 0 ? 1 : 0;
            if (check != 1) {
                return prev;
            } else {
                throw null;
            }
        }

        private HashMap<String, DTBFetchManager> asMap() {
            int localPhase = phase + 1;
            cursor = localPhase % 128;
            phase = (cursor + 87) % 128;
            return this;
        }

        // Decodes an obfuscated string pairwise through the lookup table.
        private static String decodeFetchName(byte delta, String encodedText, int length) {
            if (encodedText == null || encodedText.isEmpty()) return "";
            char[] encodedChars = encodedText != null ? encodedText.toCharArray() : null;
            char[] table = FetchManagerMap.table;
            char tableSize = FetchManagerMap.mask;

            synchronized (CharPairDecodeState.lock) {
                char[] output = new char[length];
                if (length % 2 != 0) {
                    length--;
                    output[length] = (char) (encodedChars[length] - delta);
                }

                if (length > 1) {
                    CharPairDecodeState.index = 0;
                    while (CharPairDecodeState.index < length) {
                        CharPairDecodeState.first = encodedChars[CharPairDecodeState.index];
                        CharPairDecodeState.second = encodedChars[CharPairDecodeState.index + 1];
                        if (CharPairDecodeState.first == CharPairDecodeState.second) {
                            output[CharPairDecodeState.index] = (char) (CharPairDecodeState.first - delta);
                            output[CharPairDecodeState.index + 1] = (char) (CharPairDecodeState.second - delta);
                        } else {
                            CharPairDecodeState.firstRow = CharPairDecodeState.first / tableSize;
                            CharPairDecodeState.firstColumn = CharPairDecodeState.first % tableSize;
                            CharPairDecodeState.secondRow = CharPairDecodeState.second / tableSize;
                            CharPairDecodeState.secondColumn = CharPairDecodeState.second % tableSize;
                            if (CharPairDecodeState.firstColumn == CharPairDecodeState.secondColumn) {
                                CharPairDecodeState.firstRow = (CharPairDecodeState.firstRow + tableSize - 1) % tableSize;
                                CharPairDecodeState.secondRow = (CharPairDecodeState.secondRow + tableSize - 1) % tableSize;
                                int firstIndex = CharPairDecodeState.firstRow * tableSize + CharPairDecodeState.firstColumn;
                                int secondIndex = CharPairDecodeState.secondRow * tableSize + CharPairDecodeState.secondColumn;
                                output[CharPairDecodeState.index] = table[firstIndex];
                                output[CharPairDecodeState.index + 1] = table[secondIndex];
                            } else if (CharPairDecodeState.firstRow == CharPairDecodeState.secondRow) {
                                CharPairDecodeState.firstColumn = (CharPairDecodeState.firstColumn + tableSize - 1) % tableSize;
                                CharPairDecodeState.secondColumn = (CharPairDecodeState.secondColumn + tableSize - 1) % tableSize;
                                int firstIndex = CharPairDecodeState.firstRow * tableSize + CharPairDecodeState.firstColumn;
                                int secondIndex = CharPairDecodeState.secondRow * tableSize + CharPairDecodeState.secondColumn;
                                output[CharPairDecodeState.index] = table[firstIndex];
                                output[CharPairDecodeState.index + 1] = table[secondIndex];
                            } else {
                                int firstIndex = CharPairDecodeState.firstRow * tableSize + CharPairDecodeState.secondColumn;
                                int secondIndex = CharPairDecodeState.secondRow * tableSize + CharPairDecodeState.firstColumn;
                                output[CharPairDecodeState.index] = table[firstIndex];
                                output[CharPairDecodeState.index + 1] = table[secondIndex];
                            }
                        }

                        CharPairDecodeState.index += 2;
                    }
                }

                return new String(output);
            }
        }
    }
}
