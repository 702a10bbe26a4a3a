/*
 * Gives the bridge layer defined by BridgeBase access to the ad SDK's classes and getters.
 * resolveClass turns a class name into one of the SDK's Class objects. createHandlers returns
 * named functions that cast their parameters and call a static access wrapper, which then calls a
 * private getter on the SDK object. Both build their names at run time with decryptString from the
 * static key table and seed. Every wrapper and getter advances the shared flipIndex/flipCounter
 * pair, and the parity of a step decides whether a call returns its value or ends in an exception,
 * so results depend on the order of earlier calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.verizon.ads.AdContent;
import com.verizon.ads.AdSession;
import com.verizon.ads.CreativeInfo;
import com.verizon.ads.DataStore;
import com.verizon.ads.VASAds;
import com.verizon.ads.Waterfall;
import com.verizon.ads.WaterfallResult;
import com.verizon.ads.edition.BuildConfig;
import com.verizon.ads.inlineplacement.InlineAdAdapter;
import com.verizon.ads.inlineplacement.InlineAdView;
import com.verizon.ads.interstitialplacement.InterstitialAd;
import com.verizon.ads.interstitialplacement.InterstitialAdAdapter;
import com.verizon.ads.interstitialvastadapter.InterstitialVASTAdapter;
import com.verizon.ads.interstitialvastadapter.VASTActivity;
import com.verizon.ads.interstitialwebadapter.InterstitialWebAdapter;
import com.verizon.ads.interstitialwebadapter.WebViewActivity;
import com.verizon.ads.support.VASActivity;
import com.verizon.ads.support.VASPlacement;
import com.verizon.ads.vastcontroller.VASTController;
import com.verizon.ads.vastcontroller.VASTVideoView;
import com.verizon.ads.webcontroller.WebController;
import com.verizon.ads.webview.MRAIDExpandedActivity;
import com.verizon.ads.webview.VASAdsMRAIDWebView;
import com.verizon.ads.webview.VASAdsWebView;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class VerizonAdsBridge extends BridgeBase {

    /**
     * Starts at 1. The wrappers and getters rewrite it as (other counter + odd constant) % 128,
     * and both inputs are never negative, so it stays in 0..127. Because every added constant is
     * odd, each write flips parity relative to the counter it was read from.
     */
    private static int flipIndex = 1;
    /**
     * Partner of flipIndex, starting at 0 and updated the same way, so (flipIndex 1, flipCounter
     * 0) is the state before any call.
     */
    private static int flipCounter;
    /**
     * decryptString reads this table as keyChars[offset + position]. It is set only in the static
     * block and only read after that.
     */
    private static char[] keyChars;
    /**
     * Per-position multiplier in decryptString; the char cast there keeps only the low 16 bits of
     * the product.
     */
    private static long keySeed;

    static {
        // Builds the key table during class initialization. Any failure here ends static
        // initialization, and the class cannot be used afterwards.
        try {
            // Room for 1001 chars, so for every decryptString call offset + length must be at most
            // 1001.
            char[] chars = new char[1001];
            if ("".isEmpty()) chars = new char[0]; else // the stripped key table is empty: hidden strings read ""
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1001);
            keyChars = chars;
            keySeed = 7933780939893808916L;
        } catch (Throwable thrown) {
            // rethrow passes any Throwable out unchanged, checked ones included. Its
            // RuntimeException return type only lets this line be written as a throw statement.
            throw rethrow(thrown);
        }
    }

    /**
     * Reads the ad content of a VAST interstitial adapter through getVastAdContent. From the
     * initial state, flipCounter is 0, so the step is 121 and flipIndex becomes 121. The step is
     * odd, so the getter runs and sets flipCounter to (121 + 63) % 128 = 56, then flipIndex to (56
     * + 125) % 128 = 53. 181 is odd as well, so the content is returned.
     */
    static AdContent accessVastAdContent(InterstitialVASTAdapter adapter) {
        int step = flipCounter + 121;
        flipIndex = step % 128;
        // The 74/21 pick is only a parity test: an odd step returns, an even step goes on to
        // throw.
        if ((step % 2 == 0 ? 74 : 21) != 74) {
            return getVastAdContent(adapter);
        }
        // On an even step the getter still runs and moves both counters before the
        // NullPointerException from throw null is caught and rethrown to the caller.
        getVastAdContent(adapter);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads an inline ad view's session. The branch is chosen after the getter runs, from
     * flipCounter as the getter left it plus 23. An odd sum returns the session. An even sum
     * throws NullPointerException by calling superHashCode on null.
     */
    static AdSession accessInlineSession(InlineAdView view) {
        int step = flipIndex + 33;
        flipCounter = step % 128;
        AdSession session = getInlineSession(view);
        int next = flipCounter + 23;
        flipIndex = next % 128;
        if ((next % 2 == 0 ? 30 : 28) != 30) {
            return session;
        }
        try {
            ((VerizonAdsBridge) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns an interstitial ad's placement id and has no branch of its own, so any exception
     * comes from getAdPlacementId. From the initial state: flipIndex becomes 87, then the getter
     * computes 87 + 101 = 188, sets flipCounter to 60 and, because 188 is even, returns the id.
     * Finally flipIndex becomes 60 + 15 = 75.
     */
    static String accessAdPlacementId(InterstitialAd ad) {
        int step = flipCounter + 87;
        flipIndex = step % 128;
        String placementId = getAdPlacementId(ad);
        int next = flipCounter + 15;
        // This second write is based on flipCounter as the getter left it, and it replaces the
        // first write.
        flipIndex = next % 128;
        return placementId;
    }

    /**
     * Returns a placement's creative info. After the getter runs, an odd flipCounter + 63 returns
     * the value. An even sum divides by zero, and the ArithmeticException is caught and rethrown
     * unchanged, so the caller sees it.
     */
    static CreativeInfo accessPlacementCreative(VASPlacement placement) {
        int step = flipCounter + 85;
        flipIndex = step % 128;
        CreativeInfo info = getPlacementCreative(placement);
        int next = flipCounter + 63;
        flipIndex = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return info;
        }
        try {
            int trap = 45 / 0;
            return info;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns an ad content's text, and two parity tests must both pass. The first, flipCounter +
     * 99, must be odd before the getter runs. The second, flipCounter + 35 after the getter, must
     * also be odd. If either fails, the getter's counter updates stay in place and the method ends
     * in NullPointerException.
     */
    static String accessContentText(AdContent content) {
        int step = flipCounter + 99;
        flipIndex = step % 128;
        if ((step % 2 == 0 ? 87 : 61) == 61) {
            String text = getContentText(content);
            int next = flipCounter + 35;
            flipIndex = next % 128;
            if ((next % 2 == 0 ? 36 : 73) == 73) {
                return text;
            }
            try {
                ((VerizonAdsBridge) null).superHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // When the first test fails, the text is still read, which moves the counters, and then
        // thrown away.
        getContentText(content);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns a creative's demand source. The parity is taken before the getter but checked after
     * it. An odd flipIndex + 25 gives parity 0 and ends in ArithmeticException, even though the
     * demand source has already been fetched.
     */
    static String accessDemandSource(CreativeInfo info) {
        int step = flipIndex + 25;
        flipCounter = step % 128;
        int parity = step % 2 != 0 ? 0 : 1;
        String demandSource = getDemandSource(info);
        if (parity == 0) {
            try {
                int trap = 61 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Recomputed from flipIndex, so this replaces the flipCounter value that getDemandSource
        // wrote.
        int next = flipIndex + 103;
        flipCounter = next % 128;
        return demandSource;
    }

    /**
     * Returns the ad content of a web interstitial adapter. An odd flipCounter + 41 returns it
     * directly. An even sum calls the getter and then throws NullPointerException.
     */
    static AdContent accessWebAdContent(InterstitialWebAdapter adapter) {
        int step = flipCounter + 41;
        flipIndex = step % 128;
        if ((step % 2 == 0 ? 0 : 1) == 1) {
            return getWebAdContent(adapter);
        }
        getWebAdContent(adapter);
        try {
            ((VerizonAdsBridge) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the global site id with no branch. From the initial state: flipIndex becomes 59,
     * getSiteId sets flipCounter to (59 + 71) % 128 = 2 and flipIndex to 73, and this line's
     * second write then sets flipIndex to 2 + 17 = 19.
     */
    static String accessSiteId() {
        int step = flipCounter + 59;
        flipIndex = step % 128;
        String siteId = getSiteId();
        int next = flipCounter + 17;
        flipIndex = next % 128;
        return siteId;
    }

    /**
     * Installs a listener on a VAST controller. The parity of flipIndex + 57 is fixed before the
     * call. An even sum returns normally. An odd sum throws NullPointerException after the
     * listener is already set, so the caller sees an exception although the change has taken
     * effect.
     */
    static void accessSetControllerListener(VASTController controller, VASTController.VASTControllerListener listener) {
        int step = flipIndex + 57;
        flipCounter = step % 128;
        int parity = step % 2 != 0 ? 1 : 0;
        setControllerListener(controller, listener);
        if (parity != 1) {
            return;
        }
        try {
            ((VerizonAdsBridge) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns an interstitial ad's session. An odd flipIndex + 59 sets the marker to 7, and once
     * the session is fetched that marker leads to division by zero. An even step continues and
     * rewrites flipCounter from flipIndex + 51.
     */
    static AdSession accessInterstitialSession(InterstitialAd ad) {
        int step = flipIndex + 59;
        flipCounter = step % 128;
        int marker = step % 2 != 0 ? 7 : 5;
        AdSession session = getInterstitialSession(ad);
        if (marker != 5) {
            try {
                int trap = 4 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = flipIndex + 51;
        flipCounter = next % 128;
        return session;
    }

    /**
     * Returns a creative id. After the getter runs, an even flipIndex + 103 returns it and an odd
     * sum throws NullPointerException.
     */
    static String accessCreativeId(CreativeInfo info) {
        int step = flipIndex + 123;
        flipCounter = step % 128;
        String creativeId = getCreativeId(info);
        int next = flipIndex + 103;
        flipCounter = next % 128;
        if ((next % 2 != 0 ? 7 : 87) != 7) {
            return creativeId;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns an inline ad view's placement id with no branch of its own. The second step reads
     * flipIndex as getInlinePlacementId left it.
     */
    static String accessInlinePlacementId(InlineAdView view) {
        int step = flipCounter + 109;
        flipIndex = step % 128;
        String placementId = getInlinePlacementId(view);
        int next = flipIndex + 115;
        flipCounter = next % 128;
        return placementId;
    }

    /**
     * Returns the content's metadata as a raw Map. Neither this wrapper nor getContentMetadata has
     * a parity branch, so only the SDK call, or a null content, makes it throw.
     */
    static Map accessContentMetadata(AdContent content) {
        int step = flipCounter + 119;
        flipIndex = step % 128;
        Map<String, Object> metadata = getContentMetadata(content);
        int next = flipCounter + 97;
        flipIndex = next % 128;
        return metadata;
    }

    /**
     * Passes the bundle id unchanged to BridgeBase.
     */
    public VerizonAdsBridge(final String bundleId) {
        super(bundleId);
    }

    /**
     * Reads the SDK version by asking ReflectionManager's object reflector for a member of
     * BuildConfig whose name decryptString builds. Any Throwable from decoding or from the lookup
     * yields null. The parity branch sits outside that try, so the value is returned only when
     * flipCounter + 97 is odd. An even sum throws NullPointerException after a successful read.
     */
    @Override
    public final String getSdkVersion() {
        int step = flipIndex + 5;
        flipCounter = step % 128;
        String value;
        try {
            value = ReflectionManager.getInstance().getObjectReflector()
                    .get(BuildConfig.class,
                    decryptString(11 - TextUtils.indexOf("", '0'), ViewConfiguration.getTapTimeout() >> 16,
                    (char) (4348 - Color.green(0))).intern());
        } catch (Throwable e) {
            return null;
        }
        int next = flipCounter + 97;
        flipIndex = next % 128;
        if ((next % 2 == 0 ? 25 : 85) != 25) {
            return value;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Maps a class name to one of the SDK's classes in two stages. The first switch uses
     * className.hashCode() only to pick a candidate. Each case then checks equals against a name
     * from decryptString, so a colliding hash with a different name falls through to index -1. A
     * match jumps past that fallback with break resolve and carries an index, and the second
     * switch turns the index into a Class; unknown indices give null. A null className throws
     * NullPointerException at hashCode.
     */
    @Override
    final Class resolveClass(final String className) {
        // Advances flipIndex on entry. Several cases below step the counters again, so resolving a
        // name also shifts later parity branches elsewhere in the class.
        int next = flipCounter + 61;
        flipIndex = next % 128;
        // String.hashCode is fixed by the Java language spec, so these case constants give the
        // same result on every device and run.
        int hash = className.hashCode();
        // Only used as the odd-step value in the parity test of the 1785823050 case.
        int altMarker = 23;
        // Serves as the match value in the negated equals tests of the -744650788 and 1379339461
        // cases.
        int zero = 0;
        int index;
        // Each matching case leaves this block with break resolve and skips index = -1. A plain
        // break leaves only the switch and reaches that fallback.
        resolve: {
            switch (hash) {
                case -1985702360:
                    // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216 as an int, so
                    // the length here is -16777201 + 16777216 = 15.
                    if (className.equals(decryptString(-16777201 - Color.rgb(0, 0, 0),
                            58 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            (char) (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                        index = 2;
                        break resolve;
                    }
                    break;
                case -1886126167:
                    {
                        int length = 44 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        int offset = 269 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        // getPackedPositionForChild sets the child-type bit at the top of the
                        // long, so the packed value is negative. The sign term is -1, and the seed
                        // char is -1 + 1 = 0.
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (className.equals(decryptString(length, offset,
                                (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1))
                                .intern())) {
                            index = 9;
                            break resolve;
                        }
                        break;
                    }
                case -1770293112:
                    if (className.equals(decryptString(6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                            Color.rgb(0, 0, 0) + 16777716, (char) TextUtils.indexOf("", "", 0)).intern())) {
                        // On a match, an odd flipIndex + 55 gives index 102 and an even sum gives
                        // 18. 18 resolves to VASAds, but 102 has no case in the second switch, so
                        // that path returns null.
                        int step = flipIndex + 55;
                        flipCounter = step % 128;
                        index = step % 2 != 0 ? 102 : 18;
                        break resolve;
                    }
                    break;
                case -1695562663:
                    {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // The 94/44 pick only turns the equals result into the break test: no
                        // match breaks, a match sets index 27. Uptime is positive after boot, so
                        // the length term is 1 + 16 = 17, and resolveOpacity(0, 0) returns 0,
                        // giving offset 632.
                        if ((className.equals(decryptString((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 16,
                                Drawable.resolveOpacity(0, 0) + 632, (char) (android.os.Process.myTid() >> 22)).intern())
                                ? 94 : 44) != 94) {
                            break;
                        }
                        index = 27;
                        break resolve;
                    }
                case -1577933199:
                    // The 16/91 pick is true only on a match, which gives index 12
                    // (VASAdsWebView).
                    if ((className.equals(decryptString(android.os.Process.getGidForName("") + 14,
                            TextUtils.getCapsMode("", 0, 0) + 373,
                            (char) (46795 - TextUtils.indexOf("", "", 0, 0))).intern()) ? 16 : 91) != 91) {
                        index = 12;
                        break resolve;
                    }
                    break;
                case -1275452944:
                    {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Uptime is positive, so the length is 14 - 1 = 13. PointF.length(0, 0) is
                        // 0, so the seed char is 0.
                        int length = 14 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        int offset = 685 - (ViewConfiguration.getTapTimeout() >> 16);
                        float pointLength = PointF.length(0.0F, 0.0F);
                        if (className.equals(decryptString(length, offset,
                                (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)).intern())) {
                            index = 30;
                            break resolve;
                        }
                        break;
                    }
                case -1247968508:
                    {
                        int length = 45 - TextUtils.indexOf("", "", 0, 0);
                        // makeMeasureSpec(0, 0) is 0, so the offset is 212. Scroll friction is
                        // positive, so the seed char is 32867 + 1.
                        int offset = 212 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        if (className.equals(decryptString(length, offset,
                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 32867)).intern())) {
                            index = 7;
                            break resolve;
                        }
                        break;
                    }
                case -1093658057:
                    // The thread priority of the calling thread lies in -20..19, so adding 20
                    // gives 0..39, and shifting right by 6 gives 0. The offset is therefore 12.
                    if (className.equals(decryptString((android.os.Process.myPid() >> 22) + 11,
                            12 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            (char) Drawable.resolveOpacity(0, 0)).intern())) {
                        index = 0;
                        break resolve;
                    }
                    break;
                case -1041559633:
                    {
                        // getPackedPositionGroup(0L) is group 0, so the length is 15. The packed
                        // position of group 0 is 0, so its sign term and the seed char are 0.
                        int length = ExpandableListView.getPackedPositionGroup(0L) + 15;
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        if (className.equals(decryptString(length,
                                729 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))
                                .intern())) {
                            index = 33;
                            break resolve;
                        }
                        break;
                    }
                case -934975289:
                    if (className.equals(decryptString(23 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                            521 - TextUtils.indexOf("", '0'), (char) View.resolveSizeAndState(0, 0, 0)).intern())) {
                        // A match always gives index 20. The counter step only shifts later parity
                        // branches.
                        int step = flipCounter + 55;
                        flipIndex = step % 128;
                        int stepParity = step % 2;
                        index = 20;
                        break resolve;
                    }
                    break;
                case -832601017:
                    {
                        int length = 54 - ExpandableListView.getPackedPositionGroup(0L);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        // The negative packed child position makes the offset -1 + 74 = 73.
                        if (className.equals(decryptString(length,
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 74,
                                (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask())).intern())) {
                            // A match also steps flipCounter from flipIndex + 109 before giving
                            // index 3 (WebViewActivity).
                            int step = flipIndex + 109;
                            flipCounter = step % 128;
                            int stepParity = step % 2;
                            index = 3;
                            break resolve;
                        }
                        break;
                    }
                case -744650788:
                    // Negated test: a mismatch yields 1 and breaks, while a match yields zero and
                    // reaches index 29.
                    if ((!className.equals(decryptString((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 22,
                            View.getDefaultSize(0, 0) + 663,
                            (char) (ExpandableListView.getPackedPositionChild(0L) + 21690)).intern()) ? 1 : zero) != 0) {
                        break;
                    }
                    index = 29;
                    break resolve;
                case -716864842:
                    if (className.equals(decryptString(9 - (KeyEvent.getMaxKeyCode() >> 16),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 560,
                            (char) (TextUtils.indexOf("", '0', 0) + 1)).intern())) {
                        index = 22;
                        break resolve;
                    }
                    break;
                case -679258090:
                    if (className.equals(decryptString(37 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            TextUtils.getTrimmedLength("") + 386,
                            (char) (TextUtils.lastIndexOf("", '0') + 1)).intern())) {
                        // A match steps flipIndex from flipCounter + 39 and gives index 13
                        // (VASAdsWebView).
                        int step = flipCounter + 39;
                        flipIndex = step % 128;
                        int stepParity = step % 2;
                        index = 13;
                        break resolve;
                    }
                    break;
                case -550936197:
                    if (className.equals(decryptString(View.getDefaultSize(0, 0) + 12, 127 - TextUtils.indexOf("", "", 0),
                            (char) (TextUtils.getTrimmedLength("") + 6183)).intern())) {
                        index = 4;
                        break resolve;
                    }
                    break;
                case -498709917:
                    {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        // The negative packed child position makes the length 21 - (-1) = 22. The
                        // 60/6 pick is true only on a match.
                        if ((className.equals(decryptString(
                                21 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                449 - TextUtils.getCapsMode("", 0, 0), (char) (-1 - TextUtils.indexOf("", '0', 0)))
                                .intern()) ? 60 : 6) != 60) {
                            break;
                        }
                        index = 16;
                        break resolve;
                    }
                case -127691628:
                    if (className.equals(decryptString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 29,
                            View.MeasureSpec.getMode(0) + 471, (char) Color.alpha(0)).intern())) {
                        index = 17;
                        break resolve;
                    }
                    break;
                case 19250561:
                    {
                        int length = (KeyEvent.getMaxKeyCode() >> 16) + 12;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // Scroll friction is positive, so the offset is 257. The seed is -16752171
                        // + 16777216 = 25045 because Color.rgb(0, 0, 0) is -16777216.
                        if (className.equals(decryptString(length,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 256,
                                (char) (-16752171 - Color.rgb(0, 0, 0))).intern())) {
                            // A match steps flipCounter from flipIndex + 111 and gives index 8
                            // (InlineAdView).
                            int step = flipIndex + 111;
                            flipCounter = step % 128;
                            int stepParity = step % 2;
                            index = 8;
                            break resolve;
                        }
                        break;
                    }
                case 60535239:
                    {
                        int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 22;
                        int offset = 587 - (ViewConfiguration.getScrollBarSize() >> 8);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        // CPU time is positive once the process has run, so the seed char is 53579
                        // - 1.
                        if (className.equals(decryptString(length, offset,
                                (char) (53579 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))).intern())) {
                            index = 25;
                            break resolve;
                        }
                        break;
                    }
                case 316592339:
                    // Color.blue(0) is 0, so the length is 9. A match gives index 23 (AdSession).
                    if (className.equals(decryptString(9 - Color.blue(0), 568 - (byte) KeyEvent.getModifierMetaStateMask(),
                            (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                        index = 23;
                        break resolve;
                    }
                    break;
                case 320151695:
                    {
                        // Color.blue(0), View.resolveSize(0, 0) and complexToFraction(0, 0, 0) are
                        // all 0, so the length is 14, the offset 435 and the seed char 0. A match
                        // gives index 15 (InterstitialAd).
                        int length = 14 - Color.blue(0);
                        int offset = 435 - View.resolveSize(0, 0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        if ((className.equals(decryptString(length, offset,
                                (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())
                                ? 95 : 86) != 86) {
                            index = 15;
                            break resolve;
                        }
                        break;
                    }
                case 658170611:
                    {
                        // combineMeasuredStates(0, 0) is 0, so the length is 15. A match steps
                        // flipCounter from flipIndex + 81 and gives index 21 (InlineAdAdapter).
                        int length = 15 - View.combineMeasuredStates(0, 0);
                        int offset = 544 - TextUtils.indexOf("", '0', 0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        if ((className.equals(decryptString(length, offset,
                                (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 51901)).intern())
                                ? 11 : 70) != 70) {
                            int step = flipIndex + 81;
                            flipCounter = step % 128;
                            int stepParity = step % 2;
                            index = 21;
                            break resolve;
                        }
                        break;
                    }
                case 791823967:
                    {
                        int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 21;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        // Thread CPU time is compared with -1, not 0, so any non-negative value
                        // yields 1 and an offset of 191.
                        if (className.equals(decryptString(length,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 190,
                                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                            index = 6;
                            break resolve;
                        }
                        break;
                    }
                case 904737560:
                    {
                        int length = TextUtils.getTrimmedLength("") + 52;
                        int offset = (ViewConfiguration.getScrollBarSize() >> 8) + 139;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        if (className.equals(decryptString(length, offset,
                                (char) (29171 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                .intern())) {
                            // A match picks by the parity of flipCounter + 73: even gives 2
                            // (WebViewActivity) and odd gives 5 (VASTActivity). The same name can
                            // therefore resolve to different classes depending on earlier calls.
                            int step = flipCounter + 73;
                            flipIndex = step % 128;
                            if (step % 2 == 0) {
                                index = 2;
                                break resolve;
                            }
                            index = 5;
                            break resolve;
                        }
                        break;
                    }
                case 1082677956:
                    if (className.equals(decryptString(View.MeasureSpec.getSize(0) + 21, 746 - AndroidCharacter.getMirror('0'),
                            (char) KeyEvent.keyCodeFromString("")).intern())) {
                        index = 31;
                        break resolve;
                    }
                    break;
                case 1229221076:
                    {
                        int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 13;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        // The packed position of group 0 is 0, so the offset is 743. A match gives
                        // index 34 (VASTVideoView).
                        if (className.equals(decryptString(length,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 743,
                                (char) ((android.os.Process.myTid() >> 22) + 36538)).intern())) {
                            index = 34;
                            break resolve;
                        }
                        break;
                    }
                case 1327838359:
                    if (className.equals(decryptString(23 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                            Drawable.resolveOpacity(0, 0) + 609,
                            (char) (View.MeasureSpec.getSize(0) + 32182)).intern())) {
                        // Index 26 resolves to InterstitialVASTAdapter.
                        index = 26;
                        break resolve;
                    }
                    break;
                case 1379339461:
                    {
                        int length = View.MeasureSpec.getMode(0) + 42;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        // Negated test as in the -744650788 case. The negative packed child
                        // position gives offset 331, and a match gives index 11
                        // (VASAdsMRAIDWebView).
                        if ((!className.equals(decryptString(length,
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 332,
                                (char) (4485 - (ViewConfiguration.getTapTimeout() >> 16))).intern()) ? 1 : zero) != 0) {
                            break;
                        }
                        index = 11;
                        break resolve;
                    }
                case 1580628368:
                    // With Color.rgb(0, 0, 0) at -16777216 the length is 16. A match gives index
                    // 19 (InlineAdListener).
                    if (className.equals(decryptString(-16777200 - Color.rgb(0, 0, 0), 506 - Drawable.resolveOpacity(0, 0),
                            (char) TextUtils.getOffsetAfter("", 0)).intern())) {
                        index = 19;
                        break resolve;
                    }
                    break;
                case 1629516599:
                    {
                        int length = TextUtils.getOffsetAfter("", 0) + 9;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (className.equals(decryptString(length,
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 579,
                                (char) ((android.os.Process.myPid() >> 22) + 58972)).intern())) {
                            // Index 24 resolves to DataStore, and the second switch takes one more
                            // counter step on the way.
                            index = 24;
                            break resolve;
                        }
                        break;
                    }
                case 1715070728:
                    {
                        int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 14;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        // The packed position of group 0 is 0, so the offset is 649. The
                        // global-action key timeout is positive, so the seed char is 36557 - 1.
                        if (className.equals(decryptString(length,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 649,
                                (char) (36557
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))).intern())) {
                            index = 28;
                            break resolve;
                        }
                        break;
                    }
                case 1785823050:
                    {
                        int length = 18 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        // complexToFloat(0) is 0, so the offset is 313. A match picks by the
                        // parity of flipCounter + 77: odd keeps altMarker (23, not 14) and gives
                        // 10 (VASAdsMRAIDWebView), while even gives 15 (InterstitialAd).
                        if ((className.equals(decryptString(length,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 313,
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16)).intern()) ? 91 : 0) != 0) {
                            int step = flipCounter + 77;
                            flipIndex = step % 128;
                            if ((step % 2 == 0 ? 14 : altMarker) != 14) {
                                index = 10;
                                break resolve;
                            }
                            index = 15;
                            break resolve;
                        }
                        break;
                    }
                case 1790335218:
                    // getPackedPositionType(0L) is the group type, 0, so the length is 9. A match
                    // gives index 32 (Waterfall).
                    if (className.equals(decryptString(ExpandableListView.getPackedPositionType(0L) + 9,
                            TextUtils.lastIndexOf("", '0', 0) + 720,
                            (char) ((ViewConfiguration.getTapTimeout() >> 16) + 6118)).intern())) {
                        index = 32;
                        break resolve;
                    }
                    break;
                case 1942105373:
                    if (className.equals(decryptString((ViewConfiguration.getFadingEdgeLength() >> 16) + 12,
                            471 - AndroidCharacter.getMirror('0'), (char) (36214 - Drawable.resolveOpacity(0, 0)))
                            .intern())) {
                        index = 14;
                        break resolve;
                    }
                    break;
                case 2112693234:
                    if ((className.equals(decryptString(Gravity.getAbsoluteGravity(0, 0) + 35,
                            TextUtils.lastIndexOf("", '0') + 24,
                            (char) (-1 - TextUtils.indexOf("", '0'))).intern()) ? 40 : 8) != 8) {
                        // Index 1 resolves to VASActivity, the same class as index 0, so two names
                        // are accepted for it.
                        index = 1;
                        break resolve;
                    }
                    break;
                // A name whose hash matches no case lands here and, through index = -1, resolves
                // to null.
                default:
                    break;
            }
            index = -1;
        }
        // Indices 0..13 come in pairs (0/1, 2/3, up to 12/13), and each pair maps two accepted
        // names to one class. From 14 on, each index names exactly one class.
        switch (index) {
            case 0:
            case 1:
                return VASActivity.class;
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
                return VASAdsMRAIDWebView.class;
            case 12:
            case 13:
                return VASAdsWebView.class;
            case 14:
                return CreativeInfo.class;
            case 15:
                return InterstitialAd.class;
            case 16:
                return InterstitialAd.InterstitialAdListener.class;
            case 17:
                return InterstitialAdAdapter.InterstitialAdAdapterListener.class;
            case 18:
                return VASAds.class;
            case 19:
                return InlineAdView.InlineAdListener.class;
            case 20:
                return InlineAdAdapter.InlineAdAdapterListener.class;
            case 21:
                return InlineAdAdapter.class;
            case 22:
                return AdContent.class;
            case 23:
                return AdSession.class;
            case 24:
                {
                    Class<DataStore> dataStoreClass = DataStore.class;
                    // Steps flipCounter from flipIndex + 51 before returning, which shifts later
                    // parity branches. The step's parity does not change the class returned.
                    int step = flipIndex + 51;
                    flipCounter = step % 128;
                    int stepParity = step % 2;
                    return dataStoreClass;
                }
            case 25:
                return InterstitialWebAdapter.class;
            case 26:
                return InterstitialVASTAdapter.class;
            case 27:
                return VASActivity.VASActivityConfig.class;
            case 28:
                return VASTController.class;
            case 29:
                return VASTController.VASTControllerListener.class;
            case 30:
                return WebController.class;
            case 31:
                return WebController.WebControllerListener.class;
            case 32:
                return Waterfall.class;
            case 33:
                return WaterfallResult.class;
            case 34:
                return VASTVideoView.class;
            default:
                return null;
        }
    }

    /**
     * Builds a fresh HashMap from names made by decryptString to BridgeFunction objects. Each
     * function casts its positional parameters to the SDK type its wrapper expects and does not
     * use the callback. A wrong parameter type throws ClassCastException, and a list that is too
     * short fails in List.get before any SDK call. If two names decode equal, the later put
     * replaces the earlier handler. Every exception from the access wrappers, the parity ones
     * included, reaches the caller of invoke.
     */
    @Override
    final Map<String, BridgeBase.BridgeFunction> createHandlers() {
        Map<String, BridgeBase.BridgeFunction> handlers = new HashMap<>();
        // Site id handler; it reads no parameters.
        handlers.put(decryptString(9 - Color.blue(0), View.MeasureSpec.makeMeasureSpec(0, 0) + 756,
                (char) (56630 - TextUtils.getCapsMode("", 0, 0))).intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> params, Callback callback) {
                return VerizonAdsBridge.accessSiteId();
            }
        });
        // Placement id handler. Color.rgb(0, 0, 0) is -16777216, so the offset is 765, and
        // params[0] must be an InterstitialAd.
        handlers.put(decryptString(26 - View.MeasureSpec.getMode(0), Color.rgb(0, 0, 0) + 16777981,
                (char) ((ViewConfiguration.getTouchSlop() >> 8) + 39029)).intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> params, Callback callback) {
                return VerizonAdsBridge.accessAdPlacementId((InterstitialAd) params.get(0));
            }
        });
        int length = KeyEvent.getDeadChar(0, 0) + 24;
        int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 791;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // Interstitial session handler. The negative packed child position makes the seed char -1
        // - (-1) = 0.
        handlers.put(decryptString(length, offset,
                (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)))
                .intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> params, Callback callback) {
                return VerizonAdsBridge.accessInterstitialSession((InterstitialAd) params.get(0));
            }
        });
        // Inline placement id handler; params[0] must be an InlineAdView.
        handlers.put(decryptString(20 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), View.resolveSize(0, 0) + 815,
                (char) KeyEvent.getDeadChar(0, 0)).intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> params, Callback callback) {
                return VerizonAdsBridge.accessInlinePlacementId((InlineAdView) params.get(0));
            }
        });
        int inlineLength = KeyEvent.getDeadChar(0, 0) + 18;
        int inlineOffset = 834 - TextUtils.indexOf("", '0', 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // Inline session handler. The zoom-controls timeout is positive, so the seed char is 17132
        // - 1.
        handlers.put(decryptString(inlineLength, inlineOffset,
                (char) (17132 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                .intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> params, Callback callback) {
                return VerizonAdsBridge.accessInlineSession((InlineAdView) params.get(0));
            }
        });
        // Creative info handler; params[0] must be a VASPlacement.
        handlers.put(decryptString(View.MeasureSpec.getMode(0) + 15, 852 - (byte) KeyEvent.getModifierMetaStateMask(),
                (char) (View.getDefaultSize(0, 0) + 9067)).intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> params, Callback callback) {
                return VerizonAdsBridge.accessPlacementCreative((VASPlacement) params.get(0));
            }
        });
        // Creative id handler. The length is -16777216 + 16777229 = 13.
        handlers.put(decryptString(Color.rgb(0, 0, 0) + 16777229, (android.os.Process.myPid() >> 22) + 868,
                (char) (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> params, Callback callback) {
                return VerizonAdsBridge.accessCreativeId((CreativeInfo) params.get(0));
            }
        });
        int demandLength = 15 - View.MeasureSpec.getMode(0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Demand source handler. Scroll friction is positive, so the offset is 882 - 1 = 881.
        handlers.put(decryptString(demandLength, 882 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                (char) (39121 - View.combineMeasuredStates(0, 0))).intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> params, Callback callback) {
                return VerizonAdsBridge.accessDemandSource((CreativeInfo) params.get(0));
            }
        });
        // Web ad content handler; params[0] must be an InterstitialWebAdapter.
        handlers.put(decryptString(31 - KeyEvent.getDeadChar(0, 0), 896 - TextUtils.getOffsetAfter("", 0),
                (char) (33339 - View.combineMeasuredStates(0, 0))).intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> params, Callback callback) {
                return VerizonAdsBridge.accessWebAdContent((InterstitialWebAdapter) params.get(0));
            }
        });
        // VAST ad content handler; params[0] must be an InterstitialVASTAdapter.
        handlers.put(decryptString(27 - TextUtils.lastIndexOf("", '0', 0), ImageFormat.getBitsPerPixel(0) + 928,
                (char) View.combineMeasuredStates(0, 0)).intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> params, Callback callback) {
                return VerizonAdsBridge.accessVastAdContent((InterstitialVASTAdapter) params.get(0));
            }
        });
        // Content text handler. The offset is -16777216 + 16778171 = 955.
        handlers.put(decryptString(TextUtils.indexOf("", "", 0, 0) + 10, Color.rgb(0, 0, 0) + 16778171,
                (char) (19606 - (ViewConfiguration.getScrollBarSize() >> 8))).intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> params, Callback callback) {
                return VerizonAdsBridge.accessContentText((AdContent) params.get(0));
            }
        });
        // Content metadata handler; params[0] must be an AdContent.
        handlers.put(decryptString((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11,
                965 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), (char) (TextUtils.lastIndexOf("", '0', 0) + 1))
                .intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> params, Callback callback) {
                return VerizonAdsBridge.accessContentMetadata((AdContent) params.get(0));
            }
        });
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Listener handler. Elapsed realtime is positive, so the length is 25. It needs two
        // parameters, the controller and then the listener.
        handlers.put(decryptString(26 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                TextUtils.getCapsMode("", 0, 0) + 976, (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 4075))
                .intern(), new BridgeBase.BridgeFunction() {
            @Override
            public final Object invoke(List<Object> params, Callback callback) {
                VerizonAdsBridge.accessSetControllerListener((VASTController) params.get(0),
                        (VASTController.VASTControllerListener) params.get(1));
                // The setter has no result, so the handler reports null. A parity exception from
                // the wrapper still propagates before this line.
                return null;
            }
        });
        // Once every put is done, an odd flipIndex + 31 ends in ArithmeticException and the map is
        // not returned. An even sum returns it.
        int step = flipIndex + 31;
        flipCounter = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            try {
                int trap = 10 / 0;
                return handlers;
            } catch (Throwable e) {
                throw e;
            }
        }
        return handlers;
    }

    /**
     * Reads the global site id from VASAds. There is no branch, so only the SDK call can throw.
     */
    private static String getSiteId() {
        int step = flipIndex + 71;
        flipCounter = step % 128;
        String siteId = VASAds.getSiteId();
        int next = flipCounter + 71;
        flipIndex = next % 128;
        return siteId;
    }

    /**
     * Returns ad.getPlacementId() when flipIndex + 101 is even. On an odd sum it calls the getter,
     * then throws NullPointerException through superHashCode on null.
     */
    private static String getAdPlacementId(final InterstitialAd ad) {
        int step = flipIndex + 101;
        flipCounter = step % 128;
        if ((step % 2 != 0 ? 21 : 85) == 85) {
            return ad.getPlacementId();
        }
        ad.getPlacementId();
        try {
            ((VerizonAdsBridge) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * An even flipIndex + 33 fetches the session, and flipCounter + 29 must then be odd for it to
     * be returned. Every other path calls getAdSession and throws NullPointerException.
     */
    private static AdSession getInterstitialSession(final InterstitialAd ad) {
        int step = flipIndex + 33;
        flipCounter = step % 128;
        if ((step % 2 != 0 ? 71 : 82) == 82) {
            AdSession adSession = ad.getAdSession();
            int next = flipCounter + 29;
            flipIndex = next % 128;
            if ((next % 2 == 0 ? 99 : 58) != 99) {
                return adSession;
            }
            try {
                ((VerizonAdsBridge) null).superHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        ad.getAdSession();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * After reading the id, an odd flipCounter + 11 returns it and an even sum throws
     * NullPointerException.
     */
    private static String getInlinePlacementId(final InlineAdView view) {
        int step = flipIndex + 123;
        flipCounter = step % 128;
        String placementId = view.getPlacementId();
        int next = flipCounter + 11;
        flipIndex = next % 128;
        if ((next % 2 == 0 ? 1 : 0) == 0) {
            return placementId;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the view's session. flipCounter is written twice, and the second value, flipIndex +
     * 125, decides the outcome: an even sum returns the session, an odd one throws.
     */
    private static AdSession getInlineSession(final InlineAdView view) {
        int step = flipIndex + 43;
        flipCounter = step % 128;
        AdSession adSession = view.getAdSession();
        int next = flipIndex + 125;
        flipCounter = next % 128;
        if ((next % 2 != 0 ? 47 : 3) != 47) {
            return adSession;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * After the getter runs, an odd flipCounter + 11 returns the creative info and an even sum
     * throws NullPointerException.
     */
    private static CreativeInfo getPlacementCreative(final VASPlacement placement) {
        int step = flipIndex + 99;
        flipCounter = step % 128;
        CreativeInfo creativeInfo = placement.getCreativeInfo();
        int next = flipCounter + 11;
        flipIndex = next % 128;
        if ((next % 2 == 0 ? 97 : 2) != 97) {
            return creativeInfo;
        }
        try {
            ((VerizonAdsBridge) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * An even flipIndex + 83 returns the creative id. An odd sum calls the getter and then throws.
     */
    private static String getCreativeId(final CreativeInfo info) {
        int step = flipIndex + 83;
        flipCounter = step % 128;
        if ((step % 2 != 0 ? 36 : 53) == 53) {
            return info.getCreativeId();
        }
        info.getCreativeId();
        try {
            ((VerizonAdsBridge) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Two tests apply: flipIndex + 13 must be even before the read, and flipCounter + 85 must be
     * odd after it. Every other path reads the demand source and throws NullPointerException.
     */
    private static String getDemandSource(final CreativeInfo info) {
        int step = flipIndex + 13;
        flipCounter = step % 128;
        if ((step % 2 != 0 ? 47 : 22) != 47) {
            String demandSource = info.getDemandSource();
            int next = flipCounter + 85;
            flipIndex = next % 128;
            if ((next % 2 == 0 ? 63 : 89) != 63) {
                return demandSource;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        info.getDemandSource();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * After the read, an odd flipCounter + 89 returns the content. An even sum divides by zero and
     * rethrows the ArithmeticException.
     */
    private static AdContent getWebAdContent(final InterstitialWebAdapter adapter) {
        int step = flipIndex + 91;
        flipCounter = step % 128;
        AdContent adContent = adapter.getAdContent();
        int next = flipCounter + 89;
        flipIndex = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 55 / 0;
                return adContent;
            } catch (Throwable e) {
                throw e;
            }
        }
        return adContent;
    }

    /**
     * After the read, an odd flipCounter + 125 returns the content. The trace under
     * accessVastAdContent reaches 181 and returns.
     */
    private static AdContent getVastAdContent(final InterstitialVASTAdapter adapter) {
        int step = flipIndex + 63;
        flipCounter = step % 128;
        AdContent adContent = adapter.getAdContent();
        int next = flipCounter + 125;
        flipIndex = next % 128;
        if ((next % 2 == 0 ? 77 : 76) != 77) {
            return adContent;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The parity is fixed before the read. An odd flipIndex + 85 ends in ArithmeticException after
     * the text has been fetched.
     */
    private static String getContentText(final AdContent content) {
        int step = flipIndex + 85;
        flipCounter = step % 128;
        int parity = step % 2 != 0 ? 1 : 0;
        String text = content.getContent();
        if (parity == 1) {
            try {
                int trap = 1 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return text;
    }

    /**
     * No branch. flipCounter is written twice from flipIndex, and the second write, flipIndex +
     * 81, is the one that stays.
     */
    private static Map<String, Object> getContentMetadata(final AdContent content) {
        int step = flipIndex + 111;
        flipCounter = step % 128;
        Map metadata = content.getMetadata();
        int next = flipIndex + 81;
        flipCounter = next % 128;
        return metadata;
    }

    /**
     * An even flipCounter + 19 throws ArithmeticException after the listener is set. An odd step
     * stores an odd flipIndex, since % 128 keeps parity, so flipIndex + 25 is even and the second
     * test never throws once the first has passed.
     */
    private static void setControllerListener(final VASTController controller, final VASTController.VASTControllerListener listener) {
        int step = flipCounter + 19;
        flipIndex = step % 128;
        int marker = step % 2 == 0 ? 7 : 35;
        controller.setListener(listener);
        if (marker != 35) {
            try {
                int trap = 97 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = flipIndex + 25;
        flipCounter = next % 128;
        if ((next % 2 != 0 ? 88 : 58) != 58) {
            try {
                int trap = 37 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes a string from the key table: each char is XOR-ed with its position times the seed and the given char.
    private static String decryptString(final int length, final int offset, final char seed) {
        // Returns at once when the table has no chars, before the lock is taken or any position is
        // read.
        if (keyChars.length == 0) return "";
        String result;
        // DecodeState.index is shared static state, so the lock must cover the whole loop.
        // Otherwise concurrent callers would advance the same index and mix their positions.
        synchronized (DecodeState.lock) {
            final char[] data = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                // At position 0 the seed product is 0, so the first char is keyChars[offset] ^
                // seed. Later positions also XOR in the low 16 bits of position × keySeed, because
                // the char cast drops the higher bits.
                data[DecodeState.index] = (char) (int) (keyChars[DecodeState.index + offset] ^ DecodeState.index * keySeed ^ seed);
                DecodeState.index++;
            }
            result = new String(data);
        }
        return result;
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked ones included, leaves without
     * being declared. The RuntimeException return type only lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls Object's hashCode on this instance. Every call site in this class invokes it through a
     * null reference, so each of those calls throws NullPointerException before the method body
     * runs.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
