package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioAdapter extends BridgeBase {
    // Counters that only steer the control flow.
    private static int branchCounter;
    private static int branchSeed = 1;
    private static char[] table = {};

    static void forwardListener(MaioAdsListenerInterface listener) {
        int next = branchSeed + 111;
        branchCounter = next % 128;
        setListener(listener);
        int after = branchSeed + 77;
        branchCounter = after % 128;
    }

    public MaioAdapter(String className) {
        super(className);
    }

    @Override
    public final String getSdkVersion() {
        int next = branchCounter + 101;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            String sdkVersion = MaioAds.getSdkVersion();
            int after = branchCounter + 125;
            branchSeed = after % 128;
            if (after % 2 != 0) {
                return sdkVersion;
            }
            ((MaioAdapter) null).superHashCode();
            throw null;
        }
        MaioAds.getSdkVersion();
        throw null;
    }

    @Override
    final Class resolveClass(String className) {
        int next = branchCounter + 39;
        branchSeed = next % 128;
        int c = 50;
        switch (className.hashCode()) {
            case -1799290762:
                if (className.equals(decodeString(false, new int[]{}, "").intern())) {
                    int step = branchCounter + 11;
                    branchSeed = step % 128;
                    c = 0;
                    break;
                }
                c = -1;
                break;
            case -1455130644: {
                if (!className.equals(decodeString(false, new int[]{}, "").intern())) {
                    c = -1;
                    break;
                }
                int step = branchSeed + 111;
                int state = branchCounter = step % 128;
                c = step % 2 != 0 ? 3 : 2;
                int after = state + 3;
                branchSeed = after % 128;
                break;
            }
            case -1303622385:
                if (className.equals(decodeString(false, new int[]{}, "").intern())) {
                    c = 7;
                    break;
                }
                c = -1;
                break;
            case -1069735125:
                if (className.equals(decodeString(false, new int[]{}, "").intern())) {
                    c = 5;
                    break;
                }
                c = -1;
                break;
            case -278703286:
                if (className.equals(decodeString(true, new int[]{}, "").intern())) {
                    int step = branchCounter + 93;
                    branchSeed = step % 128;
                    if (step % 2 == 0) {
                        break;
                    }
                    c = 6;
                    break;
                }
                c = -1;
                break;
            case 357386522:
                if (className.equals(decodeString(false, new int[]{}, "").intern())) {
                    c = 3;
                    break;
                }
                c = -1;
                break;
            case 1819361677:
                if (className.equals(decodeString(true, new int[]{}, "").intern())) {
                    int step = branchCounter + 49;
                    branchSeed = step % 128;
                    c = 1;
                    break;
                }
                c = -1;
                break;
            case 1914325723:
                if (!className.equals(decodeString(false, new int[]{}, "").intern())) {
                    c = -1;
                    break;
                }
                c = 4;
                break;
            default:
                c = -1;
                break;
        }
        switch (c) {
            case 0:
                return MaioAds.class;
            case 1:
            case 2:
                return AdFullscreenActivity.class;
            case 3:
            case 4: {
                Class<HtmlBasedAdActivity> activityClass = HtmlBasedAdActivity.class;
                int step = branchCounter + 89;
                branchSeed = step % 128;
                if (step % 2 != 0) {
                    return activityClass;
                }
                throw null;
            }
            case 5:
                return MaioAdsInstance.class;
            case 6:
                return MaioAdsListener.class;
            case 7:
                return MaioAdsListenerInterface.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, BridgeFunction> createHandlers() {
        Map<String, BridgeFunction> handlers = new HashMap<>();
        handlers.put(decodeString(false, new int[]{}, "").intern(), new BridgeFunction() {
            @Override
            public final Object invoke(List<Object> args, Callback callback) {
                MaioAdapter.forwardListener((MaioAdsListenerInterface) args.get(0));
                return null;
            }
        });
        int next = branchSeed + 43;
        branchCounter = next % 128;
        return handlers;
    }

    private static void setListener(MaioAdsListenerInterface listener) {
        int next = branchSeed + 79;
        branchCounter = next % 128;
        MaioAds.setMaioAdsListener(listener);
        int after = branchCounter + 125;
        branchSeed = after % 128;
        if (after % 2 != 0) {
            return;
        }
        int quotient = 34 / 0;
    }

    private static String decodeString(boolean z, int[] positionArr, String str) {
        if (table.length == 0) return "";
        byte[] bArr;
        try {
            bArr = str != null ? str.getBytes("") : null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
        synchronized (SharedState.lock) {
            int startPos = positionArr[0];
            int strLen = positionArr[1];
            int subtractVal = positionArr[2];
            int rotation = positionArr[3];
            char[] strArr = new char[strLen];
            System.arraycopy(table, startPos, strArr, 0, strLen);
            if (bArr != null) {
                char[] tmp = new char[strLen];
                SharedState.index = 0;
                char previous = 0;
                while (SharedState.index < strLen) {
                    if (bArr[SharedState.index] == 1) {
                        tmp[SharedState.index] = (char) (((strArr[SharedState.index] << 1) + 1) - previous);
                    } else {
                        tmp[SharedState.index] = (char) ((strArr[SharedState.index] << 1) - previous);
                    }
                    previous = tmp[SharedState.index];
                    SharedState.index++;
                }
                strArr = tmp;
            }
            if (rotation > 0) {
                char[] tmp = new char[strLen];
                System.arraycopy(strArr, 0, tmp, 0, strLen);
                System.arraycopy(tmp, 0, strArr, strLen - rotation, rotation);
                System.arraycopy(tmp, rotation, strArr, 0, strLen - rotation);
            }
            if (z) {
                char[] tmp = new char[strLen];
                SharedState.index = 0;
                while (SharedState.index < strLen) {
                    tmp[SharedState.index] = strArr[(strLen - SharedState.index) - 1];
                    SharedState.index++;
                }
                strArr = tmp;
            }
            if (subtractVal > 0) {
                SharedState.index = 0;
                while (SharedState.index < strLen) {
                    strArr[SharedState.index] = (char) (strArr[SharedState.index] - positionArr[2]);
                    SharedState.index++;
                }
            }
            return new String(strArr);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
