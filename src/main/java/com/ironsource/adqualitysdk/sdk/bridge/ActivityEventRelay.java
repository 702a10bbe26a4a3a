package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class ActivityEventRelay extends ActivityCallbacksAdapter {
	static int guardCounter = 0;
	static int guardIndex = 1;
	private static short[] shortTable = null;
    private static int shiftBase = 20;
    private static int saltA = 954349987;
    private static int saltB = 619796577;

    private static byte[] byteTable = new byte[0];
    private static boolean useChars = true;
    private static boolean useBytes = true;
    private static int charOffset = 223;

    private static char[] charTable = new char[0];
	private CallContext owner;
	private List activities;

    ActivityEventRelay(CallContext owner, List activities) {
		super();
        this.owner = owner;
        this.activities = activities;
	}

    static void dispatchDeferred(ActivityEventRelay callbacks, String event, List args) {
        int i = guardCounter + 81;
        guardIndex = i % 128;
        if (i % 2 == 0) {
        }
        callbacks.dispatchToHandlers(event, false, args);
    }

    @Override
	public final void onResumed(Activity activity) {
        int i = guardCounter + 71;
        guardIndex = i % 128;
        int i1 = i % 2;
        byte b = (byte) TextUtils.indexOf("", "");
        short s = (short) (20 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        int i2 = View.MeasureSpec.makeMeasureSpec(0, 0) - 619796466;
        int i3 = Color.blue(0) - 21;
        long uptimeMillis = SystemClock.uptimeMillis();
        reportActivity(decodeString(b, s, i2, i3, -954349986 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), activity);
        int i4 = guardCounter + 3;
        guardIndex = i4 % 128;
        int i5 = i4 % 2;
    }

	@Override
	public final void onPaused(Activity activity) {
        int i = guardCounter + 47;
        guardIndex = i % 128;
        int i1 = i % 2;
        byte b = (byte) TextUtils.getCapsMode("", 0, 0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        short s = (short) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 20);
        int i2 = -619796467 - TextUtils.lastIndexOf("", '0', 0);
        int i3 = (ViewConfiguration.getTapTimeout() >> 16) - 21;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        reportActivity(decodeString(b, s, i2, i3, -954349966 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern(), activity);
        int i4 = guardCounter + 37;
        guardIndex = i4 % 128;
        if ((i4 % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            ((ActivityEventRelay) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

	@Override
	public final void onActivityCreated(Activity activity, Bundle bundle) {
        int i = guardIndex + 57;
        guardCounter = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            if (CallContext.isActivityTracked(activity, this.activities)) {
                String event = decodeString((byte) ((byte) KeyEvent.getModifierMetaStateMask() + 1), (short) (Color.argb(0, 0, 0, 0) - 1), TextUtils.lastIndexOf("", '0') - 619796465, -21 - (ViewConfiguration.getDoubleTapTimeout() >> 16), TextUtils.indexOf("", "", 0) - 954349941).intern();
                this.reportWithBundle(event, activity, bundle);
                int i1 = guardIndex + 69;
                guardCounter = i1 % 128;
                int i2 = i1 % 2;
            }
            int i1 = guardCounter + 95;
            guardIndex = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        CallContext.isActivityTracked(activity, this.activities);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
	public final void onActivityStarted(Activity activity) {
        int i = guardCounter + 117;
        guardIndex = i % 128;
        int i1 = i % 2;
        if ((CallContext.isActivityTracked(activity, this.activities) ? 95 : 84) != 84) {
            int i2 = guardIndex + 83;
            guardCounter = i2 % 128;
            int i3 = i2 % 2;
            long uptimeMillis = SystemClock.uptimeMillis();
            String event = decodeChars(128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), null, null, "").intern();
            this.reportActivity(event, activity);
        }
    }

    @Override
	public final void onActivityResumed(Activity activity) {
        int i = guardIndex + 107;
        guardCounter = i % 128;
        if (i % 2 != 0) {
            boolean z = CallContext.isActivityTracked(activity, this.activities);
            int i1;
            try {
                int i2 = 41 / 0;
                i1 = z ? 3 : 86;
            } catch (Throwable e) {
                throw e;
            }
            if (i1 == 86) {
                int i2 = guardCounter + 49;
                guardIndex = i2 % 128;
                int i3 = i2 % 2;
                return;
            }
        } else if ((CallContext.isActivityTracked(activity, this.activities) ? 0 : 1) == 1) {
            int i1 = guardCounter + 49;
            guardIndex = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        this.reportActivity(decodeString((byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1), (short) (-94 - (ViewConfiguration.getTapTimeout() >> 16)), KeyEvent.getDeadChar(0, 0) - 619796466, Drawable.resolveOpacity(0, 0) - 21, TextUtils.lastIndexOf("", '0') - 954349923).intern(), activity);
        int i1 = guardCounter + 3;
        guardIndex = i1 % 128;
        int i2 = i1 % 2;
        int i3 = guardCounter + 49;
        guardIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
	public final void onActivityPaused(Activity activity) {
        int i = guardIndex + 33;
        guardCounter = i % 128;
        if (i % 2 == 0) {
            if ((CallContext.isActivityTracked(activity, this.activities) ? 86 : 69) == 86) {
                this.reportActivity(decodeString((byte) KeyEvent.normalizeMetaState(0), (short) (74 - (KeyEvent.getMaxKeyCode() >> 16)), ExpandableListView.getPackedPositionType(0L) - 619796466, -21 - KeyEvent.keyCodeFromString(""), -954349907 - TextUtils.indexOf("", "")).intern(), activity);
            }
            int i1 = guardIndex + 21;
            guardCounter = i1 % 128;
            int i2 = i1 % 2;
            return;
        }
        CallContext.isActivityTracked(activity, this.activities);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

	@Override
	public final void onActivityStopped(Activity activity) {
        int i = guardCounter + 73;
        guardIndex = i % 128;
        int i1 = i % 2;
        if ((CallContext.isActivityTracked(activity, this.activities) ? 95 : 65) != 65) {
            int i2 = guardIndex + 17;
            guardCounter = i2 % 128;
            int i3 = i2 % 2;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            byte b = (byte) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
            short s = (short) (TextUtils.getOffsetBefore("", 0) + 108);
            float length = PointF.length(0.0F, 0.0F);
            float minVolume = AudioTrack.getMinVolume();
            String event = decodeString(b, s, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 619796466, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 21, -954349891 - View.MeasureSpec.getSize(0)).intern();
            this.reportActivity(event, activity);
        }
    }

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        int i = guardCounter + 25;
        guardIndex = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            if ((CallContext.isActivityTracked(activity, this.activities) ? 14 : 2) == 2) {
                int i1 = guardCounter + 49;
                guardIndex = i1 % 128;
                int i2 = i1 % 2;
                return;
            }
        } else {
            boolean z = CallContext.isActivityTracked(activity, this.activities);
            try {
                int i1 = 61 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (!z) {
                int i1 = guardCounter + 49;
                guardIndex = i1 % 128;
                int i2 = i1 % 2;
                return;
            }
        }
        byte b = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
        long uptimeMillis = SystemClock.uptimeMillis();
        short s = (short) (125 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        int i1 = -619796466 - TextUtils.indexOf("", "", 0);
        int i2 = TextUtils.indexOf("", "") - 21;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        String event = decodeString(b, s, i1, i2, -954349874 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern();
        this.reportWithBundle(event, activity, bundle);
        int i3 = guardCounter + 49;
        guardIndex = i3 % 128;
        int i4 = i3 % 2;
    }

	@Override
	public final void onActivityDestroyed(Activity activity) {
        boolean z = CallContext.isActivityTracked(activity, this.activities);
        int i = 1;
        if ((z ? 1 : 0) != 0) {
            int i1 = guardIndex + 97;
            guardCounter = i1 % 128;
            int i2 = i1 % 2;
            String event = decodeChars(127 - (ViewConfiguration.getJumpTapTimeout() >> 16), null, null, "").intern();
            this.reportActivity(event, activity);
        }
        int i1 = guardIndex + 125;
        guardCounter = i1 % 128;
        if ((i1 % 2 != 0 ? 0 : i) != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

	private void reportActivity(String event, Activity activity) {
        int i = guardCounter + 119;
        guardIndex = i % 128;
        int i1 = i % 2;
        this.dispatchEvent(event, Collections.singletonList(activity));
        int i2 = guardIndex + 41;
        guardCounter = i2 % 128;
        int i3 = i2 % 2;
    }

	private void reportWithBundle(String event, Activity activity, Bundle bundle) {
        int i = guardCounter + 123;
        guardIndex = i % 128;
        List list;
        if ((i % 2 == 0 ? 1 : 0) != 0) {
            Object[] arr = new Object[2];
            arr[0] = activity;
            arr[1] = bundle;
            list = Arrays.asList(arr);
        } else {
            list = Arrays.asList(new Object[]{activity, bundle});
        }
        this.dispatchEvent(event, list);
    }

	private void dispatchEvent(String event, List<Object> args) {
        dispatchToHandlers(event, true, args);
        TaskRunner.postToMain(new DeferredActivityEventTask(this, event, args));
        int i = guardCounter + 45;
        guardIndex = i % 128;
        if ((i % 2 == 0 ? 52 : 1) != 52) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

	final void dispatchToHandlers(String event, boolean sync, List<Object> args) {
        event = decodeChars(127 - (ViewConfiguration.getTapTimeout() >> 16), null, null, "").intern() + event;
        CallContext.dispatchEvent(owner, event, sync, false, args);
        int i = guardIndex + 29;
        guardCounter = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int i1 = 70 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string constant from the byte or short table.
    private static String decodeString(byte b, short s, int i, int i2, int i3) {
        if (byteTable.length == 0) return "";
        String result;
        synchronized (DeltaDecodeState.lock) {
            StringBuilder builder2 = new StringBuilder();
            int base = shiftBase;
            int length = i2 + base;
            int lengthEncoded;
            if (length == -1) {
                lengthEncoded = 1;
            } else {
                lengthEncoded = 0;
            }
            if (lengthEncoded != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    length = (byte) (bytes[saltA + i3] + base);
                } else {
                    length = (short) (shortTable[saltA + i3] + base);
                }
            }
            if (length > 0) {
                DeltaDecodeState.position = i3 + length - 2 + saltA + (lengthEncoded != 0 ? 1 : 0);
                DeltaDecodeState.key = b;
                DeltaDecodeState.current = (char) (i + saltB);
                builder2.append(DeltaDecodeState.current);
                DeltaDecodeState.previous = DeltaDecodeState.current;
                DeltaDecodeState.count = 1;
                while (DeltaDecodeState.count < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[DeltaDecodeState.position--];
                        DeltaDecodeState.current = (char) (DeltaDecodeState.previous + ((byte) (value + s) ^ DeltaDecodeState.key));
                    } else {
                        short value = shortTable[DeltaDecodeState.position--];
                        DeltaDecodeState.current = (char) (DeltaDecodeState.previous + ((short) (value + s) ^ DeltaDecodeState.key));
                    }
                    builder2.append(DeltaDecodeState.current);
                    DeltaDecodeState.previous = DeltaDecodeState.current;
                    DeltaDecodeState.count++;
                }
            }
            result = builder2.toString();
        }
        return result;
    }

    // Decodes an obfuscated string constant from the character table.
    private static String decodeChars(int i, int[] iArr, String str, String str2) {
        if (str2 == null || str2.isEmpty()) return "";
        try {
            byte[] v0 = (byte[]) (str2 != null ? str2.getBytes("") : str2);
            char[] v2 = (char[]) (str != null ? str.toCharArray() : str);
            String vStr5;
            synchronized (DecodeBuffer.lock) {
                char[] v1 = charTable;
                int v3 = charOffset;
                if (useBytes) {
                    char[] decoded = new char[DecodeBuffer.length = v0.length];
                    DecodeBuffer.index = 0;
                    while (DecodeBuffer.index < DecodeBuffer.length) {
                        decoded[DecodeBuffer.index] = (char) (v1[v0[(DecodeBuffer.length - 1) - DecodeBuffer.index] + i] - v3);
                        DecodeBuffer.index += 1;
                    }
                    return new String(decoded);
                }
                if (useChars) {
                    char[] vArr6 = new char[DecodeBuffer.length = v2.length];
                    DecodeBuffer.index = 0;
                    while (DecodeBuffer.index < DecodeBuffer.length) {
                        vArr6[DecodeBuffer.index] = (char) (v1[v2[(DecodeBuffer.length - 1) - DecodeBuffer.index] - i] - v3);
                        DecodeBuffer.index += 1;
                    }
                    return new String(vArr6);
                }
                char[] vArr8 = new char[DecodeBuffer.length = iArr.length];
                DecodeBuffer.index = 0;
                while (DecodeBuffer.index < DecodeBuffer.length) {
                    vArr8[DecodeBuffer.index] = (char) (v1[iArr[(DecodeBuffer.length - 1) - DecodeBuffer.index] - i] - v3);
                    DecodeBuffer.index += 1;
                }
                vStr5 = new String(vArr8);
            }
            return vStr5;
        } catch (Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
