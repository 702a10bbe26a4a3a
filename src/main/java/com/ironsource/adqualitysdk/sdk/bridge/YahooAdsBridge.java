/*
 * Exposes a fixed set of Yahoo Ads SDK lookups to the bridge framework by name, and resolves Yahoo
 * Ads class names to their Class objects. createHandlers maps decoded string keys to
 * BridgeFunction objects. Each handler casts its parameters and calls a package-level fetch
 * method, which calls a private getter that reads the Yahoo SDK object. resolveClass narrows a
 * class-name string by hashCode, then confirms it by full equality with a decoded name. All keys
 * and names come from decodeString, which reads the table built by the static initializer and
 * locks SharedState while it loops. Every fetch, get and override here also advances at least one
 * of two static counters modulo 128, so those counters are shared mutable state touched on each
 * call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.yahoo.ads.AdContent;
import com.yahoo.ads.AdSession;
import com.yahoo.ads.CreativeInfo;
import com.yahoo.ads.DataStore;
import com.yahoo.ads.SDKInfo;
import com.yahoo.ads.Waterfall;
import com.yahoo.ads.WaterfallResult;
import com.yahoo.ads.YASAds;
import com.yahoo.ads.inlineplacement.InlineAdAdapter;
import com.yahoo.ads.inlineplacement.InlineAdView;
import com.yahoo.ads.interstitialplacement.InterstitialAd;
import com.yahoo.ads.interstitialplacement.InterstitialAdAdapter;
import com.yahoo.ads.interstitialvastadapter.InterstitialVASTAdapter;
import com.yahoo.ads.interstitialvastadapter.VASTActivity;
import com.yahoo.ads.interstitialwebadapter.InterstitialWebAdapter;
import com.yahoo.ads.interstitialwebadapter.WebViewActivity;
import com.yahoo.ads.support.YASActivity;
import com.yahoo.ads.support.YASPlacement;
import com.yahoo.ads.vastcontroller.VASTController;
import com.yahoo.ads.vastcontroller.VASTVideoView;
import com.yahoo.ads.webcontroller.WebController;
import com.yahoo.ads.webview.MRAIDExpandedActivity;
import com.yahoo.ads.webview.YASAdsMRAIDWebView;
import com.yahoo.ads.webview.YASAdsWebView;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bridge for the Yahoo Ads SDK. The bundle identifier goes to BridgeBase, and every other field is
 * static, so the static helpers behave the same no matter which instance created the handler map.
 */
public final class YahooAdsBridge extends BridgeBase {

    /**
     * Character table that decodeString reads as keyChars[i + offset]. Its length must be at least
     * offset + length for every call, and a zero length makes decodeString return before taking
     * the lock.
     */
    private static char[] keyChars;
    /**
     * Multiplied by the character position inside decodeString and XORed into each table
     * character, so one table character yields different output at different positions.
     */
    private static long keySeed;
    /**
     * One of two counters that the helpers advance by odd constants modulo 128. It starts at 1
     * while callIndex starts at Java's default 0. Each new value is a non-negative sum taken %
     * 128, so both counters stay within 0 to 127.
     */
    private static int callCounter = 1;
    /**
     * Partner of callCounter. Most methods read one counter, add a constant, store the remainder
     * in the other, and test the parity of the sum to pick a branch. The result of one call
     * therefore affects the path of the next.
     */
    private static int callIndex;

    static {
        // Builds the key table once, at class load. Any Throwable, including the checked
        // UnsupportedEncodingException that getBytes declares, goes through rethrow so the block
        // needs no throws clause. The JVM then reports a non-Error throwable from a static
        // initializer as ExceptionInInitializerError.
        try {
            // asCharBuffer reads the wrapped bytes two at a time as big-endian chars. Filling 1004
            // chars from that source would take 2008 bytes, and fewer would raise
            // BufferUnderflowException inside this try.
            char[] chars = new char[1004];
            if ("".isEmpty()) chars = new char[0]; else // the stripped key table is empty: hidden strings read ""
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1004);
            keyChars = chars;
            // Seed that decodeString mixes into every character. Changing it changes every decoded
            // handler key and class name, so it has to stay paired with the table.
            keySeed = -5445423670612181013L;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Used by the handler for InterstitialVASTAdapter. It passes the adapter to the private
     * getAdContent, which reads adapter.getAdContent(), and returns that AdContent unchanged. The
     * step before the call sets flag from the parity of callCounter + 63. The step after the call
     * reads callIndex as getAdContent left it and stores callIndex + 53 modulo 128 into
     * callCounter.
     */
    static AdContent fetchAdContent(InterstitialVASTAdapter adapter) {
        int step = callCounter + 63;
        callIndex = step % 128;
        int flag = step % 2 != 0 ? 0 : 1;
        AdContent content = getAdContent(adapter);
        if (flag != 1) {
            int fault = 12 / 0;
        }
        int next = callIndex + 53;
        callCounter = next % 128;
        int parity = next % 2;
        return content;
    }

    /**
     * Worked trace from the starting counters (callCounter 1, callIndex 0). The step is 1 + 39 =
     * 40, so callIndex becomes 40. Inside getSiteId, 40 + 99 = 139 is odd, so the site id is
     * returned and callCounter becomes 11. Back here, 40 + 113 = 153, so callCounter ends at 25.
     */
    static String fetchSiteId() {
        int step = callCounter + 39;
        callIndex = step % 128;
        int parity = step % 2;
        String siteId = getSiteId();
        int next = callIndex + 113;
        callCounter = next % 128;
        parity = next % 2;
        return siteId;
    }

    /**
     * Returns the metadata map of the given AdContent through getMetadata. No copy is made in this
     * class, so the caller receives the same Map reference that AdContent.getMetadata() returned.
     */
    static Map<String, Object> fetchMetadata(AdContent content) {
        int step = callIndex + 57;
        callCounter = step % 128;
        int parity = step % 2;
        Map<String, Object> metadata = getMetadata(content);
        int next = callCounter + 27;
        callIndex = next % 128;
        parity = next % 2;
        return metadata;
    }

    /**
     * Overload for inline views: reads the AdSession of an InlineAdView through
     * getAdSession(InlineAdView). Both constants, 61 and 67, are odd, so each step's sum has the
     * opposite parity of the counter it reads.
     */
    static AdSession fetchAdSession(InlineAdView view) {
        int step = callIndex + 61;
        callCounter = step % 128;
        int parity = step % 2;
        AdSession session = getAdSession(view);
        int next = callCounter + 67;
        callIndex = next % 128;
        parity = next % 2;
        return session;
    }

    /**
     * Returns the SDKInfo from YASAds through getSdkInfo when callIndex + 117 is odd, that is,
     * when callIndex is even. From callIndex 0 the sum is 117 and this path runs. getSdkInfo
     * leaves callIndex alone, so callCounter ends at 0 + 5 = 5.
     */
    static SDKInfo fetchSdkInfo() {
        int step = callIndex + 117;
        callCounter = step % 128;
        if (step % 2 != 0) {
            SDKInfo info = getSdkInfo();
            int next = callIndex + 5;
            callCounter = next % 128;
            int parity = next % 2;
            return info;
        }
        getSdkInfo();
        ((YahooAdsBridge) null).superHashCode();
        throw null;
    }

    /**
     * Installs a VASTControllerListener on a VASTController through setListener. Nothing is
     * returned, and the handler registered for this answers the bridge call with null. flag is 1
     * when callCounter + 69 is even.
     */
    static void applyListener(VASTController controller, VASTController.VASTControllerListener listener) {
        int step = callCounter + 69;
        callIndex = step % 128;
        int flag = step % 2 != 0 ? 0 : 1;
        setListener(controller, listener);
        if (flag == 1) {
            return;
        }
        ((YahooAdsBridge) null).superHashCode();
        throw null;
    }

    /**
     * Reads the CreativeInfo of whatever YASPlacement the handler passes in. Only callIndex is
     * written here, so callCounter keeps the value getCreativeInfo gave it. flag holds 32 or 95
     * depending on the parity of callCounter + 61.
     */
    static CreativeInfo fetchCreativeInfo(YASPlacement placement) {
        int step = callCounter + 61;
        callIndex = step % 128;
        int flag = step % 2 != 0 ? 32 : 95;
        CreativeInfo info = getCreativeInfo(placement);
        if (flag != 95) {
            int fault = 62 / 0;
        }
        return info;
    }

    /**
     * Returns the placement id of an inline view when callIndex + 63 is odd, that is, when
     * callIndex is even. For example, callIndex 40 gives 103, which is odd, so
     * getPlacementId(view) is returned with no further counter update.
     */
    static String fetchPlacementId(InlineAdView view) {
        int step = callIndex + 63;
        callCounter = step % 128;
        if (step % 2 != 0) {
            return getPlacementId(view);
        }
        getPlacementId(view);
        ((YahooAdsBridge) null).superHashCode();
        throw null;
    }

    /**
     * Interstitial counterpart of fetchAdSession(InlineAdView). Both steps read callIndex, and the
     * second reads it after getAdSession(InterstitialAd) may have rewritten it, so the final
     * callCounter depends on that inner update.
     */
    static AdSession fetchAdSession(InterstitialAd ad) {
        int step = callIndex + 43;
        callCounter = step % 128;
        int parity = step % 2;
        AdSession session = getAdSession(ad);
        int next = callIndex + 109;
        callCounter = next % 128;
        parity = next % 2;
        return session;
    }

    /**
     * Returns the creative id when callIndex + 53 is odd before the call and callCounter + 57 is
     * even after it. From callIndex 0 the first sum is 53, stored in callCounter. getCreativeId
     * then sees 53 + 69 = 122, which is even, and returns the id without touching callCounter. The
     * second sum is 53 + 57 = 110, which is even, so the id comes back.
     */
    static String fetchCreativeId(CreativeInfo info) {
        int step = callIndex + 53;
        callCounter = step % 128;
        if (step % 2 != 0) {
            String creativeId = getCreativeId(info);
            int next = callCounter + 57;
            callIndex = next % 128;
            if (next % 2 == 0) {
                return creativeId;
            }
            ((YahooAdsBridge) null).superHashCode();
            throw null;
        }
        getCreativeId(info);
        ((YahooAdsBridge) null).superHashCode();
        throw null;
    }

    /**
     * Web-interstitial counterpart of the VAST overload. It reads the adapter's AdContent through
     * getAdContent(InterstitialWebAdapter) and returns it to the handler, which hands it to the
     * bridge caller as the result.
     */
    static AdContent fetchAdContent(InterstitialWebAdapter adapter) {
        int step = callIndex + 49;
        callCounter = step % 128;
        int parity = step % 2;
        AdContent content = getAdContent(adapter);
        int next = callCounter + 119;
        callIndex = next % 128;
        if (next % 2 != 0) {
            int fault = 38 / 0;
        }
        return content;
    }

    /**
     * Returns the content string of an AdContent through getContent. Both steps here read
     * callCounter and write callIndex, so the second write replaces the first. callIndex ends as
     * (callCounter + 95) % 128, using callCounter as getContent left it.
     */
    static String fetchContent(AdContent content) {
        int step = callCounter + 47;
        callIndex = step % 128;
        int parity = step % 2;
        String text = getContent(content);
        int next = callCounter + 95;
        callIndex = next % 128;
        parity = next % 2;
        return text;
    }

    /**
     * Returns the demand-source string of a CreativeInfo. Here it is the even case of callCounter
     * + 59 that calls getDemandSource, then checks that callIndex + 105 is odd before returning
     * the value.
     */
    static String fetchDemandSource(CreativeInfo info) {
        int step = callCounter + 59;
        callIndex = step % 128;
        if (step % 2 == 0) {
            String demandSource = getDemandSource(info);
            int next = callIndex + 105;
            callCounter = next % 128;
            if (next % 2 != 0) {
                return demandSource;
            }
            ((YahooAdsBridge) null).superHashCode();
            throw null;
        }
        getDemandSource(info);
        ((YahooAdsBridge) null).superHashCode();
        throw null;
    }

    /**
     * Interstitial overload: when callIndex + 111 is odd, the id from
     * getPlacementId(InterstitialAd) is returned with no further counter step. That holds when
     * callIndex is even.
     */
    static String fetchPlacementId(InterstitialAd ad) {
        int step = callIndex + 111;
        callCounter = step % 128;
        if (step % 2 != 0) {
            return getPlacementId(ad);
        }
        getPlacementId(ad);
        throw null;
    }

    /**
     * Passes the bundle identifier straight to BridgeBase; this bridge keeps no other per-instance
     * state.
     */
    public YahooAdsBridge(String bundleId) {
        super(bundleId);
    }

    /**
     * Reports the version field of YASAds.getSDKInfo(). Unlike the SDKInfo handler, it calls
     * YASAds directly rather than going through getSdkInfo, so getSdkInfo's counter steps are not
     * applied here.
     */
    @Override
    public final String getSdkVersion() {
        int step = callIndex + 69;
        callCounter = step % 128;
        String version;
        if (step % 2 != 0) {
            version = YASAds.getSDKInfo().version;
        } else {
            version = YASAds.getSDKInfo().version;
            int fault = 80 / 0;
        }
        int next = callCounter + 77;
        callIndex = next % 128;
        if (next % 2 == 0) {
            return version;
        }
        ((YahooAdsBridge) null).superHashCode();
        throw null;
    }

    // Resolves a Yahoo Ads class from its encoded name; unknown names give null.
    @Override
    final Class resolveClass(String className) {
        // index starts at 11. The hash -94572171 case leaves the labelled block without assigning
        // index, so it relies on this value, which the second switch maps to YASAdsMRAIDWebView.
        int index = 11;
        // The labelled block lets every successful case jump past the index = -1 assignment below.
        // A case whose hash matches but whose full string does not leaves with a plain break and
        // so ends at -1.
        found:
        {
            // The hashCode switch only narrows the choice; each case confirms with equals against
            // the decoded name, so two names that share a hash cannot be confused. A null
            // className throws NullPointerException at this call.
            switch (className.hashCode()) {
                case -1985702360: {
                    int length = 15 - (android.os.Process.myPid() >> 22);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (className.equals(decodeString(length, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 43,
                            (char) Color.blue(0)).intern())) {
                        index = 2;
                        break found;
                    }
                    break;
                }
                case -1930600868: {
                    int length = 17 - TextUtils.indexOf("", "", 0);
                    int offset = 624 - TextUtils.indexOf("", '0', 0, 0);
                    float pointLength = PointF.length(0.0F, 0.0F);
                    if (className.equals(decodeString(length, offset,
                            (char) (21340 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1))).intern())) {
                        index = 29;
                        break found;
                    }
                    break;
                }
                case -1863073574: {
                    float minVolume = AudioTrack.getMinVolume();
                    if (className.equals(decodeString((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 12,
                            487 - Color.alpha(0),
                            (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                        int step = callCounter + 49;
                        callIndex = step % 128;
                        index = step % 2 != 0 ? 41 : 20;
                        break found;
                    }
                    break;
                }
                case -1684405659:
                    if (className.equals(decodeString(6 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            TextUtils.indexOf("", "", 0, 0) + 474,
                            (char) (62938 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).intern())) {
                        index = 18;
                        break found;
                    }
                    break;
                case -1628275736: {
                    int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 7;
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (className.equals(decodeString(length, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 479,
                            (char) (Drawable.resolveOpacity(0, 0) + 16156)).intern())) {
                        index = 19;
                        break found;
                    }
                    break;
                }
                case -1275452944:
                    // The arguments come from platform calls with fixed results on empty input.
                    // TextUtils.lastIndexOf("", '0') is -1, so the length is 12 - (-1) = 13.
                    // View.resolveSizeAndState(0, 0, 0) is 0, so the offset is 678.
                    // getPackedPositionChild(0L) is -1 for a group position, so the salt is 13740.
                    if (className.equals(decodeString(12 - TextUtils.lastIndexOf("", '0'),
                            View.resolveSizeAndState(0, 0, 0) + 678,
                            (char) (13739 - ExpandableListView.getPackedPositionChild(0L))).intern())) {
                        index = 32;
                        break found;
                    }
                    break;
                case -1205394009:
                    if (className.equals(decodeString(Color.green(0) + 18,
                            291 - (ViewConfiguration.getEdgeSlop() >> 16),
                            (char) (37095 - View.resolveSize(0, 0))).intern())) {
                        index = 10;
                        break found;
                    }
                    break;
                case -1041559633:
                    if (className.equals(decodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 16,
                            721 - (android.os.Process.myTid() >> 22),
                            (char) (34011 - View.resolveSize(0, 0))).intern())) {
                        index = 35;
                        break found;
                    }
                    break;
                case -934975289: {
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    int length = 23 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                    int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 515;
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (className.equals(decodeString(length, offset,
                            (char) (49497 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1))).intern())) {
                        index = 22;
                        break found;
                    }
                    break;
                }
                case -744650788:
                    if (className.equals(decodeString(Drawable.resolveOpacity(0, 0) + 22,
                            656 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            (char) (TextUtils.indexOf("", "", 0) + 26114)).intern())) {
                        int step = callCounter + 13;
                        callIndex = step % 128;
                        index = step % 2 != 0 ? 34 : 31;
                        break found;
                    }
                    break;
                case -716864842:
                    if (className.equals(decodeString((KeyEvent.getMaxKeyCode() >> 16) + 9,
                            ExpandableListView.getPackedPositionChild(0L) + 554,
                            (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 58498)).intern())) {
                        int step = callCounter + 81;
                        callIndex = step % 128;
                        int parity = step % 2;
                        index = 24;
                        break found;
                    }
                    break;
                case -709745342: {
                    float complexFloat = TypedValue.complexToFloat(0);
                    if (className.equals(decodeString(33 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1),
                            10 - TextUtils.indexOf("", '0'), (char) Drawable.resolveOpacity(0, 0)).intern())) {
                        // Whichever parity the counter gives, the index is 0 or 1, and both map to
                        // YASActivity in the second switch. This name therefore resolves the same
                        // way whatever the counter holds.
                        int step = callIndex + 87;
                        callCounter = step % 128;
                        index = step % 2 == 0 ? 0 : 1;
                        break found;
                    }
                    break;
                }
                case -550936197: {
                    int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 12;
                    int offset = Drawable.resolveOpacity(0, 0) + 111;
                    long uptime = SystemClock.uptimeMillis();
                    if (className.equals(decodeString(length, offset,
                            (char) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1))).intern())) {
                        index = 4;
                        break found;
                    }
                    break;
                }
                case -498709917:
                    if (className.equals(decodeString(22 - (ViewConfiguration.getTouchSlop() >> 8),
                            423 - (android.os.Process.myPid() >> 22),
                            (char) (53500 - View.resolveSizeAndState(0, 0, 0))).intern())) {
                        int step = callIndex + 107;
                        callCounter = step % 128;
                        int parity = step % 2;
                        index = 16;
                        break found;
                    }
                    break;
                case -305273429: {
                    int length = 49 - TextUtils.indexOf("", '0');
                    float pointLength = PointF.length(0.0F, 0.0F);
                    long elapsed = SystemClock.elapsedRealtime();
                    if (className.equals(decodeString(length,
                            123 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                            (char) ((elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) - 1)).intern())) {
                        index = 5;
                        break found;
                    }
                    break;
                }
                case -127691628:
                    if (className.equals(decodeString(29 - View.MeasureSpec.getMode(0),
                            (ViewConfiguration.getScrollBarSize() >> 8) + 445,
                            (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                        index = 17;
                        break found;
                    }
                    break;
                case -94572171:
                    if (className.equals(decodeString(40 - TextUtils.getCapsMode("", 0, 0),
                            TextUtils.getOffsetAfter("", 0) + 309,
                            (char) (KeyEvent.getDeadChar(0, 0) + 16183)).intern())) {
                        break found;
                    }
                    break;
                case 19250561: {
                    float maxVolume = AudioTrack.getMaxVolume();
                    int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 11;
                    int offset = 237 - (ViewConfiguration.getEdgeSlop() >> 16);
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (className.equals(decodeString(length, offset,
                            (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 4125)).intern())) {
                        index = 8;
                        break found;
                    }
                    break;
                }
                case 60535239: {
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (className.equals(decodeString(22 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 580,
                            (char) (23951 - TextUtils.getCapsMode("", 0, 0))).intern())) {
                        index = 27;
                        break found;
                    }
                    break;
                }
                case 250475836:
                    // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an
                    // int. The length is therefore -16777174 + 16777216 = 42.
                    if (className.equals(decodeString(-16777174 - Color.rgb(0, 0, 0), 249 - Color.green(0),
                            (char) (26669 - (android.os.Process.myPid() >> 22))).intern())) {
                        int step = callIndex + 99;
                        callCounter = step % 128;
                        index = step % 2 == 0 ? 115 : 9;
                        break found;
                    }
                    break;
                case 282975770: {
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (className.equals(decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 51,
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 59,
                            (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 18575)).intern())) {
                        index = 3;
                        break found;
                    }
                    break;
                }
                case 316592339:
                    if (className.equals(decodeString(View.getDefaultSize(0, 0) + 9,
                            562 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                        int step = callIndex + 13;
                        callCounter = step % 128;
                        index = step % 2 == 0 ? 51 : 25;
                        break found;
                    }
                    break;
                case 320151695:
                    if (className.equals(decodeString(AndroidCharacter.getMirror('0') - 34,
                            408 - TextUtils.lastIndexOf("", '0', 0),
                            (char) (48 - AndroidCharacter.getMirror('0'))).intern())) {
                        index = 15;
                        break found;
                    }
                    break;
                case 562184145:
                    if (className.equals(decodeString(KeyEvent.normalizeMetaState(0) + 43,
                            MotionEvent.axisFromString("") + 195,
                            (char) (View.MeasureSpec.getSize(0) + 47571)).intern())) {
                        index = 7;
                        break found;
                    }
                    break;
                case 658170611: {
                    float pointLength = PointF.length(0.0F, 0.0F);
                    if (className.equals(decodeString((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 15,
                            538 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            (char) ((android.os.Process.myPid() >> 22) + 20504)).intern())) {
                        index = 23;
                        break found;
                    }
                    break;
                }
                case 791823967:
                    if (className.equals(decodeString(TextUtils.lastIndexOf("", '0', 0) + 22,
                            Drawable.resolveOpacity(0, 0) + 173,
                            (char) (TextUtils.indexOf("", '0', 0, 0) + 1)).intern())) {
                        index = 6;
                        break found;
                    }
                    break;
                case 1082677956:
                    if (className.equals(decodeString(21 - (ViewConfiguration.getEdgeSlop() >> 16),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 691,
                            (char) (TextUtils.indexOf("", '0', 0) + 2904)).intern())) {
                        index = 33;
                        break found;
                    }
                    break;
                case 1229221076:
                    if (className.equals(decodeString(MotionEvent.axisFromString("") + 14,
                            (ViewConfiguration.getEdgeSlop() >> 16) + 736,
                            (char) (TextUtils.lastIndexOf("", '0', 0) + 1)).intern())) {
                        index = 36;
                        break found;
                    }
                    break;
                case 1327838359: {
                    int length = AndroidCharacter.getMirror('0') - 25;
                    int offset = 602 - Color.green(0);
                    long uptime = SystemClock.uptimeMillis();
                    if (className.equals(decodeString(length, offset,
                            (char) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1))).intern())) {
                        int step = callIndex + 117;
                        callCounter = step % 128;
                        index = step % 2 == 0 ? 113 : 28;
                        break found;
                    }
                    break;
                }
                case 1376601446: {
                    float maxVolume = AudioTrack.getMaxVolume();
                    float minVolume = AudioTrack.getMinVolume();
                    if (className.equals(decodeString((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 34,
                            362 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            (char) (Color.blue(0) + 63281)).intern())) {
                        index = 13;
                        break found;
                    }
                    break;
                }
                case 1580628368:
                    if (className.equals(decodeString((ViewConfiguration.getScrollBarSize() >> 8) + 16,
                            TextUtils.getOffsetBefore("", 0) + 499,
                            (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 31630)).intern())) {
                        index = 21;
                        break found;
                    }
                    break;
                case 1629516599:
                    if (className.equals(decodeString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 9,
                            TextUtils.indexOf("", '0', 0, 0) + 572,
                            (char) (TextUtils.indexOf("", "", 0, 0) + 64160)).intern())) {
                        int step = callCounter + 75;
                        callIndex = step % 128;
                        index = step % 2 != 0 ? 42 : 26;
                        break found;
                    }
                    break;
                case 1715070728:
                    if (className.equals(decodeString(ExpandableListView.getPackedPositionType(0L) + 14,
                            TextUtils.getCapsMode("", 0, 0) + 642,
                            (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 57495)).intern())) {
                        index = 30;
                        break found;
                    }
                    break;
                case 1790335218: {
                    int length = 8 - TextUtils.indexOf("", '0');
                    int offset = 711 - ExpandableListView.getPackedPositionChild(0L);
                    long uptime = SystemClock.uptimeMillis();
                    if (className.equals(decodeString(length, offset,
                            (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1)).intern())) {
                        index = 34;
                        break found;
                    }
                    break;
                }
                case 1836825076: {
                    long elapsed = SystemClock.elapsedRealtime();
                    if (className.equals(decodeString((elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 12,
                            349 - TextUtils.indexOf("", ""),
                            (char) Gravity.getAbsoluteGravity(0, 0)).intern())) {
                        int step = callIndex + 21;
                        callCounter = step % 128;
                        int parity = step % 2;
                        index = 12;
                        break found;
                    }
                    break;
                }
                case 1942105373:
                    if (className.equals(decodeString(View.resolveSizeAndState(0, 0, 0) + 12,
                            397 - (ViewConfiguration.getTouchSlop() >> 8),
                            (char) (TextUtils.indexOf("", "", 0) + 48226)).intern())) {
                        index = 14;
                        break found;
                    }
                    break;
                case 2105422458:
                    if (className.equals(decodeString(11 - TextUtils.indexOf("", ""),
                            ViewConfiguration.getTouchSlop() >> 8,
                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                        index = 0;
                        break found;
                    }
                    break;
                default:
                    break;
            }
            // Reached only by falling out of the hash switch: either no case had the hash, or the
            // hash matched and the equals test failed.
            index = -1;
        }

        // The first seven classes each own a pair of indices (0/1, 2/3 and so on up to 12/13),
        // while 14 through 36 map one index to one class. Any index without a case here, including
        // -1, returns null.
        switch (index) {
            case 0:
            case 1:
                return YASActivity.class;
            case 2:
            case 3:
                return WebViewActivity.class;
            case 4:
            case 5:
                return VASTActivity.class;
            case 6:
            case 7:
                return MRAIDExpandedActivity.class;
            case 8:
            case 9:
                return InlineAdView.class;
            case 10:
            case 11:
                return YASAdsMRAIDWebView.class;
            case 12:
            case 13:
                return YASAdsWebView.class;
            case 14:
                return CreativeInfo.class;
            case 15:
                return InterstitialAd.class;
            case 16:
                return InterstitialAd.InterstitialAdListener.class;
            case 17:
                return InterstitialAdAdapter.InterstitialAdAdapterListener.class;
            case 18:
                return YASAds.class;
            case 19:
                return SDKInfo.class;
            case 20:
                return YASPlacement.class;
            case 21:
                return InlineAdView.InlineAdListener.class;
            case 22:
                return InlineAdAdapter.InlineAdAdapterListener.class;
            case 23:
                return InlineAdAdapter.class;
            case 24:
                return AdContent.class;
            case 25:
                return AdSession.class;
            case 26:
                return DataStore.class;
            case 27:
                return InterstitialWebAdapter.class;
            case 28:
                return InterstitialVASTAdapter.class;
            case 29:
                return YASActivity.YASActivityConfig.class;
            case 30:
                return VASTController.class;
            case 31:
                return VASTController.VASTControllerListener.class;
            case 32:
                return WebController.class;
            case 33:
                return WebController.WebControllerListener.class;
            case 34:
                return Waterfall.class;
            case 35:
                return WaterfallResult.class;
            case 36:
                return VASTVideoView.class;
            default:
                return null;
        }
    }

    /**
     * Builds a new HashMap of fourteen named handlers on each call. The keys are decoded and
     * interned. HashMap keeps one value per key, so if two keys decoded equal, the later put would
     * replace the earlier handler.
     */
    @Override
    final Map<String, BridgeFunction> createHandlers() {
        Map<String, BridgeFunction> handlerMap = new HashMap<>();
        // currentThreadTimeMillis is never negative, so threadTime < -1 is false and the sign test
        // gives 1, making the offset 750 - 1 = 749. The action-key timeout's sign shifts the salt
        // by -1, 0 or 1 from 14773.
        int siteIdLength = Gravity.getAbsoluteGravity(0, 0) + 9;
        long threadTime = SystemClock.currentThreadTimeMillis();
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        handlerMap.put(decodeString(siteIdLength, 750 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                (char) ((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 14773)).intern(),
                new BridgeFunction() {

            // Takes no parameters: the list and resultCallback are not read, and the site id is
            // returned synchronously as the call's result.
            @Override
            public final Object invoke(List<Object> parameters, Callback resultCallback) {
                return YahooAdsBridge.fetchSiteId();
            }
        });
        handlerMap.put(decodeString(10 - View.combineMeasuredStates(0, 0), 757 - TextUtils.lastIndexOf("", '0'),
                (char) (TextUtils.indexOf("", '0') + 16498)).intern(), new BridgeFunction() {

            @Override
            public final Object invoke(List<Object> parameters, Callback resultCallback) {
                // Returns the whole SDKInfo object rather than only the version string that
                // getSdkVersion reports.
                return YahooAdsBridge.fetchSdkInfo();
            }
        });
        int placementIdLength = 25 - TextUtils.lastIndexOf("", '0');
        int placementIdOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 768;
        long actionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
        handlerMap.put(decodeString(placementIdLength, placementIdOffset,
                (char) ((actionKeyTimeout2 < 0L ? -1 : actionKeyTimeout2 == 0L ? 0 : 1) + 53243)).intern(),
                new BridgeFunction() {

            @Override
            public final Object invoke(List<Object> parameters, Callback resultCallback) {
                // parameters.get(0) must be an InterstitialAd. An empty list throws
                // IndexOutOfBoundsException and a wrong type throws ClassCastException, both
                // before the Yahoo SDK is reached. A null element passes the cast and reaches
                // interstitialAd.getPlacementId().
                return YahooAdsBridge.fetchPlacementId((InterstitialAd) parameters.get(0));
            }
        });
        handlerMap.put(decodeString(24 - View.resolveSizeAndState(0, 0, 0), TextUtils.lastIndexOf("", '0') + 795,
                (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 56668)).intern(), new BridgeFunction() {

            @Override
            public final Object invoke(List<Object> parameters, Callback resultCallback) {
                // Same argument rules as the placement-id handler above; the element is cast to
                // InterstitialAd and its AdSession is returned.
                return YahooAdsBridge.fetchAdSession((InterstitialAd) parameters.get(0));
            }
        });
        // Color.rgb(0, 0, 0) is -16777216, so the offset is 16778034 - 16777216 = 818.
        handlerMap.put(decodeString((KeyEvent.getMaxKeyCode() >> 16) + 20, Color.rgb(0, 0, 0) + 16778034,
                (char) (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), new BridgeFunction() {

            @Override
            public final Object invoke(List<Object> parameters, Callback resultCallback) {
                // Inline-view overload of the placement-id lookup; the first element must be an
                // InlineAdView.
                return YahooAdsBridge.fetchPlacementId((InlineAdView) parameters.get(0));
            }
        });
        handlerMap.put(decodeString(TextUtils.lastIndexOf("", '0') + 19, 837 - TextUtils.lastIndexOf("", '0', 0, 0),
                (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 1552)).intern(), new BridgeFunction() {

            @Override
            public final Object invoke(List<Object> parameters, Callback resultCallback) {
                // Inline-view overload of the AdSession lookup, resolved at compile time by the
                // InlineAdView cast.
                return YahooAdsBridge.fetchAdSession((InlineAdView) parameters.get(0));
            }
        });
        handlerMap.put(decodeString(TextUtils.lastIndexOf("", '0') + 16, 856 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                (char) (android.os.Process.myPid() >> 22)).intern(), new BridgeFunction() {

            @Override
            public final Object invoke(List<Object> parameters, Callback resultCallback) {
                // The first element is cast to YASPlacement, so this one handler accepts any
                // object of that type.
                return YahooAdsBridge.fetchCreativeInfo((YASPlacement) parameters.get(0));
            }
        });
        handlerMap.put(decodeString(13 - Color.green(0), (ViewConfiguration.getJumpTapTimeout() >> 16) + 871,
                (char) (MotionEvent.axisFromString("") + 35232)).intern(), new BridgeFunction() {

            @Override
            public final Object invoke(List<Object> parameters, Callback resultCallback) {
                // The CreativeInfo passed here can be the object the creative-info handler
                // returned, which chains the two bridge calls.
                return YahooAdsBridge.fetchCreativeId((CreativeInfo) parameters.get(0));
            }
        });
        handlerMap.put(decodeString(15 - Color.red(0), Color.red(0) + 884, (char) Color.blue(0)).intern(), new BridgeFunction() {

            @Override
            public final Object invoke(List<Object> parameters, Callback resultCallback) {
                // Reads the demand source from the same kind of CreativeInfo the creative-id
                // handler accepts.
                return YahooAdsBridge.fetchDemandSource((CreativeInfo) parameters.get(0));
            }
        });
        handlerMap.put(decodeString((KeyEvent.getMaxKeyCode() >> 16) + 31, TextUtils.indexOf("", "") + 899,
                (char) (48 - AndroidCharacter.getMirror('0'))).intern(), new BridgeFunction() {

            @Override
            public final Object invoke(List<Object> parameters, Callback resultCallback) {
                // One of two AdContent handlers, split by adapter type. Both return an AdContent
                // that the content and metadata handlers below accept.
                return YahooAdsBridge.fetchAdContent((InterstitialWebAdapter) parameters.get(0));
            }
        });
        handlerMap.put(decodeString(TextUtils.indexOf("", '0', 0, 0) + 29, 930 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                (char) (48651 - TextUtils.getCapsMode("", 0, 0))).intern(), new BridgeFunction() {

            @Override
            public final Object invoke(List<Object> parameters, Callback resultCallback) {
                // VAST-adapter variant; the cast picks the InterstitialVASTAdapter overload of
                // fetchAdContent.
                return YahooAdsBridge.fetchAdContent((InterstitialVASTAdapter) parameters.get(0));
            }
        });
        handlerMap.put(decodeString(TextUtils.indexOf("", "") + 10, 958 - (ViewConfiguration.getLongPressTimeout() >> 16),
                (char) (20141 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).intern(), new BridgeFunction() {

            @Override
            public final Object invoke(List<Object> parameters, Callback resultCallback) {
                // Returns the content string of an AdContent, such as one from either adapter
                // handler above.
                return YahooAdsBridge.fetchContent((AdContent) parameters.get(0));
            }
        });
        long cpuTime = android.os.Process.getElapsedCpuTime();
        handlerMap.put(decodeString((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 10, 968 - Drawable.resolveOpacity(0, 0),
                (char) (26534 - ExpandableListView.getPackedPositionGroup(0L))).intern(), new BridgeFunction() {

            @Override
            public final Object invoke(List<Object> parameters, Callback resultCallback) {
                // Returns the metadata map of an AdContent; the handler passes it on as is.
                return YahooAdsBridge.fetchMetadata((AdContent) parameters.get(0));
            }
        });
        int listenerLength = TextUtils.indexOf("", "", 0, 0) + 25;
        int listenerOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 979;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Needs two parameters in order: the VASTController at index 0 and its listener at index
        // 1. A list shorter than two throws IndexOutOfBoundsException before setListener runs.
        handlerMap.put(decodeString(listenerLength, listenerOffset,
                (char) (34297 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))).intern(),
                new BridgeFunction() {

            @Override
            public final Object invoke(List<Object> parameters, Callback resultCallback) {
                YahooAdsBridge.applyListener((VASTController) parameters.get(0),
                        (VASTController.VASTControllerListener) parameters.get(1));
                // Setting a listener produces no value, so the bridge call answers with null.
                return null;
            }
        });
        // A final counter step runs after all puts. With callIndex even, for example 0, the sum 73
        // is odd and the finished map is returned.
        int step = callIndex + 73;
        callCounter = step % 128;
        if (step % 2 != 0) {
            return handlerMap;
        }
        ((YahooAdsBridge) null).superHashCode();
        throw null;
    }

    /**
     * Reads the site id from the static YASAds accessor. It is returned when callIndex + 99 is
     * odd; for example, 40 + 99 = 139 makes callCounter 11.
     */
    private static String getSiteId() {
        int step = callIndex + 99;
        callCounter = step % 128;
        if (step % 2 != 0) {
            return YASAds.getSiteId();
        }
        YASAds.getSiteId();
        throw null;
    }

    /**
     * callCounter is written twice, and only the second value, (callIndex + 53) % 128, survives.
     * From callIndex 0 that value is 53, which is odd, so sdkInfo is returned.
     */
    private static SDKInfo getSdkInfo() {
        int step = callIndex + 119;
        callCounter = step % 128;
        int parity = step % 2;
        SDKInfo sdkInfo = YASAds.getSDKInfo();
        int next = callIndex + 53;
        callCounter = next % 128;
        if (next % 2 != 0) {
            return sdkInfo;
        }
        ((YahooAdsBridge) null).superHashCode();
        throw null;
    }

    /**
     * A null argument throws NullPointerException at the getPlacementId call. The id is returned
     * when callCounter + 113 is even, that is, when callCounter is odd; the starting value 1 gives
     * 114.
     */
    private static String getPlacementId(InterstitialAd interstitialAd) {
        int step = callCounter + 113;
        callIndex = step % 128;
        if (step % 2 == 0) {
            String placementId = interstitialAd.getPlacementId();
            int next = callIndex + 17;
            callCounter = next % 128;
            int parity = next % 2;
            return placementId;
        }
        interstitialAd.getPlacementId();
        ((YahooAdsBridge) null).superHashCode();
        throw null;
    }

    /**
     * The id path runs when callCounter + 17 is even. The later step reads callCounter again, not
     * the callIndex just written. With callCounter 1 the sums are 18 and 4, so callIndex ends at
     * 4.
     */
    private static AdSession getAdSession(InterstitialAd interstitialAd) {
        int step = callCounter + 17;
        callIndex = step % 128;
        if (step % 2 == 0) {
            AdSession adSession = interstitialAd.getAdSession();
            int next = callCounter + 3;
            callIndex = next % 128;
            int parity = next % 2;
            return adSession;
        }
        interstitialAd.getAdSession();
        throw null;
    }

    /**
     * flag is 65 when callIndex + 79 is odd. The id read from the view is returned after
     * callCounter is set to (callIndex + 125) % 128.
     */
    private static String getPlacementId(InlineAdView inlineAdView) {
        int step = callIndex + 79;
        callCounter = step % 128;
        int flag = step % 2 == 0 ? 94 : 65;
        String placementId = inlineAdView.getPlacementId();
        if (flag != 65) {
            int fault = 26 / 0;
        }
        int next = callIndex + 125;
        callCounter = next % 128;
        int parity = next % 2;
        return placementId;
    }

    /**
     * The value is returned when (callCounter + 21) % 128 + 75 is odd. The % 128 keeps parity, and
     * 21 + 75 = 96 is even, so this holds exactly when callCounter is odd.
     */
    private static AdSession getAdSession(InlineAdView inlineAdView) {
        int step = callCounter + 21;
        callIndex = step % 128;
        int parity = step % 2;
        AdSession adSession = inlineAdView.getAdSession();
        int next = callIndex + 75;
        callCounter = next % 128;
        if (next % 2 != 0) {
            return adSession;
        }
        ((YahooAdsBridge) null).superHashCode();
        throw null;
    }

    /**
     * Reads placement.getCreativeInfo(). flag is 1 when callIndex + 69 is even; a null placement
     * throws NullPointerException before flag is tested.
     */
    private static CreativeInfo getCreativeInfo(YASPlacement placement) {
        int step = callIndex + 69;
        callCounter = step % 128;
        int flag = step % 2 == 0 ? 1 : 0;
        CreativeInfo creativeInfo = placement.getCreativeInfo();
        if (flag == 1) {
            int fault = 27 / 0;
        }
        int next = callIndex + 95;
        callCounter = next % 128;
        int parity = next % 2;
        return creativeInfo;
    }

    /**
     * Returns creativeInfo.getCreativeId() when callCounter + 69 is even, which holds exactly when
     * callCounter is odd.
     */
    private static String getCreativeId(CreativeInfo creativeInfo) {
        int step = callCounter + 69;
        callIndex = step % 128;
        if (step % 2 == 0) {
            return creativeInfo.getCreativeId();
        }
        creativeInfo.getCreativeId();
        ((YahooAdsBridge) null).superHashCode();
        throw null;
    }

    /**
     * The value is read from creativeInfo.getDemandSource() before either parity test. flag comes
     * from callIndex + 95, and the second test reads callCounter after this method has set it.
     */
    private static String getDemandSource(CreativeInfo creativeInfo) {
        int step = callIndex + 95;
        callCounter = step % 128;
        int flag = step % 2 == 0 ? 0 : 1;
        String demandSource = creativeInfo.getDemandSource();
        if (flag != 1) {
            int fault = 96 / 0;
        }
        int next = callCounter + 71;
        callIndex = next % 128;
        if (next % 2 == 0) {
            return demandSource;
        }
        int fault = 40 / 0;
        return demandSource;
    }

    /**
     * The value is returned when callCounter + 65 is even, with callCounter just set to (callIndex
     * + 69) % 128. Since 69 + 65 = 134 is even, this holds exactly when callIndex is even.
     */
    private static AdContent getAdContent(InterstitialWebAdapter interstitialWebAdapter) {
        int step = callIndex + 69;
        callCounter = step % 128;
        int parity = step % 2;
        AdContent adContent = interstitialWebAdapter.getAdContent();
        int next = callCounter + 65;
        callIndex = next % 128;
        if (next % 2 == 0) {
            return adContent;
        }
        ((YahooAdsBridge) null).superHashCode();
        throw null;
    }

    /**
     * Reads the VAST adapter's AdContent. Both steps read callCounter, which this method does not
     * write, so callIndex ends at (callCounter + 55) % 128.
     */
    private static AdContent getAdContent(InterstitialVASTAdapter interstitialVASTAdapter) {
        int step = callCounter + 47;
        callIndex = step % 128;
        int parity = step % 2;
        AdContent adContent = interstitialVASTAdapter.getAdContent();
        int next = callCounter + 55;
        callIndex = next % 128;
        if (next % 2 != 0) {
            int fault = 98 / 0;
        }
        return adContent;
    }

    /**
     * Two parities must line up: callIndex + 125 odd, then callCounter + 29 even. Since 125 + 29 =
     * 154 is even, the second test also holds exactly when callIndex is even.
     */
    private static String getContent(AdContent adContent) {
        int step = callIndex + 125;
        callCounter = step % 128;
        if (step % 2 != 0) {
            String content = adContent.getContent();
            int next = callCounter + 29;
            callIndex = next % 128;
            if (next % 2 == 0) {
                return content;
            }
            ((YahooAdsBridge) null).superHashCode();
            throw null;
        }
        adContent.getContent();
        throw null;
    }

    /**
     * Returns adContent.getMetadata() without wrapping it. flag comes from the parity of callIndex
     * + 91, with callCounter written first.
     */
    private static Map<String, Object> getMetadata(AdContent adContent) {
        int step = callIndex + 91;
        callCounter = step % 128;
        int flag = step % 2 == 0 ? 1 : 0;
        Map<String, Object> metadata = adContent.getMetadata();
        if (flag == 1) {
            int fault = 42 / 0;
        }
        return metadata;
    }

    /**
     * Calls controller.setListener(listener) before the flag test, so the listener is installed
     * whatever the flag holds. flag is 26 when callCounter + 89 is odd.
     */
    private static void setListener(VASTController controller,
                                    VASTController.VASTControllerListener listener) {
        int step = callCounter + 89;
        callIndex = step % 128;
        int flag = step % 2 != 0 ? 29 : 26;
        controller.setListener(listener);
        if (flag == 26) {
            return;
        }
        ((YahooAdsBridge) null).superHashCode();
        throw null;
    }

    // Decodes a string of the given length from the key table, starting at offset.
    private static String decodeString(int length, int offset, char salt) {
        // With an empty table there is nothing to index, so the method returns at once without
        // taking the lock or checking length and offset.
        if (keyChars.length == 0) return "";
        // SharedState.index is a shared static loop variable, so the lock keeps two threads from
        // advancing each other's position; the lock must cover the whole loop.
        synchronized (SharedState.lock) {
            // A negative length throws NegativeArraySizeException here. An offset + length past
            // the table end throws ArrayIndexOutOfBoundsException in the loop.
            char[] chars = new char[length];
            SharedState.index = 0;
            while (SharedState.index < length) {
                // At position 0 the seed term is 0, so the first output char is keyChars[offset] ^
                // salt. From position 1 on, the 64-bit product i * keySeed is mixed in, and the
                // cast to char keeps only the low 16 bits of the result.
                long key = keyChars[SharedState.index + offset] ^ (SharedState.index * keySeed);
                chars[SharedState.index] = (char) (key ^ salt);
                SharedState.index++;
            }
            return new String(chars);
        }
    }

    /**
     * The cast to the type variable T is erased, so the original Throwable is thrown as is,
     * checked exceptions included. The RuntimeException return type lets callers write throw
     * rethrow(e) to end a path for the compiler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the hashCode inherited from BridgeBase, called through super.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
