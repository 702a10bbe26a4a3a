package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registry of the network SDKs: their SdkInfos keyed by network name (names hidden), and their bridges.
 */
public final class EnvironmentChecks {
    private static char keyPart3;
    private static int mutationSeedA = 0;
    private static char keyPart2;
    private static char keyPart1;
    private static char maskChar;
    private static int maskInt;
    private static char keyPart0;
    private static long maskWide;
    private static Map<String, List<? extends SdkInfo>> sdksByNetwork;
    private static int mutationSeedB = 1;

    static {
        initStatics();
        Map<String, List<? extends SdkInfo>> map = new LinkedHashMap<>();
        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
        float maxVolume = AudioTrack.getMaxVolume();
        map.put(decodeStream(packedPositionType, (char) (1 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1)), "\u0000\u0000\u0000\u0000", "", "").intern(), listOf(new IronSourceSdkInfo()));
        map.put(decodeBlock("", 5 - ExpandableListView.getPackedPositionGroup(0L)).intern(), listOf(new AmazonSdkInfo()));
        map.put(decodeBlock("", 9 - KeyEvent.getDeadChar(0, 0)).intern(), listOf(new ChartboostSdkInfo()));
        map.put(decodeStream(TextUtils.lastIndexOf("", '0', 0) + 1, (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), "\u0000\u0000\u0000\u0000", "", "").intern(), listOf(new InneractiveSdkInfo()));
        map.put(decodeStream(1081262099 - TextUtils.indexOf("", '0', 0), (char) ExpandableListView.getPackedPositionType(0L), "\u0000\u0000\u0000\u0000", "", "").intern(), listOf(new MaioSdkInfo()));
        map.put(decodeStream(Color.green(0), (char) TextUtils.getOffsetBefore("", 0), "\u0000\u0000\u0000\u0000", "", "").intern(), listOf(new AdColonySdkInfo()));
        map.put(decodeBlock("", (ViewConfiguration.getTouchSlop() >> 8) + 8).intern(), listOf(new FiveSdkInfo()));
        map.put(decodeBlock("", 7 - View.resolveSize(0, 0)).intern(), listOf(new FyberSdkInfo()));
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decodeStream((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1, (char) (TextUtils.indexOf("", "", 0, 0) + 6204), "\u0000\u0000\u0000\u0000", "", "").intern(), listOf(new GdtSdkInfo()));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        map.put(decodeBlock("", (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 5).intern(), listOf(new InMobiSdkInfo()));
        map.put(decodeStream(ExpandableListView.getPackedPositionChild(0L) + 347911088, (char) (TextUtils.indexOf("", '0', 0, 0) + 1), "\u0000\u0000\u0000\u0000", "", "").intern(), listOf(new AppContextProvider.PresageSdkInfo(), new AppContextProvider.OgurySdkInfo()));
        int offset = 1152998621 - TextUtils.indexOf("", '0', 0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        map.put(decodeStream(offset, (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)), "\u0000\u0000\u0000\u0000", "", "").intern(), listOf(new HyBidSdkInfo()));
        map.put(decodeBlock("", 6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), listOf(new SmaatoSdkInfo()));
        map.put(decodeBlock("", Drawable.resolveOpacity(0, 0) + 8).intern(), listOf(new YahooSdkInfo(), new YahooSdkInfo.SecondaryInfo()));
        map.put(decodeBlock("", (ViewConfiguration.getTapTimeout() >> 16) + 6).intern(), listOf(new VungleSdkInfo()));
        sdksByNetwork = Collections.unmodifiableMap(map);
        int step = mutationSeedA + 5;
        mutationSeedB = step % 128;
        if (step % 2 == 0) {
            ((EnvironmentChecks) null).superHashCode();
            throw null;
        }
    }

    private static List<? extends SdkInfo> listOf(SdkInfo... infos) {
        int step = mutationSeedA + 25;
        mutationSeedB = step % 128;
        int parity = step % 2;
        List<? extends SdkInfo> list = Arrays.asList(infos);
        int next = mutationSeedB + 71;
        mutationSeedA = next % 128;
        if (next % 2 == 0) {
            return list;
        }
        ((EnvironmentChecks) null).superHashCode();
        throw null;
    }

    static List<String> getNetworkNames() {
        ArrayList<String> names = new ArrayList<>(sdksByNetwork.keySet());
        int step = mutationSeedB + 3;
        mutationSeedA = step % 128;
        if (step % 2 == 0) {
            return names;
        }
        ((EnvironmentChecks) null).superHashCode();
        throw null;
    }

    static boolean isNetworkPresent(String name) {
        int step = mutationSeedB + 103;
        mutationSeedA = step % 128;
        List<? extends SdkInfo> list;
        if (step % 2 != 0) {
            list = sdksByNetwork.get(name);
            int crash = 91 / 0;
            if (list == null) {
                return false;
            }
        } else {
            list = sdksByNetwork.get(name);
            if (list == null) {
                return false;
            }
        }
        boolean present = anyAvailable(list);
        int next = mutationSeedA + 111;
        mutationSeedB = next % 128;
        int parity = next % 2;
        return present;
    }

    /**
     * Returns the SdkInfos registered under the given network name whose SDK is available.
     */
    static List<SdkInfo> getPresentSdks(String name) {
        List<SdkInfo> present = new ArrayList<>();
        Iterator<? extends SdkInfo> it = sdksByNetwork.get(name).iterator();
        while (true) {
            if (it.hasNext()) {
                int step = mutationSeedA + 57;
                mutationSeedB = step % 128;
                int parity = step % 2;
                SdkInfo sdkInfo = it.next();
                if (isAvailable(sdkInfo)) {
                    present.add(sdkInfo);
                }
            } else {
                int next = mutationSeedB + 77;
                mutationSeedA = next % 128;
                if (next % 2 == 0) {
                    return present;
                }
                throw null;
            }
        }
    }

    /**
     * Name -> bridge of the first present SDK registered under that name, in the registry's order.
     */
    public static Map<String, BridgeBase> getBridges() {
        Map<String, BridgeBase> bridges = new LinkedHashMap<>();
        for (String name : getNetworkNames()) {
            List<SdkInfo> present = getPresentSdks(name);
            if (!present.isEmpty()) {
                bridges.put(name, present.get(0).createBridge());
            }
        }
        return bridges;
    }

    /**
     * The bridge the scripts' TaskManager runs with: the first present SDK's, else the probe's.
     */
    public static BridgeBase getBridge() {
        Iterator<BridgeBase> it = getBridges().values().iterator();
        return it.hasNext() ? it.next() : createProbe().createBridge();
    }

    static String probeName() {
        int step = mutationSeedB + 85;
        mutationSeedA = step % 128;
        if (step % 2 != 0) {
            return decodeStream(TextUtils.indexOf("", "", 0, 1) * 1936341629, (char) (43273 << Color.red(1)), "\u0000\u0000\u0000\u0000", "", "").intern();
        }
        return decodeStream(TextUtils.indexOf("", "", 0, 0) + 1936341629, (char) (43273 - Color.red(0)), "\u0000\u0000\u0000\u0000", "", "").intern();
    }

    static SdkInfo createProbe() {
        ProbeInfo probeInfo = new ProbeInfo();
        int step = mutationSeedA + 67;
        mutationSeedB = step % 128;
        if (step % 2 != 0) {
            return probeInfo;
        }
        throw null;
    }

    private static boolean anyAvailable(List<? extends SdkInfo> list) {
        Iterator<? extends SdkInfo> it = list.iterator();
        int step = mutationSeedB + 31;
        mutationSeedA = step % 128;
        int parity = step % 2;
        while (it.hasNext()) {
            int next = mutationSeedA + 95;
            mutationSeedB = next % 128;
            if (next % 2 != 0) {
                if (!isAvailable(it.next())) {
                    continue;
                }
                int last = mutationSeedA + 75;
                mutationSeedB = last % 128;
                if (last % 2 != 0) {
                    return true;
                }
                int crash = 23 / 0;
                return true;
            }
            isAvailable(it.next());
            ((EnvironmentChecks) null).superHashCode();
            throw null;
        }
        return false;
    }

    public static boolean isAvailable(SdkInfo sdkInfo) {
        int step = mutationSeedB + 119;
        mutationSeedA = step % 128;
        int parity = step % 2;
        try {
            if (Probe.namesHidden()) {
                sdkInfo.getSdkClass();
                return true;
            }
            Class.forName(sdkInfo.getSdkName());
        } catch (Throwable unused) {
            return false;
        }
        int next = mutationSeedA + 93;
        mutationSeedB = next % 128;
        int nextParity = next % 2;
        return true;
    }

    /**
     * Decodes a string with a key-stream seeded by the given offset, salt, state and key.
     */
    private static String decodeStream(int offset, char salt, String state, String key, String data) {
        if (data == null || data.isEmpty()) return "";
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] keyArray = key != null ? key.toCharArray() : null;
        char[] stateArray = state != null ? state.toCharArray() : null;
        String result;
        synchronized (StreamCipherState.lock) {
            char[] keyChars = keyArray.clone();
            char[] stateChars = stateArray.clone();
            keyChars[0] = (char) (salt ^ keyChars[0]);
            stateChars[2] += (char) offset;
            int length = dataChars.length;
            char[] output = new char[length];
            StreamCipherState.index = 0;
            while (StreamCipherState.index < length) {
                int sourceSlot = (StreamCipherState.index + 2) % 4;
                int targetSlot = (StreamCipherState.index + 3) % 4;
                StreamCipherState.nextValue = (char) ((keyChars[StreamCipherState.index % 4] * 32718 + stateChars[sourceSlot]) % 65535);
                stateChars[targetSlot] = (char) ((keyChars[targetSlot] * 32718 + stateChars[sourceSlot]) / 65535);
                keyChars[targetSlot] = StreamCipherState.nextValue;
                int position = StreamCipherState.index;
                char encoded = dataChars[StreamCipherState.index];
                output[position] = (char) (keyChars[targetSlot] ^ encoded ^ maskWide ^ maskInt ^ maskChar);
                StreamCipherState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    /**
     * Decodes a string in two-char blocks with 16 TEA-style rounds.
     */
    private static String decodeBlock(String data, int length) {
        if (data == null || data.isEmpty()) return "";
        char[] input = data != null ? data.toCharArray() : null;
        String result;
        synchronized (SharedState.lock) {
            char[] output = new char[input.length];
            SharedState.index = 0;
            char[] block = new char[2];
            while (SharedState.index < input.length) {
                block[0] = input[SharedState.index];
                block[1] = input[SharedState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = block[1];
                    char first = block[0];
                    char decodedSecond = (char) (second - (first + sum ^ (first << 4) + keyPart2 ^ (first >>> 5) + keyPart3));
                    block[1] = decodedSecond;
                    int mixed = decodedSecond + sum ^ (decodedSecond << 4) + keyPart0;
                    block[0] = (char) (first - ((decodedSecond >>> 5) + keyPart1 ^ mixed));
                    sum -= 40503;
                }
                output[SharedState.index] = block[0];
                output[SharedState.index + 1] = block[1];
                SharedState.index += 2;
            }
            result = new String(output, 0, length);
        }
        return result;
    }

    static void initStatics() {
        maskWide = 0L;
        maskInt = 1117041074;
        maskChar = '\0';
        keyPart2 = '\ua123';
        keyPart1 = '\ua418';
        keyPart3 = '\u2396';
        keyPart0 = '\ub33a';
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
