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
    private static int charOffset = 165;
    private static int predicateSeed = 1;

    public FyberAdapter(String bundleId) {
        super(bundleId);
    }

    @Override
    final Class resolveClass(String className) {
        int match = 0;
        switch (className.hashCode()) {
            case -2030618966: {
                int moveSteps = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 8;
                int decodeLen = (ViewConfiguration.getJumpTapTimeout() >> 16) + 35;
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (!className.equals(decodeString(moveSteps, decodeLen, true,
                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 263, "").intern())) {
                    match = -1;
                    break;
                }
                match = 2;
                break;
            }
            case 68348604: {
                float maxVolume = AudioTrack.getMaxVolume();
                int moveSteps = 4 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                int decodeLen = (ViewConfiguration.getScrollBarSize() >> 8) + 5;
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                if (className.equals(decodeString(moveSteps, decodeLen, true,
                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 266, "").intern())) {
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

    private static String decodeString(int moveSteps, int decodeLen, boolean swapBit64, int subLen, String decodeStr) {
        if (decodeStr == null || decodeStr.isEmpty()) return "";
        char[] decodeStrArr = decodeStr != null ? decodeStr.toCharArray() : null;
        synchronized (ArrayDecodeState.lock) {
            char[] decodeArr = new char[decodeLen];
            ArrayDecodeState.index = 0;
            while (ArrayDecodeState.index < decodeLen) {
                ArrayDecodeState.current = decodeStrArr[ArrayDecodeState.index];
                decodeArr[ArrayDecodeState.index] = (char) (ArrayDecodeState.current + subLen);
                decodeArr[ArrayDecodeState.index] -= charOffset;
                ArrayDecodeState.index++;
            }
            if (moveSteps > 0) {
                ArrayDecodeState.shift = moveSteps;
                char[] tmp = new char[decodeLen];
                System.arraycopy(decodeArr, 0, tmp, 0, decodeLen);
                System.arraycopy(tmp, 0, decodeArr, decodeLen - ArrayDecodeState.shift, ArrayDecodeState.shift);
                System.arraycopy(tmp, ArrayDecodeState.shift, decodeArr, 0, decodeLen - ArrayDecodeState.shift);
            }
            if (swapBit64) {
                char[] tmp2 = new char[decodeLen];
                ArrayDecodeState.index = 0;
                while (ArrayDecodeState.index < decodeLen) {
                    tmp2[ArrayDecodeState.index] = decodeArr[(decodeLen - ArrayDecodeState.index) - 1];
                    ArrayDecodeState.index++;
                }
                decodeArr = tmp2;
            }
            return new String(decodeArr);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
