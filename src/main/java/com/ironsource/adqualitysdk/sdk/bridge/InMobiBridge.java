/*
 * Connects the scripts to the InMobi SDK. resolveClass turns a requested name into one of the
 * SDK's classes. getSdkVersion reports InMobiSdk.getVersion(). createHandlers registers four
 * functions that return placement, markup or creative type constants, or an ad container's data
 * model. Every expected name is produced at call time by decryptString or decryptStringWithKey and
 * is compared with equals after a hashCode check. Most methods step the static stateCounter and
 * tempIndex counters modulo 128, and both decoders keep their loop state in shared static holders
 * under those holders' locks.
 */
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
 * Bridge of the InMobi SDK (created by InMobiSdkInfo): resolves the SDK's classes from encoded names and gives the
 * scripts its placement, markup and creative type enum constants and an ad container's data model.
 */
public final class InMobiBridge extends BridgeBase {
    /**
     * The key for decryptString: it is passed to CharShuffler for the shuffle and multiplied by
     * each char's offset for the XOR.
     */
    private static long decodeKey = -5822064894492544619L;
    private static int tempIndex;
    /**
     * Side length of the square grid that decryptStringWithKey reads from charTable. Every lookup
     * stays in bounds only if the table holds gridSize*gridSize chars, which is 49 for 7.
     */
    private static char gridSize = 7;
    /**
     * Together with tempIndex, this is advanced by most methods and reduced modulo 128, so the
     * small additions never overflow.
     */
    private static int stateCounter = 1;
    private static char[] charTable = new char[]{};

    /**
     * Entry point for the creative-type handler. It forwards to resolveCreativeType and advances
     * the shared counters before and after the call.
     */
    static Enum creativeTypeOf(String name) {
        int step = stateCounter + 5;
        tempIndex = step % 128;
        Enum result = resolveCreativeType(name);
        int next = tempIndex + 9;
        stateCounter = next % 128;
        return result;
    }

    /**
     * Entry point for the markup-type handler. It forwards the name to resolveMarkupType
     * unchanged.
     */
    static Enum markupTypeOf(String name) {
        int step = stateCounter + 97;
        tempIndex = step % 128;
        Enum result = resolveMarkupType(name);
        int next = tempIndex + 107;
        stateCounter = next % 128;
        return result;
    }

    /**
     * Entry point for the data-model handler. A null container throws NullPointerException inside
     * extractDataModel.
     */
    static Object dataModelOf(AdContainer adContainer) {
        int step = tempIndex + 25;
        stateCounter = step % 128;
        boolean even = step % 2 == 0;
        Object result = extractDataModel(adContainer);
        if (even) {
            // always throws ArithmeticException
            int ignored = 93 / 0;
        }
        int next = stateCounter + 103;
        tempIndex = next % 128;
        return result;
    }

    /**
     * Entry point for the placement-type handler. It returns whatever resolvePlacementType yields,
     * which includes null for an unknown name.
     */
    static Enum placementTypeOf(String name) {
        int step = stateCounter + 1;
        tempIndex = step % 128;
        boolean odd = step % 2 != 0;
        Enum result = resolvePlacementType(name);
        if (odd) {
            // always throws ArithmeticException
            int ignored = 46 / 0;
        }
        int next = tempIndex + 31;
        stateCounter = next % 128;
        return result;
    }

    public InMobiBridge(String bundleId) {
        super(bundleId);
    }

    /**
     * Uses a two-stage lookup. The first switch filters on name.hashCode() and confirms with
     * equals against the name decoded for that case, producing an index; the second switch maps
     * the index to a class. A failed equals, an unknown hash or an index with no case all end in
     * null. Only the matching hash case decodes anything, so most names cost no decoding.
     */
    @Override
    final Class resolveClass(String name) {
        // Starts at 13 because the -808014786 case breaks on a match without assigning an index,
        // so that name resolves to InMobiAdRequest.
        int index = 13;
        switch (name.hashCode()) {
            case -2044438337: {
                if (name.equals(InMobiBridge.decryptStringWithKey((byte)(83 - (KeyEvent.getMaxKeyCode() >> 16)), "", 19 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            }
            case -1769689844: {
                if (name.equals(InMobiBridge.decryptStringWithKey((byte)(0x1000066 + Color.rgb(0, 0, 0)), "", 9 + (20 + Process.getThreadPriority(0) >> 6)).intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            }
            case -1716191362: {
                if (name.equals(InMobiBridge.decryptString("", 1 + TextUtils.getOffsetAfter("", 0)).intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            }
            case -1405271692: {
                byte key = (byte)(78 - Color.blue(0));
                long threadTime = SystemClock.currentThreadTimeMillis();
                // The thread time is reduced to its sign, -1, 0 or 1, so only whether it is
                // negative, zero or positive affects the decode length.
                if (name.equals(InMobiBridge.decryptStringWithKey(key, "", (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 24).intern())) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            }
            case -1401317165: {
                long elapsed = SystemClock.elapsedRealtime();
                // Only the sign of elapsedRealtime is used as the seed, so the time itself never
                // reaches the decoder.
                if (!name.equals(InMobiBridge.decryptString("", elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1).intern())) {
                    index = -1;
                    break;
                }
                int step = stateCounter + 13;
                tempIndex = step % 128;
                index = step % 2 != 0 ? 10 : 20;
                break;
            }
            case -1304544044: {
                if (name.equals(InMobiBridge.decryptString("", 1 + (ViewConfiguration.getTapTimeout() >> 16)).intern())) {
                    index = 19;
                    break;
                }
                index = -1;
                break;
            }
            case -1062227179: {
                if (name.equals(InMobiBridge.decryptString("", 1 + View.MeasureSpec.getMode(0)).intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            }
            case -808014786: {
                if (name.equals(InMobiBridge.decryptStringWithKey((byte)(24 + TextUtils.indexOf("", '0')), "", 15 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) break;
                index = -1;
                break;
            }
            case -595852006: {
                if (name.equals(InMobiBridge.decryptString("", 1 - Color.green(0)).intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            }
            case -560158238: {
                if (name.equals(InMobiBridge.decryptStringWithKey((byte)(52 + (ViewConfiguration.getLongPressTimeout() >> 16)), "", 19 + TextUtils.indexOf("", '0', 0, 0)).intern())) {
                    int step = stateCounter + 51;
                    tempIndex = step % 128;
                    index = step % 2 != 0 ? 5 : 2;
                    break;
                }
                index = -1;
                break;
            }
            case -541364416: {
                if (name.equals(InMobiBridge.decryptString("", 1 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                    int step = tempIndex + 115;
                    stateCounter = step % 128;
                    index = 0;
                    break;
                }
                index = -1;
                break;
            }
            case -235933147: {
                byte key = (byte)(78 - Color.blue(0));
                float minVolume = AudioTrack.getMinVolume();
                if (name.equals(InMobiBridge.decryptStringWithKey(key, "", 12 + (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1))).intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            }
            case -204096109: {
                if (name.equals(InMobiBridge.decryptStringWithKey((byte)(51 - View.getDefaultSize(0, 0)), "", 41 + (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            }
            case -93733047: {
                if (name.equals(InMobiBridge.decryptString("", 1 + TextUtils.getTrimmedLength("")).intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            }
            case -32161126: {
                if (name.equals(InMobiBridge.decryptStringWithKey((byte)(77 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), "", 19 + Process.getGidForName("")).intern())) {
                    int step = stateCounter + 71;
                    tempIndex = step % 128;
                    index = 11;
                    break;
                }
                index = -1;
                break;
            }
            case 99044255: {
                if (name.equals(InMobiBridge.decryptString("", 1 + (Process.myPid() >> 22)).intern())) {
                    int step = tempIndex + 45;
                    stateCounter = step % 128;
                    index = step % 2 == 0 ? 43 : 8;
                    break;
                }
                index = -1;
                break;
            }
            case 515339810: {
                if (name.equals(InMobiBridge.decryptString("", 1 - KeyEvent.keyCodeFromString("")).intern())) {
                    index = 14;
                    break;
                }
                index = -1;
                break;
            }
            case 957243679: {
                float length = PointF.length(0.0f, 0.0f);
                if (name.equals(InMobiBridge.decryptString("", (length > 0.0f ? 1 : length == 0.0f ? 0 : -1) + 1).intern())) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            }
            case 1228411167: {
                if (name.equals(InMobiBridge.decryptStringWithKey((byte)(63 - (Process.myPid() >> 22)), "", 27 - Drawable.resolveOpacity(0, 0)).intern())) {
                    int step = tempIndex + 25;
                    stateCounter = step % 128;
                    index = 17;
                    break;
                }
                index = -1;
                break;
            }
            case 1955888231: {
                if (name.equals(InMobiBridge.decryptString("", 1 + View.MeasureSpec.getSize(0)).intern())) {
                    int step = stateCounter + 9;
                    tempIndex = step % 128;
                    index = 15;
                    break;
                }
                index = -1;
                break;
            }
            case 2035398868: {
                if (name.equals(InMobiBridge.decryptString("", - TextUtils.lastIndexOf("", '0')).intern())) {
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
        // Indexes 0 and 1 both give InMobiAdActivity, and 2 and 3 both give the rendering
        // package's InMobiAdActivity, so two different names can resolve to the same class.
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
        // Reached for -1 and for any index without a case, so callers must treat null as an
        // unresolved name.
        return null;
    }

    @Override
    public final String getSdkVersion() {
        int step = tempIndex + 77;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            // Passes the SDK's own version string through unchanged.
            return InMobiSdk.getVersion();
        }
        InMobiSdk.getVersion();
        ((InMobiBridge) null).superHashCode();
        throw null;
    }

    @Override
    final Map<String, BridgeBase.BridgeFunction> createHandlers() {
        // Each handler is keyed by a decoded name and reads only args.get(0), cast to the type its
        // resolver expects. An empty list throws IndexOutOfBoundsException, and an argument of the
        // wrong type throws ClassCastException. All four handlers ignore the callback and return
        // their result directly.
        Map<String, BridgeBase.BridgeFunction> handlers = new HashMap<>();
        long elapsedCpuTime = Process.getElapsedCpuTime();
        // The elapsed CPU time is reduced to its sign, -1, 0 or 1, before it is used as the decode
        // seed.
        handlers.put(InMobiBridge.decryptString("", elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1)).intern(), new BridgeBase.BridgeFunction(){

            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return InMobiBridge.placementTypeOf((String)args.get(0));
            }
        });
        // indexOf finds nothing in an empty string and returns -1, so the seed is 1.
        handlers.put(InMobiBridge.decryptString("", - TextUtils.indexOf("", '0')).intern(), new BridgeBase.BridgeFunction(){

            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return InMobiBridge.markupTypeOf((String)args.get(0));
            }
        });
        handlers.put(InMobiBridge.decryptString("", - TextUtils.lastIndexOf("", '0')).intern(), new BridgeBase.BridgeFunction(){

            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return InMobiBridge.dataModelOf((AdContainer)args.get(0));
            }
        });
        handlers.put(InMobiBridge.decryptString("", 1 + (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), new BridgeBase.BridgeFunction(){

            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                return InMobiBridge.creativeTypeOf((String)args.get(0));
            }
        });
        int step = stateCounter + 3;
        tempIndex = step % 128;
        if (step % 2 == 0) {
            return handlers;
        }
        throw null;
    }

    /**
     * Maps a name to a PlacementType: index 0 gives PLACEMENT_TYPE_INLINE and index 1 gives
     * PLACEMENT_TYPE_FULLSCREEN. Any other name returns null rather than a default constant.
     */
    private static Enum resolvePlacementType(String name) {
        int hashCode = name.hashCode();
        int index;
        // The hashCode comparison rejects most names before any decoding, and equals then guards
        // against a different string that shares the same hash.
        if (hashCode != -1097819034) {
            if (hashCode == 1554700484) {
                index = 0;
                if (name.equals(InMobiBridge.decryptStringWithKey((byte)(124 + KeyEvent.normalizeMetaState(0)), "", 21 - KeyEvent.getDeadChar(0, 0)).intern())) {
                    int step = stateCounter + 19;
                    tempIndex = step % 128;
                } else {
                    index = -1;
                }
            } else {
                index = -1;
            }
        } else if (name.equals(InMobiBridge.decryptString("", - TextUtils.indexOf("", '0')).intern())) {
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
        Enum inline = AdContainer.RenderingProperties.PlacementType.PLACEMENT_TYPE_INLINE;
        int step = tempIndex + 101;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            return inline;
        }
        throw null;
    }

    /**
     * Maps a name to an AdMarkupType: index 0 gives AD_MARKUP_TYPE_INM_HTML, 1 gives
     * AD_MARKUP_TYPE_INM_JSON and 2 gives AD_MARKUP_TYPE_UNKNOWN. An unmatched name (-1) returns
     * null.
     */
    private static Enum resolveMarkupType(String name) {
        int hashCode = name.hashCode();
        int index = 0;
        if (hashCode != 556003820) {
            if (hashCode != 556062505) {
                if (hashCode != 1382961856) {
                    index = -1;
                } else {
                    float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                    // complexToFraction(0, 0, 0) evaluates to 0, so the sign fold yields 0 and the
                    // seed is 1.
                    if (name.equals(InMobiBridge.decryptString("", (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1) + 1).intern())) {
                        index = 1;
                    }
                    // Setting 1 on a match is only an intermediate step, since it is turned into 2
                    // below; this name therefore maps to AD_MARKUP_TYPE_UNKNOWN, not JSON.
                    if (index != 1) {
                        index = -1;
                    } else {
                        int step = tempIndex + 13;
                        stateCounter = step % 128;
                        index = 2;
                    }
                }
            } else if (!name.equals(InMobiBridge.decryptString("", 1 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                index = -1;
            } else {
                int step = tempIndex + 103;
                stateCounter = step % 128;
                index = 1;
            }
        } else if (!name.equals(InMobiBridge.decryptString("", 1 - View.resolveSize(0, 0)).intern())) {
            index = -1;
        } else {
            int step = tempIndex + 101;
            stateCounter = step % 128;
            if (step % 2 == 0) {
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
        Enum html = AdUnit.AdMarkupType.AD_MARKUP_TYPE_INM_HTML;
        int step = stateCounter + 23;
        tempIndex = step % 128;
        return html;
    }

    /**
     * Maps a name to an AdCreativeType: index 1 gives AD_CREATIVE_TYPE_VIDEO, 2 gives
     * AD_CREATIVE_TYPE_DISPLAY and 0 gives AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN. An unmatched
     * name (-1) returns null, so an unknown string does not fall back to the unknown constant.
     */
    private static Enum resolveCreativeType(String name) {
        int hashCode = name.hashCode();
        int index = 0;
        if (hashCode != -2102692847) {
            if (hashCode != -1357644918) {
                if (hashCode != 235669401
                        || !name.equals(InMobiBridge.decryptString("", 1 + KeyEvent.normalizeMetaState(0)).intern())) {
                    index = -1;
                } else {
                    int step = tempIndex + 37;
                    stateCounter = step % 128;
                    if (step % 2 == 0) {
                        index = 1;
                    }
                }
            } else if (!name.equals(InMobiBridge.decryptString("", 1 + TextUtils.getOffsetAfter("", 0)).intern())) {
                index = -1;
            } else {
                index = 1;
            }
        } else {
            if (name.equals(InMobiBridge.decryptStringWithKey((byte)(71 - Color.green(0)), "", 24 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                index = 1;
            }
            // A match here becomes index 2, which maps to DISPLAY, or index 4, which has no
            // constant and returns null.
            if (index == 1) {
                int step = stateCounter + 103;
                tempIndex = step % 128;
                index = step % 2 != 0 ? 4 : 2;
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
            Enum video = AdUnit.AdCreativeType.AD_CREATIVE_TYPE_VIDEO;
            int step = tempIndex + 47;
            stateCounter = step % 128;
            if (step % 2 != 0) {
                return video;
            }
            throw null;
        }
        return AdUnit.AdCreativeType.AD_CREATIVE_TYPE_UNSUPPORTED_OR_UNKNOWN;
    }

    /**
     * Returns whatever AdContainer.getDataModel() yields, without casting it, and the scripts
     * receive it as a plain Object.
     */
    private static Object extractDataModel(AdContainer adContainer) {
        int step = stateCounter + 119;
        tempIndex = step % 128;
        Object dataModel = adContainer.getDataModel();
        int next = tempIndex + 55;
        stateCounter = next % 128;
        return dataModel;
    }

    // Decodes an obfuscated string: shuffled, then XOR-ed against a 4-char header and the key.
    private static String decryptString(String encoded, int seed) {
        // Works like IfNode.decode but uses decodeKey. Because the first four shuffled chars only
        // feed the XOR, an n-char input decodes to n - 4 chars.
        if (encoded == null || encoded.isEmpty()) return "";
        char[] input = encoded != null ? encoded.toCharArray() : null;
        // The position and offset fields are static and shared with IfNode's decoder, so this lock
        // serializes both classes' decodes.
        Object object = CharShuffler.lock;
        synchronized (object) {
            char[] chars = CharShuffler.shuffleChars(decodeKey, input, seed);
            CharShuffler.position = 4;
            while (CharShuffler.position < chars.length) {
                CharShuffler.offset = CharShuffler.position - 4;
                // The product (position - 4) * decodeKey is computed as a long and truncated by
                // the char cast, so only its low 16 bits affect the result.
                chars[CharShuffler.position] = (char)(chars[CharShuffler.position] ^ (chars[CharShuffler.position % 4] ^ CharShuffler.offset * decodeKey));
                ++CharShuffler.position;
            }
            String decoded = new String(chars, 4, chars.length - 4);
            return decoded;
        }
    }

    // Decodes an obfuscated string pairwise over a square character grid.
    private static String decryptStringWithKey(byte key, String encoded, int length) {
        if (encoded == null || encoded.isEmpty()) return "";
        char[] input = encoded != null ? encoded.toCharArray() : null;
        // CharPairDecodeState holds the pair's chars, rows, columns and index as shared statics,
        // so decodes must not overlap.
        Object object = CharPairDecodeState.lock;
        synchronized (object) {
            char[] grid = charTable;
            char size = gridSize;
            // length sets the size of the output, and input must hold at least length chars.
            char[] result = new char[length];
            if (length % 2 != 0) {
                // For an odd length, the last char is decoded alone by subtracting key, and the
                // pre-decrement leaves an even count for the pair loop. For example, length 5
                // decodes input[4] here and pairs 0-1 and 2-3 below.
                result[--length] = (char)(input[length] - key);
            }
            if (length > 1) {
                CharPairDecodeState.index = 0;
                while (CharPairDecodeState.index < length) {
                    CharPairDecodeState.first = input[CharPairDecodeState.index];
                    CharPairDecodeState.second = input[CharPairDecodeState.index + 1];
                    // A pair of identical chars cannot be read as two distinct grid cells, so both
                    // chars are decoded by subtracting key.
                    if (CharPairDecodeState.first == CharPairDecodeState.second) {
                        result[CharPairDecodeState.index] = (char)(CharPairDecodeState.first - key);
                        result[CharPairDecodeState.index + 1] = (char)(CharPairDecodeState.second - key);
                    } else {
                        // Each char is read as a grid cell, with row = char / size and column =
                        // char % size. For example, with size 7, chars 10 and 24 are (1,3) and
                        // (3,3).
                        CharPairDecodeState.firstRow = CharPairDecodeState.first / size;
                        CharPairDecodeState.firstColumn = CharPairDecodeState.first % size;
                        CharPairDecodeState.secondRow = CharPairDecodeState.second / size;
                        CharPairDecodeState.secondColumn = CharPairDecodeState.second % size;
                        if (CharPairDecodeState.firstColumn == CharPairDecodeState.secondColumn) {
                            // In the same column, each cell moves up one row, wrapping from row 0
                            // to the last row. (1,3) and (3,3) become (0,3) and (2,3), which are
                            // grid[3] and grid[17].
                            CharPairDecodeState.firstRow = (CharPairDecodeState.firstRow + size - 1) % size;
                            CharPairDecodeState.secondRow = (CharPairDecodeState.secondRow + size - 1) % size;
                            int first = CharPairDecodeState.firstRow * size + CharPairDecodeState.firstColumn;
                            int second = CharPairDecodeState.secondRow * size + CharPairDecodeState.secondColumn;
                            result[CharPairDecodeState.index] = grid[first];
                            result[CharPairDecodeState.index + 1] = grid[second];
                        } else if (CharPairDecodeState.firstRow == CharPairDecodeState.secondRow) {
                            // In the same row, each cell moves one column left, wrapping from
                            // column 0 to the last column.
                            CharPairDecodeState.firstColumn = (CharPairDecodeState.firstColumn + size - 1) % size;
                            CharPairDecodeState.secondColumn = (CharPairDecodeState.secondColumn + size - 1) % size;
                            int first = CharPairDecodeState.firstRow * size + CharPairDecodeState.firstColumn;
                            int second = CharPairDecodeState.secondRow * size + CharPairDecodeState.secondColumn;
                            result[CharPairDecodeState.index] = grid[first];
                            result[CharPairDecodeState.index + 1] = grid[second];
                        } else {
                            // Otherwise the two cells swap columns and become the other corners of
                            // their rectangle. For example, chars 8 (1,1) and 20 (2,6) give
                            // grid[1*7+6] = grid[13] and grid[2*7+1] = grid[15].
                            int first = CharPairDecodeState.firstRow * size + CharPairDecodeState.secondColumn;
                            int second = CharPairDecodeState.secondRow * size + CharPairDecodeState.firstColumn;
                            result[CharPairDecodeState.index] = grid[first];
                            result[CharPairDecodeState.index + 1] = grid[second];
                        }
                    }
                    // Advances by two so that each pair is decoded exactly once.
                    CharPairDecodeState.index += 2;
                }
            }
            String decoded = new String(result);
            return decoded;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
