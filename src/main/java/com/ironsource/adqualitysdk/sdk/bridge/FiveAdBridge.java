package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FiveAdBridge extends BridgeBase {

    public FiveAdBridge(final String bundleId) {
        super(bundleId);
    }

    @Override
    public final String getSdkVersion() {
        return FiveAd.getSdkSemanticVersion();
    }

    @Override
    final Class resolveClass(final String className) {
        // First map the encoded name to an index, then the index to a class
        int index;
        switch (className.hashCode()) {
            case -962125644:
                index = className.equals(decodeCipherText(TextUtils.getOffsetBefore("", 0) - 1131623831,
                        (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), "\u0000\u0000\u0000\u0000", "", "").intern()) ? 12 : -1;
                break;
            case -939888073: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                index = className.equals(decodeCipherText(TextUtils.getOffsetBefore("", 0),
                        (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                        "\u0000\u0000\u0000\u0000", "", "").intern()) ? 2 : -1;
                break;
            }
            case -853874964:
                index = className.equals(decodeCipherText(ExpandableListView.getPackedPositionType(0L),
                        (char) View.resolveSizeAndState(0, 0, 0), "\u0000\u0000\u0000\u0000", "", "").intern()) ? 5 : -1;
                break;
            case -624329424:
                index = className.equals(decodeCipherText(MotionEvent.axisFromString("") + 1,
                        (char) (29032 - Color.green(0)), "\u0000\u0000\u0000\u0000", "", "").intern()) ? 3 : -1;
                break;
            case -189625759:
                index = className.equals(decodeCipherInts(new int[]{},
                        18 - (android.os.Process.myTid() >> 22)).intern()) ? 7 : -1;
                break;
            case -6611420: {
                float minVolume = AudioTrack.getMinVolume();
                index = className.equals(decodeCipherInts(new int[]{},
                        15 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern()) ? 6 : -1;
                break;
            }
            case 636996201:
                index = className.equals(decodeCipherInts(new int[]{},
                        TextUtils.indexOf("", "") + 14).intern()) ? 8 : -1;
                break;
            case 890103511: {
                float length = PointF.length(0.0F, 0.0F);
                index = className.equals(decodeCipherText(-988325471 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                        (char) View.MeasureSpec.getSize(0), "\u0000\u0000\u0000\u0000", "", "").intern()) ? 4 : -1;
                break;
            }
            case 1252059573: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                index = className.equals(decodeCipherInts(new int[]{},
                        16 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern()) ? 9 : -1;
                break;
            }
            case 1508614908:
                index = className.equals(decodeCipherInts(new int[]{},
                        11 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern()) ? 10 : -1;
                break;
            case 1835584239:
                index = className.equals(decodeCipherInts(new int[]{},
                        Gravity.getAbsoluteGravity(0, 0) + 18).intern()) ? 11 : -1;
                break;
            case 1942443945:
                index = className.equals(decodeCipherText(TextUtils.getOffsetAfter("", 0),
                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), "\u0000\u0000\u0000\u0000", "", "").intern()) ? 1 : -1;
                break;
            case 2104624789:
                index = className.equals(decodeCipherInts(new int[]{},
                        6 - (android.os.Process.myPid() >> 22)).intern()) ? 0 : -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0: return FiveAd.class;
            case 1: return CreativeType.class;
            case 2: return FiveAdConfig.class;
            case 3:
            case 4: return FiveAdCustomLayout.class;
            case 5: return FiveAdFormat.class;
            case 6: return FiveAdInterface.class;
            case 7: return FiveAdInterstitial.class;
            case 8: return FiveAdListener.class;
            case 9: return FiveAdVideoReward.class;
            case 10: return FiveAdState.class;
            case 11: return FiveAdLoadListener.class;
            case 12: return FiveAdViewEventListener.class;
            default: return null;
        }
    }

    @Override
    final Map<String, BridgeFunction> createHandlers() {
        Map<String, BridgeFunction> result = new HashMap<>();

        float length = PointF.length(0.0F, 0.0F);
        result.put(decodeCipherText(length > 0.0F ? 1 : length == 0.0F ? 0 : -1, (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                "\u0000\u0000\u0000\u0000", "", "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(final List<Object> args, final Callback callback) {
                return getAppId((FiveAdConfig) args.get(0));
            }
        });

        result.put(decodeCipherText(Color.rgb(0, 0, 0) + 16777216, (char) View.getDefaultSize(0, 0),
                "\u0000\u0000\u0000\u0000", "", "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(final List<Object> args, final Callback callback) {
                return getSlotId((FiveAdInterface) args.get(0));
            }
        });

        result.put(decodeCipherInts(new int[]{}, 21 - View.resolveSizeAndState(0, 0, 0)).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(final List<Object> args, final Callback callback) {
                return getFiveAdTag((FiveAdInterface) args.get(0));
            }
        });

        result.put(decodeCipherText(ViewConfiguration.getScrollDefaultDelay() >> 16,
                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2036),
                "\u0000\u0000\u0000\u0000", "", "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(final List<Object> args, final Callback callback) {
                return getCreativeType((FiveAdInterface) args.get(0));
            }
        });

        result.put(decodeCipherInts(new int[]{}, TextUtils.getOffsetAfter("", 0) + 29).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(final List<Object> args, final Callback callback) {
                return getAdParameter((FiveAdInterface) args.get(0));
            }
        });

        long elapsedRealtime = SystemClock.elapsedRealtime();
        result.put(decodeCipherText((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1,
                (char) (TextUtils.getOffsetBefore("", 0) + 20023),
                "\u0000\u0000\u0000\u0000", "", "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(final List<Object> args, final Callback callback) {
                return getListener((FiveAdInterface) args.get(0));
            }
        });

        result.put(decodeCipherText(-1 - TextUtils.lastIndexOf("", '0'), (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 64576),
                "\u0000\u0000\u0000\u0000", "", "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(final List<Object> args, final Callback callback) {
                setListener((FiveAdInterface) args.get(0), (FiveAdListener) args.get(1));
                return null;
            }
        });

        result.put(decodeCipherInts(new int[]{}, 18 - Color.red(0)).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(final List<Object> args, final Callback callback) {
                return getSingleton();
            }
        });

        result.put(decodeCipherInts(new int[]{}, 35 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(final List<Object> args, final Callback callback) {
                return getAdvertiserName((FiveAdCustomLayout) args.get(0));
            }
        });

        long loadListenerKeyTime = SystemClock.elapsedRealtime();
        result.put(decodeCipherInts(new int[]{}, (loadListenerKeyTime < 0L ? -1 : loadListenerKeyTime == 0L ? 0 : 1) + 14).intern(), new BridgeFunction() {
            @Override
            public final Object invoke(final List<Object> args, final Callback callback) {
                setLoadListener((FiveAdInterface) args.get(0), (FiveAdLoadListener) args.get(1));
                return null;
            }
        });

        result.put(decodeCipherText(ExpandableListView.getPackedPositionType(0L), (char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                "\u0000\u0000\u0000\u0000", "", "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(final List<Object> args, final Callback callback) {
                setViewEventListener((FiveAdInterface) args.get(0), (FiveAdViewEventListener) args.get(1));
                return null;
            }
        });

        return result;
    }

    private static String getAppId(final FiveAdConfig object) {
        return object.appId;
    }

    private static String getSlotId(final FiveAdInterface object) {
        return object.getSlotId();
    }

    private static String getFiveAdTag(final FiveAdInterface object) {
        return object.getFiveAdTag();
    }

    private static CreativeType getCreativeType(final FiveAdInterface object) {
        return object.getCreativeType();
    }

    private static String getAdParameter(final FiveAdInterface object) {
        return object.getAdParameter();
    }

    private static FiveAdListener getListener(final FiveAdInterface object) {
        return object.getListener();
    }

    private static void setListener(final FiveAdInterface object, final FiveAdListener listener) {
        object.setListener(listener);
    }

    private static FiveAd getSingleton() {
        return FiveAd.getSingleton();
    }

    private static String getAdvertiserName(final FiveAdCustomLayout object) {
        return object.getAdvertiserName();
    }

    private static void setViewEventListener(final FiveAdInterface object, final FiveAdViewEventListener listener) {
        object.setViewEventListener(listener);
    }

    private static void setLoadListener(final FiveAdInterface object, final FiveAdLoadListener listener) {
        object.setLoadListener(listener);
    }

    private static int[] keySchedule = {

    };

    private static long mixLong = 0L;
    private static int mixInt = 0;
    private static char mixChar = '\u8dc0';

    // Decodes a string packed as pairs of ints with a 16-round Feistel cipher
    private static String decodeCipherInts(final int[] blocks, int prefix) {
        if (blocks.length == 0) return "";
        synchronized (CryptoUtils.lock) {
            final int[] key = keySchedule;
            final char[] buffer = new char[4];
            final char[] result = new char[blocks.length << 1];

            final int[] keys = key.clone();
            CryptoUtils.index = 0;

            while ((CryptoUtils.index < blocks.length)) {
                // Store input into 16-bit buffer
                buffer[0] = (char) (blocks[CryptoUtils.index] >> 16);
                buffer[1] = (char) (blocks[CryptoUtils.index]);
                buffer[2] = (char) (blocks[CryptoUtils.index + 1] >> 16);
                buffer[3] = (char) (blocks[CryptoUtils.index + 1]);

                // Split into two 32-bit ints
                CryptoUtils.left = (buffer[0] << 16) + buffer[1];
                CryptoUtils.right = (buffer[2] << 16) + buffer[3];

                // reverse key
                CryptoUtils.reverseArray(keys);

                // Run 16 Feistel rounds
                for (int round = 0; round < 16; round++) {
                    CryptoUtils.left ^= keys[round];
                    CryptoUtils.right = CryptoUtils.tableMix(CryptoUtils.left) ^ CryptoUtils.right;

                    CryptoUtils.left = CryptoUtils.left + CryptoUtils.right;
                    CryptoUtils.right = CryptoUtils.left - CryptoUtils.right;
                    CryptoUtils.left = CryptoUtils.left - CryptoUtils.right;
                }

                // swap places
                CryptoUtils.left = CryptoUtils.left + CryptoUtils.right;
                CryptoUtils.right = CryptoUtils.left - CryptoUtils.right;
                CryptoUtils.left = CryptoUtils.left - CryptoUtils.right;

                // Final key mixing
                CryptoUtils.right = CryptoUtils.right ^ keys[16];
                CryptoUtils.left = CryptoUtils.left ^ keys[17];

                // Store output into 16-bit buffer
                buffer[0] = (char) (CryptoUtils.left >>> 16);
                buffer[1] = (char) (CryptoUtils.left);
                buffer[2] = (char) (CryptoUtils.right >>> 16);
                buffer[3] = (char) (CryptoUtils.right);

                // restore key
                CryptoUtils.reverseArray(keys);

                // Store two 32-bit ints into 4 16-bit output chars
                result[CryptoUtils.index<<1] = buffer[0];
                result[(CryptoUtils.index<<1) + 1] = buffer[1];
                result[(CryptoUtils.index<<1) + 2] = buffer[2];
                result[(CryptoUtils.index<<1) + 3] = buffer[3];

                CryptoUtils.index += 2;
            }
            return new String(result, 0, prefix);
        }
    }

    // Decodes a string by XOR with a keystream from a linear congruential state
    private static String decodeCipherText(int offset, final char key, String stateText, String keyText, String data) {
        if (data == null || data.isEmpty()) return "";
        final char[] encoded = data != null ? data.toCharArray() : null;
        final char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        final char[] stateChars = stateText != null ? stateText.toCharArray() : null;

        synchronized (DecodeState.lock) {
            final char[] keyState = keyChars.clone();
            final char[] cipherState = stateChars.clone();

            keyState[0] = (char)(keyState[0] ^ key);
            cipherState[2] += (char) offset;

            final int length = encoded.length;
            final char[] result = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                final int sourceSlot = (DecodeState.index + 2) % 4;
                final int targetSlot = (DecodeState.index + 3) % 4;
                DecodeState.lastChar = (char)((keyState[DecodeState.index % 4] * 32718 + cipherState[sourceSlot]) % 65535);
                cipherState[targetSlot] = (char)((keyState[targetSlot] * 32718 + cipherState[sourceSlot]) / 65535);
                keyState[targetSlot] = DecodeState.lastChar;

                result[DecodeState.index] = (char) (int) (keyState[targetSlot] ^ encoded[DecodeState.index] ^ mixLong ^ mixInt ^ mixChar);
                DecodeState.index++;
            }
            return new String(result);
        }
    }
}
