/*
 * Validates custom mediation revenue reports, hands valid ones to a ReportRevenueTask on the
 * ConfigManager executor, and builds a report's JSON from its revenue value, network name and
 * placement. The constructor registers an ActivityDestroyListener with ActivityTracker, so destroy
 * events can reach this instance's reported flag and device parameters through the static
 * accessors. Many methods step the static counters stateA and stateB, and in several of them the
 * parity of a counter decides between returning normally and throw null. Log messages and network
 * names come from two table-driven decoders, decryptString and decipherKeyed, each of which holds
 * a lock while it uses a helper class's shared fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;

import org.json.JSONObject;

public final class RevenueReporter {
    /**
     * Read by decryptString only when byteData is null.
     */
    private static short[] shortData;
    static int stateA;
    static int stateB = 1;
    /**
     * Added to the requested length in decryptString; for example, length -10 plus 9 gives -1,
     * which makes the count come from the table.
     */
    private static int offset = 9;
    /**
     * Added to charSeed to form the first decoded char.
     */
    private static int keyA = -1572127208;
    /**
     * Added to position to index into the byte or short table.
     */
    private static int keyB = 299386799;
    private static byte[] byteData = {};
    private static int[] keys = {};
    /**
     * Read and written only through isReported and setReported, which DestroyReportTask calls.
     */
    boolean reported;
    final DeviceParams deviceParams;

    /**
     * Returns toJson(revenue) when stateA + 123 is odd; when it is even the JSON is still built,
     * but throw null raises a NullPointerException.
     */
    static JSONObject buildJson(RevenueReporter reporter, ISAdQualityCustomMediationRevenue revenue) {
        int step = stateA + 123;
        stateB = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            JSONObject json = toJson(revenue);
            int next = stateB + 35;
            stateA = next % 128;
            return json;
        }
        toJson(revenue);
        throw null;
    }

    /**
     * For example, with stateA 0, next is 97 (odd, branch 95) and step becomes 65 (odd), so the
     * flag is returned; an even value at either check throws.
     */
    static boolean isReported(RevenueReporter reporter) {
        int step = stateA;
        int next = step + 97;
        stateB = next % 128;
        int branch = next % 2 == 0 ? 97 : 95;
        boolean reported = reporter.reported;
        if (branch == 95) {
            step += 65;
            stateB = step % 128;
            if ((step % 2 == 0 ? 0 : 1) != 0) {
                return reported;
            }
            throw null;
        }
        throw null;
    }

    /**
     * Returns the field when stateB + 45 is even; with stateB 1 that is 46, so it returns.
     */
    static DeviceParams getDeviceParams(RevenueReporter reporter) {
        int step = stateB + 45;
        stateA = step % 128;
        int parity = step % 2 != 0 ? 0 : 1;
        DeviceParams deviceParams = reporter.deviceParams;
        if (parity == 1) {
            return deviceParams;
        }
        throw null;
    }

    /**
     * The field is written before the parity check, so the flag is updated even on the path that
     * throws.
     */
    static boolean setReported(RevenueReporter reporter, boolean reported) {
        int step = stateB + 75;
        stateA = step % 128;
        int parity = step % 2 != 0 ? 1 : 0;
        reporter.reported = reported;
        if (parity != 1) {
            return reported;
        }
        throw null;
    }

    public RevenueReporter(DeviceParams deviceParams) {
        this.deviceParams = deviceParams;
        // The tracker keeps a listener that points back to this reporter, which is how
        // DestroyReportTask reaches it.
        ActivityDestroyListener listener = new ActivityDestroyListener(this);
        ActivityTracker.getInstance().register(listener);
    }

    /**
     * Invalid revenue is dropped after validateRevenue logs the reason; valid revenue is reported
     * asynchronously on the configured executor.
     */
    public final void reportRevenue(ISAdQualityCustomMediationRevenue revenue) {
        int step = stateA + 17;
        stateB = step % 128;
        if (validateRevenue(revenue)) {
            TaskRunner.execute(new ReportRevenueTask(this, revenue), ConfigManager.getInstance().getExecutor());
            int after = stateB + 19;
            stateA = after % 128;
        }
    }

    /**
     * Checks run in order: null, negative revenue, network, then ad type. Every failure except
     * null logs an error before returning false, and zero revenue passes.
     */
    private boolean validateRevenue(ISAdQualityCustomMediationRevenue revenue) {
        if ((revenue != null ? 'E' : '\u0011') != 'E') {
            return false;
        }
        int step = stateB + 105;
        stateA = step % 128;
        // Color.blue(0) is 0, so shift here is 76.
        if (revenue.getRevenue() < 0.0d) {
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            byte key = (byte) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
            short shift = (short) (76 - Color.blue(0));
            int decodeSeed = 1572127281 - ExpandableListView.getPackedPositionType(0L);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            String text = decryptString(key, shift, decodeSeed, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 11,
                    View.resolveSize(0, 0) - 299386799).intern();
            int[] data = {};
            float length = PointF.length(0.0f, 0.0f);
            AdQualityLog.logError(text, decipherKeyed(data, (length > 0.0f ? 1 : length == 0.0f ? 0 : -1) + 67).intern());
            int after = stateA + 97;
            stateB = after % 128;
            // After logging, this returns false when after is odd and throws when it is even.
            if ((after % 2 == 0 ? 92 : 56) != 92) {
                return false;
            }
            throw null;
        }
        // Rejects a null network or one whose name maps to an empty string.
        if (!isValidNetwork(revenue.getMediationNetwork())) {
            byte key = (byte) TextUtils.getOffsetBefore("", 0);
            short shift = (short) ((-16777140) - Color.rgb(0, 0, 0));
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            AdQualityLog.logError(decryptString(key, shift, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 1572127280,
                    -10 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    (-299386799) - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(),
                    decipherKeyed(new int[]{}, TextUtils.lastIndexOf("", '0') + 63).intern());
            return false;
        }
        if (!isValidAdType(revenue.getAdType())) {
            String text = decryptString((byte) TextUtils.getCapsMode("", 0, 0), (short) (Color.green(0) + 76),
                    1572127281 - TextUtils.indexOf("", "", 0, 0), TextUtils.indexOf("", '0', 0, 0) - 9,
                    android.os.Process.getGidForName("") - 299386798).intern();
            int[] data = {};
            float maxVolume = AudioTrack.getMaxVolume();
            AdQualityLog.logError(text, decipherKeyed(data, (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 107).intern());
            return false;
        }
        return true;
    }

    /**
     * Like the other checks, this throws when stateA + 63 is even, before the network is examined.
     */
    private static boolean isValidNetwork(ISAdQualityMediationNetwork network) {
        int step = stateA + 63;
        stateB = step % 128;
        if ((step % 2 == 0 ? 0 : 1) == 1) {
            // Fails when the network is null or networkName gives an empty string; a valid network
            // adds 83 to stateB.
            if ((network != null ? 11 : 81) != 11 || (!TextUtils.isEmpty(networkName(network)) ? 64 : 48) == 48) {
                int next = stateA + 79;
                stateB = next % 128;
                if (next % 2 != 0) {
                    return false;
                }
                throw null;
            }
            int after = stateB + 83;
            stateA = after % 128;
            return true;
        }
        throw null;
    }

    /**
     * Accepts INTERSTITIAL, VIDEO, REWARDED_VIDEO and REWARDED; anything else returns false,
     * unless the parity check throws first.
     */
    private static boolean isValidAdType(ISAdQualityAdType adType) {
        int branch = adType != ISAdQualityAdType.INTERSTITIAL ? 71 : 85;
        int fallback = 0;
        if (branch == 71 && adType != ISAdQualityAdType.VIDEO && adType != ISAdQualityAdType.REWARDED_VIDEO) {
            int after = stateA + 27;
            stateB = after % 128;
            if ((after % 2 == 0 ? 0 : 1) == 0) {
                ISAdQualityAdType rewarded = ISAdQualityAdType.REWARDED;
                throw null;
            }
            if (adType != ISAdQualityAdType.REWARDED) {
                return false;
            }
        }
        int after = stateA + 111;
        stateB = after % 128;
        // fallback is 0, so true is returned only when after is even.
        if ((after % 2 == 0 ? 1 : fallback) == 0) {
            return true;
        }
        throw null;
    }

    /**
     * The builder always gets valid true, the boxed revenue, the mapped network name and the
     * placement as given.
     */
    private static JSONObject toJson(ISAdQualityCustomMediationRevenue revenue) {
        RevenueJsonBuilder builder = new RevenueJsonBuilder();
        builder.setValid(true);
        builder.setRevenue(Double.valueOf(revenue.getRevenue()));
        builder.setNetwork(networkName(revenue.getMediationNetwork()));
        builder.setPlacement(revenue.getPlacement());
        JSONObject build = builder.build();
        int step = stateB + 21;
        stateA = step % 128;
        return build;
    }

    /**
     * Maps each network enum to a decoded name and returns an empty string for values not listed;
     * DT_FAIR_BID is handled by the final block.
     */
    private static String networkName(ISAdQualityMediationNetwork network) {
        if ((network == ISAdQualityMediationNetwork.ADMOB ? 1 : 0) != 0) {
            int step = stateB + 53;
            stateA = step % 128;
            if (step % 2 != 0) {
                // View.combineMeasuredStates(1, 0) is 1, so the odd arm passes 5 >>> 1 = 2 and the
                // even arm passes 5.
                return decipherKeyed(new int[]{}, 5 >>> View.combineMeasuredStates(1, 0)).intern();
            }
            return decipherKeyed(new int[]{}, 5 - View.combineMeasuredStates(0, 0)).intern();
        }
        if ((network == ISAdQualityMediationNetwork.DT_FAIR_BID ? 52 : 28) != 52) {
            if ((network == ISAdQualityMediationNetwork.HELIUM ? 38 : 29) != 29) {
                return decipherKeyed(new int[]{}, 6 - (ViewConfiguration.getEdgeSlop() >> 16)).intern();
            }
            if (network == ISAdQualityMediationNetwork.LEVEL_PLAY) {
                return decryptString((byte) View.resolveSize(0, 0),
                        (short) (-106 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                        1572127323 - View.MeasureSpec.makeMeasureSpec(0, 0), android.os.Process.getGidForName("") - 9,
                        (-299386760) - Color.red(0)).intern();
            }
            if (network == ISAdQualityMediationNetwork.MAX) {
                int step = stateA + 37;
                stateB = step % 128;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                byte key = (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
                short shift = (short) ((KeyEvent.getMaxKeyCode() >> 16) + 15);
                int decodeSeed = 1572127305 - TextUtils.getTrimmedLength("");
                long elapsedRealtime = SystemClock.elapsedRealtime();
                return decryptString(key, shift, decodeSeed, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 11,
                        -299386750 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern();
            }
            if (network == ISAdQualityMediationNetwork.UNITY) {
                int step = stateB + 51;
                stateA = step % 128;
                if (step % 2 != 0) {
                    return decipherKeyed(new int[]{}, 17 << KeyEvent.getDeadChar(0, 1)).intern();
                }
                return decipherKeyed(new int[]{}, 8 - KeyEvent.getDeadChar(0, 0)).intern();
            }
            if (network == ISAdQualityMediationNetwork.SELF_MEDIATED) {
                int step = stateA + 85;
                stateB = step % 128;
                return decryptString((byte) (ViewConfiguration.getPressedStateDuration() >> 16),
                        (short) (-31 - TextUtils.lastIndexOf("", '0', 0)),
                        1572127323 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                        -10 - View.MeasureSpec.makeMeasureSpec(0, 0), -299386694 - AndroidCharacter.getMirror('0')).intern();
            }
            if (network == ISAdQualityMediationNetwork.OTHER) {
                return decryptString((byte) (-1 - android.os.Process.getGidForName("")),
                        (short) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 2),
                        1572127318 - TextUtils.indexOf("", '0'), AndroidCharacter.getMirror('0') - 58,
                        -299386730 - TextUtils.getOffsetAfter("", 0)).intern();
            }
            return "";
        }
        // Reached only for DT_FAIR_BID.
        int step = stateB + 87;
        stateA = step % 128;
        byte key = (byte) TextUtils.indexOf("", "");
        short shift = (short) ((ViewConfiguration.getTouchSlop() >> 8) + 40);
        int charSeed = Color.alpha(0) + 1572127310;
        int length = (ViewConfiguration.getLongPressTimeout() >> 16) - 10;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        return decryptString(key, shift, charSeed, length, (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) - 299386768).intern();
    }

    // Decodes an obfuscated string from the byte or short table.
    private static String decryptString(byte key, short shift, int charSeed, int length, int position) {
        if (byteData.length == 0) return "";
        String result;
        // The decoder's running state sits in DeltaDecodeState's static fields, so the lock keeps
        // concurrent calls from mixing them.
        synchronized (DeltaDecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            int delta = offset;
            int count = length + delta;
            // A sum of -1 means the length is taken from the table entry at keyB + position.
            boolean lengthFromData = count == -1;
            if (lengthFromData) {
                byte[] bytes = byteData;
                if (bytes != null) {
                    count = (byte) (bytes[keyB + position] + delta);
                } else {
                    count = (short) (shortData[keyB + position] + delta);
                }
            }
            // A count of zero or less gives an empty result.
            if (count > 0) {
                // Starts at the far end of the entry and walks down; the extra 1 skips the length
                // byte when the length came from the table.
                DeltaDecodeState.position = position + count - 2 + keyB + (lengthFromData ? 1 : 0);
                DeltaDecodeState.key = key;
                DeltaDecodeState.current = (char) (charSeed + keyA);
                builder.append(DeltaDecodeState.current);
                DeltaDecodeState.previous = DeltaDecodeState.current;
                DeltaDecodeState.count = 1;
                while (DeltaDecodeState.count < count) {
                    byte[] bytes = byteData;
                    if (bytes != null) {
                        byte value = bytes[DeltaDecodeState.position--];
                        DeltaDecodeState.current = (char) (DeltaDecodeState.previous + ((byte) (value + shift) ^ DeltaDecodeState.key));
                    } else {
                        short value = shortData[DeltaDecodeState.position--];
                        DeltaDecodeState.current = (char) (DeltaDecodeState.previous + ((short) (value + shift) ^ DeltaDecodeState.key));
                    }
                    builder.append(DeltaDecodeState.current);
                    DeltaDecodeState.previous = DeltaDecodeState.current;
                    DeltaDecodeState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    // Decodes an obfuscated string with the 18-word key schedule.
    private static String decipherKeyed(int[] encoded, int length) {
        if (keys.length == 0) return "";
        synchronized (CryptoUtils.lock) {
            char[] block = new char[4];
            // Two chars are produced per int, so encoded must have even length; otherwise index +
            // 1 runs past the end.
            char[] output = new char[encoded.length << 1];
            int[] schedule = keys.clone();
            CryptoUtils.index = 0;
            while (CryptoUtils.index < encoded.length) {
                block[0] = (char) (encoded[CryptoUtils.index] >> 16);
                block[1] = (char) encoded[CryptoUtils.index];
                block[2] = (char) (encoded[CryptoUtils.index + 1] >> 16);
                block[3] = (char) encoded[CryptoUtils.index + 1];
                CryptoUtils.left = (block[0] << 16) + block[1];
                CryptoUtils.right = (block[2] << 16) + block[3];
                CryptoUtils.reverseArray(schedule);
                // Each round XORs left with the round's schedule word, XORs right with
                // tableMix(left), then swaps the halves.
                for (int round = 0; round < 16; round++) {
                    CryptoUtils.left ^= schedule[round];
                    CryptoUtils.right = CryptoUtils.tableMix(CryptoUtils.left) ^ CryptoUtils.right;
                    int swap = CryptoUtils.left;
                    CryptoUtils.left = CryptoUtils.right;
                    CryptoUtils.right = swap;
                }
                // Undoes the last round's swap, then mixes in schedule[16] and schedule[17] as
                // final whitening.
                int last = CryptoUtils.left;
                CryptoUtils.left = CryptoUtils.right;
                CryptoUtils.right = last;
                CryptoUtils.right = last ^ schedule[16];
                CryptoUtils.left ^= schedule[17];
                block[0] = (char) (CryptoUtils.left >>> 16);
                block[1] = (char) CryptoUtils.left;
                block[2] = (char) (CryptoUtils.right >>> 16);
                block[3] = (char) CryptoUtils.right;
                CryptoUtils.reverseArray(schedule);
                output[CryptoUtils.index << 1] = block[0];
                output[(CryptoUtils.index << 1) + 1] = block[1];
                output[(CryptoUtils.index << 1) + 2] = block[2];
                output[(CryptoUtils.index << 1) + 3] = block[3];
                CryptoUtils.index += 2;
            }
            // length selects how many decoded chars are returned and must not exceed
            // output.length.
            return new String(output, 0, length);
        }
    }
}
