/*
 * Turns Android activity lifecycle callbacks into named events for the CallContext it was given.
 * Each Activity-prefixed override asks CallContext.isActivityTracked whether the activity is in
 * this relay's list, builds the event name with decodeString or decodeChars, and passes the name
 * with the activity to dispatchEvent; create and save-state events also pass the bundle.
 * dispatchEvent delivers on the calling thread with sync true, then posts a
 * DeferredActivityEventTask carrying the same relay, name and arguments to the main thread. The
 * static counters guardCounter and guardIndex are advanced mod 128 on most calls, and their parity
 * picks branches.
 */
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
	/**
	 * Parity counters shared by every instance and thread; each step adds a constant to one
	 * counter and stores the result mod 128 in the other. For example, guardCounter 0 plus 81 in
	 * dispatchDeferred leaves guardIndex at 81, which is odd.
	 */
	static int guardCounter = 0;
	static int guardIndex = 1;
	/**
	 * Read only by decodeString: shortTable is used when byteTable is null, shiftBase offsets the
	 * length slot, saltA offsets table positions and saltB offsets the first character.
	 */
	private static short[] shortTable = null;
    private static int shiftBase = 20;
    private static int saltA = 954349987;
    private static int saltB = 619796577;

    private static byte[] byteTable = new byte[0];
    /**
     * Path switches for decodeChars: while useBytes is true, the byte path runs and returns before
     * useChars is looked at.
     */
    private static boolean useChars = true;
    private static boolean useBytes = true;
    /**
     * decodeChars subtracts this from every entry it reads out of charTable.
     */
    private static int charOffset = 223;

    private static char[] charTable = new char[0];
	/**
	 * Receiver handed to CallContext.dispatchEvent with every event from this relay.
	 */
	private CallContext owner;
	/**
	 * Untyped list given to CallContext.isActivityTracked to decide whether an Activity-prefixed
	 * callback reports its activity.
	 */
	private List activities;

    ActivityEventRelay(CallContext owner, List activities) {
		super();
        this.owner = owner;
        this.activities = activities;
	}

    /**
     * Static entry for a delivery with sync false, the counterpart of the sync-true delivery that
     * dispatchEvent makes. The parity test has an empty body, so both parities end in the same
     * call.
     */
    static void dispatchDeferred(ActivityEventRelay callbacks, String event, List args) {
        int step = guardCounter + 81;
        guardIndex = step % 128;
        if (step % 2 == 0) {
        }
        callbacks.dispatchToHandlers(event, false, args);
    }

    @Override
	public final void onResumed(Activity activity) {
        // Unlike the Activity-prefixed callbacks, onResumed and onPaused report without checking
        // the tracked list, so any activity passed in is reported.
        int step = guardCounter + 71;
        guardIndex = step % 128;
        byte b = (byte) TextUtils.indexOf("", "");
        short s = (short) (20 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
        int lengthKey = View.MeasureSpec.makeMeasureSpec(0, 0) - 619796466;
        // Color.blue(0) is 0, so this is -21. It lands in decodeString's lengthKey slot, where
        // adding shiftBase 20 gives -1, which switches to a length stored in the table.
        int tableIndex = Color.blue(0) - 21;
        long uptimeMillis = SystemClock.uptimeMillis();
        // intern() returns the pooled copy, so equal names built on different calls are the same
        // String object.
        reportActivity(decodeString(b, s, lengthKey, tableIndex, -954349986 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), activity);
        int next = guardCounter + 3;
        guardIndex = next % 128;
    }

	@Override
	public final void onPaused(Activity activity) {
        int step = guardCounter + 47;
        guardIndex = step % 128;
        // Fills the same five decodeString slots as onResumed with different library-derived
        // values, then reports the activity the same way.
        byte b = (byte) TextUtils.getCapsMode("", 0, 0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        short s = (short) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 20);
        int lengthKey = -619796467 - TextUtils.lastIndexOf("", '0', 0);
        int tableIndex = (ViewConfiguration.getTapTimeout() >> 16) - 21;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        reportActivity(decodeString(b, s, lengthKey, tableIndex, -954349966 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern(), activity);
        int next = guardCounter + 37;
        guardIndex = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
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
        // Here guardIndex is read and guardCounter written, the reverse of onResumed. On an even
        // step, a tracked activity is reported together with its saved-state bundle through
        // reportWithBundle.
        int step = guardIndex + 57;
        guardCounter = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            if (CallContext.isActivityTracked(activity, this.activities)) {
                // Color.argb(0, 0, 0, 0) is 0, so the key s passed here is -1.
                String event = decodeString((byte) ((byte) KeyEvent.getModifierMetaStateMask() + 1), (short) (Color.argb(0, 0, 0, 0) - 1), TextUtils.lastIndexOf("", '0') - 619796465, -21 - (ViewConfiguration.getDoubleTapTimeout() >> 16), TextUtils.indexOf("", "", 0) - 954349941).intern();
                this.reportWithBundle(event, activity, bundle);
                int next = guardIndex + 69;
                guardCounter = next % 128;
            }
            int next = guardCounter + 95;
            guardIndex = next % 128;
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
        // Reports tracked activities only; 95 and 84 just hold the tracking result as two ints.
        // The name comes from decodeChars with an offset of 128 minus the sign of uptimeMillis,
        // which is 127 whenever uptime is positive.
        int step = guardCounter + 117;
        guardIndex = step % 128;
        if ((CallContext.isActivityTracked(activity, this.activities) ? 95 : 84) != 84) {
            int next = guardIndex + 83;
            guardCounter = next % 128;
            long uptimeMillis = SystemClock.uptimeMillis();
            String event = decodeChars(128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), null, null, "").intern();
            this.reportActivity(event, activity);
        }
    }

    @Override
	public final void onActivityResumed(Activity activity) {
        int step = guardIndex + 107;
        guardCounter = step % 128;
        if (step % 2 != 0) {
            boolean z = CallContext.isActivityTracked(activity, this.activities);
            int i1;
            try {
                int trap = 41 / 0;
                i1 = z ? 3 : 86;
            } catch (Throwable e) {
                throw e;
            }
            if (i1 == 86) {
                int next = guardCounter + 49;
                guardIndex = next % 128;
                return;
            }
        } else if ((CallContext.isActivityTracked(activity, this.activities) ? 0 : 1) == 1) {
            int next = guardCounter + 49;
            guardIndex = next % 128;
            return;
        }
        // Reached on an even step with a tracked activity; the byte slot is the sign of the
        // process CPU time minus one.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        this.reportActivity(decodeString((byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1), (short) (-94 - (ViewConfiguration.getTapTimeout() >> 16)), KeyEvent.getDeadChar(0, 0) - 619796466, Drawable.resolveOpacity(0, 0) - 21, TextUtils.lastIndexOf("", '0') - 954349923).intern(), activity);
        int next = guardCounter + 3;
        guardIndex = next % 128;
        int after = guardCounter + 49;
        guardIndex = after % 128;
    }

    @Override
	public final void onActivityPaused(Activity activity) {
        // On an even step, reports the activity if it is tracked; 86 and 69 only hold the tracking
        // result.
        int step = guardIndex + 33;
        guardCounter = step % 128;
        if (step % 2 == 0) {
            if ((CallContext.isActivityTracked(activity, this.activities) ? 86 : 69) == 86) {
                this.reportActivity(decodeString((byte) KeyEvent.normalizeMetaState(0), (short) (74 - (KeyEvent.getMaxKeyCode() >> 16)), ExpandableListView.getPackedPositionType(0L) - 619796466, -21 - KeyEvent.keyCodeFromString(""), -954349907 - TextUtils.indexOf("", "")).intern(), activity);
            }
            int next = guardIndex + 21;
            guardCounter = next % 128;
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
        int step = guardCounter + 73;
        guardIndex = step % 128;
        // Reports only tracked activities; the key comes from the sign of elapsedRealtime, and
        // getOffsetBefore("", 0) is 0, so s is 108.
        if ((CallContext.isActivityTracked(activity, this.activities) ? 95 : 65) != 65) {
            int next = guardIndex + 17;
            guardCounter = next % 128;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            byte b = (byte) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
            short s = (short) (TextUtils.getOffsetBefore("", 0) + 108);
            // PointF.length(0, 0) and AudioTrack.getMinVolume() are both 0, so their signs add
            // nothing and the length slot stays at -21.
            float length = PointF.length(0.0F, 0.0F);
            float minVolume = AudioTrack.getMinVolume();
            String event = decodeString(b, s, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 619796466, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 21, -954349891 - View.MeasureSpec.getSize(0)).intern();
            this.reportActivity(event, activity);
        }
    }

	@Override
	public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // On an odd step, a tracked activity is reported with its bundle, as in onActivityCreated;
        // an untracked one returns after advancing guardIndex.
        int step = guardCounter + 25;
        guardIndex = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            if ((CallContext.isActivityTracked(activity, this.activities) ? 14 : 2) == 2) {
                int next = guardCounter + 49;
                guardIndex = next % 128;
                return;
            }
        } else {
            boolean z = CallContext.isActivityTracked(activity, this.activities);
            try {
                int trap = 61 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (!z) {
                int next = guardCounter + 49;
                guardIndex = next % 128;
                return;
            }
        }
        byte b = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
        long uptimeMillis = SystemClock.uptimeMillis();
        short s = (short) (125 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        int lengthKey = -619796466 - TextUtils.indexOf("", "", 0);
        int tableIndex = TextUtils.indexOf("", "") - 21;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        String event = decodeString(b, s, lengthKey, tableIndex, -954349874 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern();
        this.reportWithBundle(event, activity, bundle);
        int next = guardCounter + 49;
        guardIndex = next % 128;
    }

	@Override
	public final void onActivityDestroyed(Activity activity) {
        // Tracking is checked before any counter step, so a tracked activity is reported whatever
        // the parity. getJumpTapTimeout shifted right by 16 is 0 for a small timeout, which leaves
        // an offset of 127.
        boolean z = CallContext.isActivityTracked(activity, this.activities);
        int one = 1;
        if ((z ? 1 : 0) != 0) {
            int step = guardIndex + 97;
            guardCounter = step % 128;
            String event = decodeChars(127 - (ViewConfiguration.getJumpTapTimeout() >> 16), null, null, "").intern();
            this.reportActivity(event, activity);
        }
        int step = guardIndex + 125;
        guardCounter = step % 128;
        if ((step % 2 != 0 ? 0 : one) != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

	/**
	 * Wraps the activity in an immutable one-element list, the argument shape for events that
	 * carry no bundle.
	 */
	private void reportActivity(String event, Activity activity) {
        int step = guardCounter + 119;
        guardIndex = step % 128;
        this.dispatchEvent(event, Collections.singletonList(activity));
        int next = guardIndex + 41;
        guardCounter = next % 128;
    }

	/**
	 * Both parity branches build the same two-element list, activity then bundle; a null bundle
	 * still takes the second slot.
	 */
	private void reportWithBundle(String event, Activity activity, Bundle bundle) {
        int step = guardCounter + 123;
        guardIndex = step % 128;
        List list;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            Object[] arr = new Object[2];
            arr[0] = activity;
            arr[1] = bundle;
            list = Arrays.asList(arr);
        } else {
            list = Arrays.asList(new Object[]{activity, bundle});
        }
        this.dispatchEvent(event, list);
    }

	/**
	 * Order matters: handlers first see the event on the calling thread, then the posted task
	 * carries the same name and the same list object to the main thread.
	 */
	private void dispatchEvent(String event, List<Object> args) {
        dispatchToHandlers(event, true, args);
        TaskRunner.postToMain(new DeferredActivityEventTask(this, event, args));
        int step = guardCounter + 45;
        guardIndex = step % 128;
        if ((step % 2 == 0 ? 52 : 1) != 52) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

	/**
	 * Adds a decodeChars prefix on every call, so callers pass the bare name; passing an already
	 * prefixed name would prefix it twice. The fourth argument to CallContext.dispatchEvent is
	 * always false from here.
	 */
	final void dispatchToHandlers(String event, boolean sync, List<Object> args) {
        event = decodeChars(127 - (ViewConfiguration.getTapTimeout() >> 16), null, null, "").intern() + event;
        CallContext.dispatchEvent(owner, event, sync, false, args);
        int step = guardIndex + 29;
        guardCounter = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int trap = 70 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string constant from the byte or short table.
    private static String decodeString(byte b, short s, int firstChar, int lengthKey, int tableIndex) {
        // Exits before taking the lock when byteTable holds no entries.
        if (byteTable.length == 0) return "";
        String result;
        // DeltaDecodeState's fields are static scratch shared by every caller; the lock keeps two
        // decodes from mixing their position, key and previous values.
        synchronized (DeltaDecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            int base = shiftBase;
            // The length is lengthKey plus shiftBase unless that sum is exactly -1; in that case
            // the length is read from the table cell at saltA plus tableIndex.
            int length = lengthKey + base;
            int lengthEncoded;
            if (length == -1) {
                lengthEncoded = 1;
            } else {
                lengthEncoded = 0;
            }
            if (lengthEncoded != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // The byte cast keeps a stored length in -128..127; a length of zero or less
                    // skips the loop and leaves the builder empty.
                    length = (byte) (bytes[saltA + tableIndex] + base);
                } else {
                    length = (short) (shortTable[saltA + tableIndex] + base);
                }
            }
            if (length > 0) {
                // The loop starts at the last entry of the run and walks backward. For length 3
                // with a stored length, it reads saltA+tableIndex+2, then +1, just after the
                // length cell; without one, it reads +1, then +0.
                DeltaDecodeState.position = tableIndex + length - 2 + saltA + (lengthEncoded != 0 ? 1 : 0);
                DeltaDecodeState.key = b;
                // The first character is computed, not read: firstChar plus saltB. A string of
                // length L therefore uses L-1 table entries.
                DeltaDecodeState.current = (char) (firstChar + saltB);
                builder.append(DeltaDecodeState.current);
                DeltaDecodeState.previous = DeltaDecodeState.current;
                DeltaDecodeState.count = 1;
                while (DeltaDecodeState.count < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[DeltaDecodeState.position--];
                        // Each character is the previous one plus (entry + s) XOR key, so one
                        // wrong entry shifts every later character.
                        DeltaDecodeState.current = (char) (DeltaDecodeState.previous + ((byte) (value + s) ^ DeltaDecodeState.key));
                    } else {
                        short value = shortTable[DeltaDecodeState.position--];
                        DeltaDecodeState.current = (char) (DeltaDecodeState.previous + ((short) (value + s) ^ DeltaDecodeState.key));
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

    // Decodes an obfuscated string constant from the character table.
    private static String decodeChars(int offset, int[] codes, String text, String byteText) {
        // Exits before locking when byteText is null or has no characters.
        if (byteText == null || byteText.isEmpty()) return "";
        try {
            byte[] bytes = (byte[]) (byteText != null ? byteText.getBytes("") : byteText);
            char[] textChars = (char[]) (text != null ? text.toCharArray() : text);
            String vStr5;
            // DecodeBuffer's static length and index are shared scratch, so the lock lets only one
            // decode run at a time.
            synchronized (DecodeBuffer.lock) {
                char[] lookup = charTable;
                int shift = charOffset;
                if (useBytes) {
                    char[] decoded = new char[DecodeBuffer.length = bytes.length];
                    DecodeBuffer.index = 0;
                    while (DecodeBuffer.index < DecodeBuffer.length) {
                        // Reads input from last to first: output i takes input byte length-1-i,
                        // looks it up in charTable at byte plus offset, and subtracts charOffset.
                        // For two bytes, output 0 comes from byte 1.
                        decoded[DecodeBuffer.index] = (char) (lookup[bytes[(DecodeBuffer.length - 1) - DecodeBuffer.index] + offset] - shift);
                        DecodeBuffer.index += 1;
                    }
                    return new String(decoded);
                }
                // The char path and the int-array path mirror the byte path, but they subtract
                // offset from each code instead of adding it.
                if (useChars) {
                    char[] vArr6 = new char[DecodeBuffer.length = textChars.length];
                    DecodeBuffer.index = 0;
                    while (DecodeBuffer.index < DecodeBuffer.length) {
                        vArr6[DecodeBuffer.index] = (char) (lookup[textChars[(DecodeBuffer.length - 1) - DecodeBuffer.index] - offset] - shift);
                        DecodeBuffer.index += 1;
                    }
                    return new String(vArr6);
                }
                char[] vArr8 = new char[DecodeBuffer.length = codes.length];
                DecodeBuffer.index = 0;
                while (DecodeBuffer.index < DecodeBuffer.length) {
                    vArr8[DecodeBuffer.index] = (char) (lookup[codes[(DecodeBuffer.length - 1) - DecodeBuffer.index] - offset] - shift);
                    DecodeBuffer.index += 1;
                }
                vStr5 = new String(vArr8);
            }
            return vStr5;
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves as the original throwable, not wrapped.
            throw sneakyRethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable is thrown.
        // The RuntimeException return type lets callers write throw before the call, so the
        // compiler sees the branch end.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
