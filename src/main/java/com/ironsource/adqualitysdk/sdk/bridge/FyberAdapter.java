/*
 * Maps a requested class name to a class from the Fyber SDK and reports that SDK's release
 * version, for the BridgeBase subclass contract. resolveClass does this in two stages: a switch on
 * the name's hash code, with an equals check against decodeString output, picks an integer match,
 * and a second switch turns that match into a Class, or null when nothing matched. The static
 * counters are rewritten on most calls, and their parity picks between branches in resolveClass
 * and createHandlers.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.Fyber;
import com.fyber.ads.internal.Offer;
import com.fyber.ads.ofw.OfferWallActivity;

import java.util.HashMap;
import java.util.Map;

public final class FyberAdapter extends BridgeBase {
    // Counters that only steer the control flow.
    private static int predicateState;
    /**
     * Subtracted from every character in decodeString after that call's offset is added, so a call
     * with offset 264 shifts each character by a net +99.
     */
    private static int charOffset = 165;
    /**
     * Never reassigned in this class, so it stays 1 and every predicateSeed + n sum has a fixed
     * parity.
     */
    private static int predicateSeed = 1;

    public FyberAdapter(String bundleId) {
        super(bundleId);
    }

    @Override
    final Class resolveClass(String className) {
        // Stays 0 when the 68348604 branch matches, so that name resolves to Fyber.class.
        int match = 0;
        // The hash code only narrows the candidates; the equals call in each case is what confirms
        // a match, so a colliding name still ends at -1.
        switch (className.hashCode()) {
            case -2030618966: {
                int rotation = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 8;
                int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 35;
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (!className.equals(decodeString(rotation, length, true,
                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 263, "").intern())) {
                    match = -1;
                    break;
                }
                match = 2;
                break;
            }
            case 68348604: {
                float maxVolume = AudioTrack.getMaxVolume();
                int rotation = 4 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                int length = (ViewConfiguration.getScrollBarSize() >> 8) + 5;
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (className.equals(decodeString(rotation, length, true,
                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 266, "").intern())) {
                    // Only updates predicateState; match keeps its value of 0.
                    int next = predicateSeed + 17;
                    predicateState = next % 128;
                    break;
                }
                match = -1;
                break;
            }
            case 76098108:
                if (className.equals(decodeString((ViewConfiguration.getLongPressTimeout() >> 16) + 4,
                        5 - (ViewConfiguration.getJumpTapTimeout() >> 16), false,
                        264 - View.resolveSizeAndState(0, 0, 0), "").intern())) {
                    match = 3;
                    break;
                }
                match = -1;
                break;
            case 701989717:
                if (className.equals(decodeString(9 - (byte) KeyEvent.getModifierMetaStateMask(),
                        17 - Drawable.resolveOpacity(0, 0), false,
                        (android.os.Process.myTid() >> 22) + 267, "").intern())) {
                    // With predicateSeed fixed at 1, next is 36, which is even, so this branch
                    // always sets match to 1 and resolves to OfferWallActivity.
                    int next = predicateSeed + 35;
                    predicateState = next % 128;
                    if (next % 2 != 0) {
                        break;
                    }
                    match = 1;
                    break;
                }
                match = -1;
                break;
            default:
                match = -1;
                break;
        }
        // Both 1 and 2 map to OfferWallActivity, and -1 or any other value gives null.
        switch (match) {
            case 0:
                return Fyber.class;
            case 1:
            case 2:
                return OfferWallActivity.class;
            case 3:
                return Offer.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, BridgeFunction> createHandlers() {
        HashMap<String, BridgeFunction> handlers = new HashMap<>();
        // next is 1 + 61 = 62, which is even, so the method returns the empty map at once.
        int next = predicateSeed + 61;
        predicateState = next % 128;
        if (next % 2 == 0) {
            return handlers;
        }
        ((FyberAdapter) null).superHashCode();
        throw null;
    }

    @Override
    public final String getSdkVersion() {
        int next = predicateSeed + 69;
        predicateState = next % 128;
        String version = Fyber.RELEASE_VERSION_STRING;
        int after = predicateSeed + 77;
        predicateState = after % 128;
        return version;
    }

    /**
     * Adds offset and subtracts charOffset from each of the first length characters of data,
     * rotates the result left by rotation, and then optionally reverses it. data must hold at
     * least length characters. rotation must not exceed length.
     */
    private static String decodeString(int rotation, int length, boolean reverse, int offset, String data) {
        if (data == null || data.isEmpty()) return "";
        char[] encoded = data != null ? data.toCharArray() : null;
        // The loop index lives in the shared static ArrayDecodeState, so concurrent callers must
        // hold its lock.
        synchronized (ArrayDecodeState.lock) {
            char[] decoded = new char[length];
            ArrayDecodeState.index = 0;
            while (ArrayDecodeState.index < length) {
                ArrayDecodeState.current = encoded[ArrayDecodeState.index];
                decoded[ArrayDecodeState.index] = (char) (ArrayDecodeState.current + offset);
                decoded[ArrayDecodeState.index] -= charOffset;
                ArrayDecodeState.index++;
            }
            // Left rotation: for "abcde" with rotation 2, the tail from index 2 moves to the front
            // and the first two characters move to the end, giving "cdeab".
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
                    reversed[ArrayDecodeState.index] = decoded[(length - ArrayDecodeState.index) - 1];
                    ArrayDecodeState.index++;
                }
                decoded = reversed;
            }
            return new String(decoded);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
