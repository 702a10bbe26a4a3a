package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.inmobi.ads.AdContainer;
import com.inmobi.ads.AdUnit;
import com.inmobi.ads.InMobiAdRequest;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.NativeRecyclerViewAdapter;
import com.inmobi.ads.NativeVideoView;
import com.inmobi.ads.ViewableAd;
import com.inmobi.ads.listeners.BannerAdEventListener;
import com.inmobi.ads.listeners.InterstitialAdEventListener;
import com.inmobi.ads.listeners.NativeAdEventListener;
import com.inmobi.ads.listeners.VideoEventListener;
import com.inmobi.rendering.InMobiAdActivity;
import com.inmobi.sdk.InMobiSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Resolves InMobi SDK classes and enum constants from encoded names.
 */
public final class InMobiBridge extends BridgeBase {
    private static long decodeKey = -5822064894492544619L;
    private static int tempIndex;
    private static char gridSize = 7;
    private static int stateCounter = 1;
    private static char[] charTable = new char[]{};

    static Enum creativeTypeOf(String string) {
        int n = stateCounter + 5;
        tempIndex = n % 128;
        Enum result = resolveCreativeType(string);
        int n2 = tempIndex + 9;
        stateCounter = n2 % 128;
        return result;
    }

    static Enum markupTypeOf(String string) {
        int n = stateCounter + 97;
        tempIndex = n % 128;
        Enum result = resolveMarkupType(string);
        int n2 = tempIndex + 107;
        stateCounter = n2 % 128;
        return result;
    }

    static Object dataModelOf(AdContainer adContainer) {
        int n = tempIndex + 25;
        stateCounter = n % 128;
        boolean even = n % 2 == 0;
        Object result = extractDataModel(adContainer);
        if (even) {
            // always throws ArithmeticException
            int ignored = 93 / 0;
        }
        int n2 = stateCounter + 103;
        tempIndex = n2 % 128;
        return result;
    }

    static Enum placementTypeOf(String string) {
        int n = stateCounter + 1;
        tempIndex = n % 128;
        boolean odd = n % 2 != 0;
        Enum result = resolvePlacementType(string);
        if (odd) {
            // always throws ArithmeticException
            int ignored = 46 / 0;
        }
        int n2 = tempIndex + 31;
        stateCounter = n2 % 128;
        return result;
    }

    public InMobiBridge(String string) {
        super(string);
    }

    @Override
    final Class resolveClass(String string) {
        int index = 13;
        switch (string.hashCode()) {
            case -2044438337: {
                if (string.equals(InMobiBridge.decryptStringWithKey((byte)(83 - (KeyEvent.getMaxKeyCode() >> 16)), "", 19 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            }
            case -1769689844: {
                if (string.equals(InMobiBridge.decryptStringWithKey((byte)(0x1000066 + Color.rgb(0, 0, 0)), "", 9 + (20 + Process.getThreadPriority(0) >> 6)).intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            }
            case -1716191362: {
                if (string.equals(InMobiBridge.decryptString("", 1 + TextUtils.getOffsetAfter("", 0)).intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            }
            case -1405271692: {
                byte by = (byte)(78 - Color.blue(0));
                long threadTime = SystemClock.currentThreadTimeMillis();
                if (string.equals(InMobiBridge.decryptStringWithKey(by, "", (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 24).intern())) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            }
            case -1401317165: {
                long elapsed = SystemClock.elapsedRealtime();
                if (!string.equals(InMobiBridge.decryptString("", elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1).intern())) {
                    index = -1;
                    break;
                }
                int n = stateCounter + 13;
                tempIndex = n % 128;
                index = n % 2 != 0 ? 10 : 20;
                break;
            }
            case -1304544044: {
                if (string.equals(InMobiBridge.decryptString("", 1 + (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            }
            case -1062227179: {
                if (string.equals(InMobiBridge.decryptString("", 1 + View.MeasureSpec.getMode(0)).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            }
            case -808014786: {
                if (string.equals(InMobiBridge.decryptStringWithKey((byte)(24 + TextUtils.indexOf("", '0')), "", 15 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) break;
                index = -1;
                break;
            }
            case -595852006: {
                if (string.equals(InMobiBridge.decryptString("", 1 - Color.green(0)).intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            }
            case -560158238: {
                if (string.equals(InMobiBridge.decryptStringWithKey((byte)(52 + (ViewConfiguration.getLongPressTimeout() >> 16)), "", 19 + TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    int n = stateCounter + 51;
                    tempIndex = n % 128;
                    index = n % 2 != 0 ? 5 : 2;
                    break;
                }
                index = -1;
                break;
            }
            case -541364416: {
                if (string.equals(InMobiBridge.decryptString("", 1 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                    int n = tempIndex + 115;
                    stateCounter = n % 128;
                    index = 0;
                    break;
                }
                index = -1;
                break;
            }
            case -235933147: {
                byte by = (byte)(78 - Color.blue(0));
                float minVolume = AudioTrack.getMinVolume();
                if (string.equals(InMobiBridge.decryptStringWithKey(by, "", 12 + (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1))).intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            }
            case -204096109: {
                if (string.equals(InMobiBridge.decryptStringWithKey((byte)(51 - View.getDefaultSize(0, 0)), "", 41 + (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            }
            case -93733047: {
                if (string.equals(InMobiBridge.decryptString("", 1 + TextUtils.getTrimmedLength("")).intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            }
            case -32161126: {
                if (string.equals(InMobiBridge.decryptStringWithKey((byte)(77 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), "", 19 + Process.getGidForName("")).intern())) {
                    int n = stateCounter + 71;
                    tempIndex = n % 128;
                    index = 11;
                    break;
                }
                index = -1;
                break;
            }
            case 99044255: {
                if (string.equals(InMobiBridge.decryptString("", 1 + (Process.myPid() >> 22)).intern())) {
                    int n = tempIndex + 45;
                    stateCounter = n % 128;
                    index = n % 2 == 0 ? 43 : 8;
                    break;
                }
                index = -1;
                break;
            }
            case 515339810: {
                if (string.equals(InMobiBridge.decryptString("", 1 - KeyEvent.keyCodeFromString("")).intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            }
            case 957243679: {
                float length = PointF.length(0.0f, 0.0f);
                if (string.equals(InMobiBridge.decryptString("", (length > 0.0f ? 1 : length == 0.0f ? 0 : -1) + 1).intern())) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            }
            case 1228411167: {
                if (string.equals(InMobiBridge.decryptStringWithKey((byte)(63 - (Process.myPid() >> 22)), "", 27 - Drawable.resolveOpacity(0, 0)).intern())) {
                    int n = tempIndex + 25;
                    stateCounter = n % 128;
                    index = 17;
                    break;
                }
                index = -1;
                break;
            }
            case 1955888231: {
                if (string.equals(InMobiBridge.decryptString("", 1 + View.MeasureSpec.getSize(0)).intern())) {
                    int n = stateCounter + 9;
                    tempIndex = n % 128;
                    index = 15;
                    break;
                }
                index = -1;
                break;
            }
            case 2035398868: {
                if (string.equals(InMobiBridge.decryptString("", - TextUtils.lastIndexOf("", '0')).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            }
            default: {
                index = -1;
            }
        }
        switch (index) {
            case 0:
            case 1: {
                return InMobiAdActivity.class;
            }
            case 2:
            case 3: {
                return com.inmobi.ads.rendering.InMobiAdActivity.class;
            }
            case 4: {
                return NativeVideoView.class;
            }
            case 5: {
                return AdUnit.AdMarkupType.class;
            }
            case 6: {
                return AdContainer.class;
            }
            case 7: {
                return AdContainer.RenderingProperties.class;
            }
            case 8: {
                return AdContainer.RenderingProperties.PlacementType.class;
            }
            case 9: {
                return AdContainer.EventType.class;
            }
            case 10: {
                return InMobiBanner.class;
            }
            case 11: {
                return InMobiInterstitial.class;
            }
            case 12: {
                return InMobiSdk.class;
            }
            case 13: {
                return InMobiAdRequest.class;
            }
            case 14: {
                return ViewableAd.class;
            }
            case 15: {
                return AdUnit.class;
            }
            case 16: {
                return NativeRecyclerViewAdapter.class;
            }
            case 17: {
                return InterstitialAdEventListener.class;
            }
            case 18: {
                return BannerAdEventListener.class;
            }
            case 19: {
                return NativeAdEventListener.class;
            }
            case 20: {
                return VideoEventListener.class;
            }
        }
        return null;
    }

    @Override
    public final String getSdkVersion() {
        int n = tempIndex;
        int n2 = n + 77;
        stateCounter = n2 % 128;
        boolean bl = n2 % 2 == 0;
        if (!bl) {
            return InMobiSdk.getVersion();
        }
        InMobiSdk.getVersion();
        ((InMobiBridge) null).superHashCode();
        throw null;
    }

    @Override
    final Map<String, BridgeBase.BridgeFunction> createHandlers() {
        Map<String, BridgeBase.BridgeFunction> hashMap = new HashMap<>();
        InMobiBridge inMobiClassLookup = this;
        long elapsedCpuTime = Process.getElapsedCpuTime();
        String string = InMobiBridge.decryptString("", elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1));
        hashMap.put(string.intern(), new BridgeBase.BridgeFunction(){

            @Override
            public final Object invoke(List<Object> list, Callback callback) {
                return InMobiBridge.placementTypeOf((String)list.get(0));
            }
        });
        hashMap.put(InMobiBridge.decryptString("", - TextUtils.indexOf("", '0')).intern(), new BridgeBase.BridgeFunction(){

            @Override
            public final Object invoke(List<Object> list, Callback callback) {
                return InMobiBridge.markupTypeOf((String)list.get(0));
            }
        });
        String string2 = InMobiBridge.decryptString("", - TextUtils.lastIndexOf("", '0'));
        hashMap.put(string2.intern(), new BridgeBase.BridgeFunction(){

            @Override
            public final Object invoke(List<Object> list, Callback callback) {
                return InMobiBridge.dataModelOf((AdContainer)list.get(0));
            }
        });
        String string3 = InMobiBridge.decryptString("", 1 + (ViewConfiguration.getLongPressTimeout() >> 16));
        hashMap.put(string3.intern(), new BridgeBase.BridgeFunction(){

            @Override
            public final Object invoke(List<Object> list, Callback callback) {
                return InMobiBridge.creativeTypeOf((String)list.get(0));
            }
        });
        int n2 = stateCounter;
        int n3 = n2 + 3;
        tempIndex = n3 % 128;
        if (n3 % 2 == 0) {
            return hashMap;
        }
        throw null;
    }

    private static Enum resolvePlacementType(String string) {
        int hashCode = string.hashCode();
        int index;
        if (hashCode != -1097819034) {
            if (hashCode == 1554700484) {
                index = 0;
                String string2 = InMobiBridge.decryptStringWithKey((byte)(124 + KeyEvent.normalizeMetaState(0)), "", 21 - KeyEvent.getDeadChar(0, 0));
                if (string.equals(string2.intern())) {
                    int n = stateCounter + 19;
                    tempIndex = n % 128;
                } else {
                    index = -1;
                }
            } else {
                index = -1;
            }
        } else if (string.equals(InMobiBridge.decryptString("", - TextUtils.indexOf("", '0')).intern())) {
            index = 1;
        } else {
            index = -1;
        }
        if (index != 0) {
            if (index != 1) {
                return null;
            }
            return AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_FULLSCREEN;
        }
        Enum enum_ = AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_INLINE;
        int n = tempIndex + 101;
        stateCounter = n % 128;
        if (n % 2 != 0) {
            return enum_;
        }
        throw null;
    }

    private static Enum resolveMarkupType(String string) {
        int hashCode = string.hashCode();
        int index = 0;
        if (hashCode != 556003820) {
            if (hashCode != 556062505) {
                if (hashCode != 1382961856) {
                    index = -1;
                } else {
                    float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                    if (string.equals(InMobiBridge.decryptString("", (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1) + 1).intern())) {
                        index = 1;
                    }
                    if (index != 1) {
                        index = -1;
                    } else {
                        int n = tempIndex + 13;
                        stateCounter = n % 128;
                        index = 2;
                    }
                }
            } else if (!string.equals(InMobiBridge.decryptString("", 1 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                index = -1;
            } else {
                int n = tempIndex + 103;
                stateCounter = n % 128;
                index = 1;
            }
        } else if (!string.equals(InMobiBridge.decryptString("", 1 - View.resolveSize(0, 0)).intern())) {
            index = -1;
        } else {
            int n = tempIndex + 101;
            stateCounter = n % 128;
            if (n % 2 == 0) {
                index = 1;
            }
        }
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return null;
                }
                return AdUnit.AdMarkupType.AD_MARKUP_TYPE_UNKNOWN;
            }
            return AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_JSON;
        }
        Enum enum_ = AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_HTML;
        int n = stateCounter + 23;
        tempIndex = n % 128;
        return enum_;
    }

    private static Enum resolveCreativeType(String string) {
        int hashCode = string.hashCode();
        int index = 0;
        if (hashCode != -2102692847) {
            if (hashCode != -1357644918) {
                if (hashCode != 235669401
                        || !string.equals(InMobiBridge.decryptString("", 1 + KeyEvent.normalizeMetaState(0)).intern())) {
                    index = -1;
                } else {
                    int n = tempIndex + 37;
                    stateCounter = n % 128;
                    if (n % 2 == 0) {
                        index = 1;
                    }
                }
            } else if (!string.equals(InMobiBridge.decryptString("", 1 + TextUtils.getOffsetAfter("", 0)).intern())) {
                index = -1;
            } else {
                index = 1;
            }
        } else {
            if (string.equals(InMobiBridge.decryptStringWithKey((byte)(71 - Color.green(0)), "", 24 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                index = 1;
            }
            if (index == 1) {
                int n = stateCounter + 103;
                tempIndex = n % 128;
                index = n % 2 != 0 ? 4 : 2;
            } else {
                index = -1;
            }
        }
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return null;
                }
                return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_DISPLAY;
            }
            Enum enum_ = AdUnit.AdCreativeType.AD_CREATIVE_TYPE_VIDEO;
            int n = tempIndex + 47;
            stateCounter = n % 128;
            if (n % 2 != 0) {
                return enum_;
            }
            throw null;
        }
        return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN;
    }

    private static Object extractDataModel(AdContainer adContainer) {
        int n = stateCounter;
        int n2 = n + 119;
        tempIndex = n2 % 128;
        boolean bl = n2 % 2 != 0;
        Object object = adContainer.getDataModel();
        int n3 = tempIndex;
        int n4 = n3 + 55;
        stateCounter = n4 % 128;
        boolean bl2 = n4 % 2 != 0;
        return object;
    }

    // Decodes an obfuscated string: shuffled, then XOR-ed against a 4-char header and the key.
    private static String decryptString(String string, int n) {
        if (string == null || string.isEmpty()) return "";
        char[] cArray = string != null ? string.toCharArray() : null;
        Object object = CharShuffler.lock;
        synchronized (object) {
            char[] cArray2 = CharShuffler.shuffleChars(decodeKey, cArray, n);
            CharShuffler.position = 4;
            while (CharShuffler.position < cArray2.length) {
                CharShuffler.offset = CharShuffler.position - 4;
                cArray2[CharShuffler.position] = (char)(cArray2[CharShuffler.position] ^ (cArray2[CharShuffler.position % 4] ^ CharShuffler.offset * decodeKey));
                ++CharShuffler.position;
            }
            String string2 = new String(cArray2, 4, cArray2.length - 4);
            return string2;
        }
    }

    // Decodes an obfuscated string pairwise over a square character grid.
    private static String decryptStringWithKey(byte by, String string, int n) {
        if (string == null || string.isEmpty()) return "";
        char[] cArray = string != null ? string.toCharArray() : null;
        Object object = CharPairDecodeState.lock;
        synchronized (object) {
            char[] cArray2 = charTable;
            char c = gridSize;
            char[] cArray3 = new char[n];
            if (n % 2 != 0) {
                cArray3[--n] = (char)(cArray[n] - by);
            }
            if (n > 1) {
                CharPairDecodeState.index = 0;
                while (CharPairDecodeState.index < n) {
                    CharPairDecodeState.first = cArray[CharPairDecodeState.index];
                    CharPairDecodeState.second = cArray[CharPairDecodeState.index + 1];
                    if (CharPairDecodeState.first == CharPairDecodeState.second) {
                        cArray3[CharPairDecodeState.index] = (char)(CharPairDecodeState.first - by);
                        cArray3[CharPairDecodeState.index + 1] = (char)(CharPairDecodeState.second - by);
                    } else {
                        CharPairDecodeState.firstRow = CharPairDecodeState.first / c;
                        CharPairDecodeState.firstColumn = CharPairDecodeState.first % c;
                        CharPairDecodeState.secondRow = CharPairDecodeState.second / c;
                        CharPairDecodeState.secondColumn = CharPairDecodeState.second % c;
                        if (CharPairDecodeState.firstColumn == CharPairDecodeState.secondColumn) {
                            CharPairDecodeState.firstRow = (CharPairDecodeState.firstRow + c - 1) % c;
                            CharPairDecodeState.secondRow = (CharPairDecodeState.secondRow + c - 1) % c;
                            int first = CharPairDecodeState.firstRow * c + CharPairDecodeState.firstColumn;
                            int second = CharPairDecodeState.secondRow * c + CharPairDecodeState.secondColumn;
                            cArray3[CharPairDecodeState.index] = cArray2[first];
                            cArray3[CharPairDecodeState.index + 1] = cArray2[second];
                        } else if (CharPairDecodeState.firstRow == CharPairDecodeState.secondRow) {
                            CharPairDecodeState.firstColumn = (CharPairDecodeState.firstColumn + c - 1) % c;
                            CharPairDecodeState.secondColumn = (CharPairDecodeState.secondColumn + c - 1) % c;
                            int first = CharPairDecodeState.firstRow * c + CharPairDecodeState.firstColumn;
                            int second = CharPairDecodeState.secondRow * c + CharPairDecodeState.secondColumn;
                            cArray3[CharPairDecodeState.index] = cArray2[first];
                            cArray3[CharPairDecodeState.index + 1] = cArray2[second];
                        } else {
                            int first = CharPairDecodeState.firstRow * c + CharPairDecodeState.secondColumn;
                            int second = CharPairDecodeState.secondRow * c + CharPairDecodeState.firstColumn;
                            cArray3[CharPairDecodeState.index] = cArray2[first];
                            cArray3[CharPairDecodeState.index + 1] = cArray2[second];
                        }
                    }
                    CharPairDecodeState.index += 2;
                }
            }
            String string2 = new String(cArray3);
            return string2;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
