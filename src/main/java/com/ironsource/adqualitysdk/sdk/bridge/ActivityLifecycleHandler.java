package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

final class ActivityLifecycleHandler implements ActivityLifecycleListener {
    private static int state = 1;
    private static char gridSize = 5;
    private static int seed;
    private static char[] alphabet = {};
    private EventBuilder builder;

    ActivityLifecycleHandler(EventBuilder eventBuilder) {
        this.builder = eventBuilder;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        int step = seed + 109;
        state = step % 128;
        EventBuilder eventBuilder;
        String name;
        if (step % 2 != 0) {
            eventBuilder = this.builder;
            name = decode((byte) (11 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                    "", 58 - AndroidCharacter.getMirror('0'));
        } else {
            eventBuilder = this.builder;
            name = decode((byte) (69 / (ViewConfiguration.getLongPressTimeout() - 64)),
                    "", 53 % AndroidCharacter.getMirror('\u0005'));
        }
        eventBuilder.report(name.intern(), buildActivityJson(activity), null);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        int step = seed + 61;
        state = step % 128;
        EventBuilder eventBuilder;
        byte key;
        int length;
        if (step % 2 == 0) {
            eventBuilder = this.builder;
            float complexToFraction = TypedValue.complexToFraction(1, 1.0F, 0.0F);
            key = (byte) ((complexToFraction > 1.0F ? 1 : complexToFraction == 1.0F ? 0 : -1) + 52);
            length = 74 << (ViewConfiguration.getTapTimeout() >> 85);
        } else {
            eventBuilder = this.builder;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            key = (byte) (108 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
            length = (ViewConfiguration.getTapTimeout() >> 16) + 14;
        }
        eventBuilder.report(decode(key, "", length).intern(), buildActivityJson(activity), null);
    }

    private static JSONObject buildActivityJson(Activity activity) {
        JSONObject json = new JSONObject();
        try {
            json.put(decode((byte) (TextUtils.lastIndexOf("", '0') + 21), "",
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 7).intern(),
                    activity.getClass().getName());
            int step = state + 39;
            seed = step % 128;
        } catch (JSONException e) {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            String tag = decode((byte) (92
                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                    "",
                    8 - (byte) KeyEvent.getModifierMetaStateMask()).intern();
            byte blue = (byte) (Color.blue(0) + 59);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            AdQualityLog.logError(tag, decode(blue,
                    "",
                    27 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern());
        }
        int next = seed + 113;
        state = next % 128;
        if (next % 2 != 0) {
            return json;
        }
        try {
            ((ActivityLifecycleHandler) null).superHashCode();
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes an obfuscated string literal with a grid-based pair cipher.
    private static String decode(byte key, String encoded, int length) {
        if (encoded == null || encoded.isEmpty()) return "";
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (DigraphDecodeState.lock) {
            char[] table = alphabet;
            char size = gridSize;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - key);
            }
            if (length > 1) {
                DigraphDecodeState.index = 0;
                while (DigraphDecodeState.index < length) {
                    DigraphDecodeState.first = input[DigraphDecodeState.index];
                    DigraphDecodeState.second = input[DigraphDecodeState.index + 1];
                    if (DigraphDecodeState.first == DigraphDecodeState.second) {
                        output[DigraphDecodeState.index] = (char) (DigraphDecodeState.first - key);
                        output[DigraphDecodeState.index + 1] = (char) (DigraphDecodeState.second - key);
                    } else {
                        DigraphDecodeState.firstRow = DigraphDecodeState.first / size;
                        DigraphDecodeState.firstColumn = DigraphDecodeState.first % size;
                        DigraphDecodeState.secondRow = DigraphDecodeState.second / size;
                        DigraphDecodeState.secondColumn = DigraphDecodeState.second % size;
                        if (DigraphDecodeState.firstColumn == DigraphDecodeState.secondColumn) {
                            DigraphDecodeState.firstRow = (DigraphDecodeState.firstRow + size - 1) % size;
                            DigraphDecodeState.secondRow = (DigraphDecodeState.secondRow + size - 1) % size;
                            int firstIndex = DigraphDecodeState.firstRow * size + DigraphDecodeState.firstColumn;
                            int secondIndex = DigraphDecodeState.secondRow * size + DigraphDecodeState.secondColumn;
                            output[DigraphDecodeState.index] = table[firstIndex];
                            output[DigraphDecodeState.index + 1] = table[secondIndex];
                        } else if (DigraphDecodeState.firstRow == DigraphDecodeState.secondRow) {
                            DigraphDecodeState.firstColumn = (DigraphDecodeState.firstColumn + size - 1) % size;
                            DigraphDecodeState.secondColumn = (DigraphDecodeState.secondColumn + size - 1) % size;
                            int firstIndex = DigraphDecodeState.firstRow * size + DigraphDecodeState.firstColumn;
                            int secondIndex = DigraphDecodeState.secondRow * size + DigraphDecodeState.secondColumn;
                            output[DigraphDecodeState.index] = table[firstIndex];
                            output[DigraphDecodeState.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = DigraphDecodeState.firstRow * size + DigraphDecodeState.secondColumn;
                            int secondIndex = DigraphDecodeState.secondRow * size + DigraphDecodeState.firstColumn;
                            output[DigraphDecodeState.index] = table[firstIndex];
                            output[DigraphDecodeState.index + 1] = table[secondIndex];
                        }
                    }
                    DigraphDecodeState.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
