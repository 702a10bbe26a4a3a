/*
 * Relays activity resume and pause to a CallContext. When the activity matches the given list of
 * tracked class names, the event is prefixed and dispatched at once through the owner with the
 * activity as a one-element list. A DeferredForegroundEventTask carrying the same event and
 * activity is then posted to the main thread. The event strings come from decodeString, which
 * shares the locked static state of CharShuffler.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewConfiguration;

import java.util.Collections;
import java.util.List;

final class AppForegroundRelay implements ActivityLifecycleListener {
	private static long cipherSeed = -6387039022461794134L;
	/**
	 * Both counters are rewritten on each call as a sum modulo 128, so they stay in 0..127.
	 */
	private static int keyOffset = 1;
	private static int keyPosition = 0;
	final CallContext owner;
	/**
	 * Passed unchanged to CallContext.isActivityTracked on every event.
	 */
	private List activities;

	AppForegroundRelay(CallContext owner, List activities) {
		this.owner = owner;
		this.activities = activities;
	}

	@Override
	public final void onActivityResumed(Activity activity) {
        int step = keyPosition + 7;
        keyOffset = step % 128;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
		// The key is the three-way sign of the thread time minus one; for any non-negative thread
		// time it is 0.
		String event = decodeString("", (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1).intern();
		reportActivity(event, activity, activities);
        int next = keyOffset + 63;
        keyPosition = next % 128;
    }

	@Override
	public final void onActivityPaused(Activity activity) {
        int step = keyOffset + 69;
        keyPosition = step % 128;
		String event = decodeString("", ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern();
		reportActivity(event, activity, activities);
        int next = keyPosition + 87;
        keyOffset = next % 128;
        if ((next % 2 == 0 ? 0 : 1) == 1) {
            return;
        }
        try {
            ((AppForegroundRelay) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

	private void reportActivity(String event, Activity activity, List<String> activityClassNames) {
		int step = keyPosition + 59;
		keyOffset = step % 128;
		// Untracked activities produce no dispatch and no posted task.
		if (CallContext.isActivityTracked(activity, activityClassNames)) {
			String prefix = decodeString("", ViewConfiguration.getEdgeSlop() >> 16).intern();
			event = prefix + event;
			// The dispatch runs on the calling thread before the deferred task is posted.
			CallContext.dispatchEvent(owner, event, true, false, Collections.singletonList(activity));
			TaskRunner.postToMain(new DeferredForegroundEventTask(this, event, activity));
		}
		int next = keyOffset + 125;
		keyPosition = next % 128;
	}

    // Decodes an obfuscated string constant.
    private static String decodeString(String s, int key) {
        // Null or empty input returns at once without touching the shared CharShuffler state.
        if (s == null || s.isEmpty()) return "";
        char[] chars = (char[]) (s != null ? s.toCharArray() : s);
        String result;
        // Locked because CharShuffler.position and offset are static and shared by every caller.
        synchronized (CharShuffler.lock) {
            char[] decoded = CharShuffler.shuffleChars(cipherSeed, chars, key);
            CharShuffler.position = 4;
            // From index 4 on, each char is XORed with one of the first four chars (index mod 4)
            // and with its distance past index 4 times the seed; the first four are then left out,
            // so a 6-char input gives 2 chars.
            while (CharShuffler.position < decoded.length) {
                CharShuffler.offset = CharShuffler.position - 4;
                decoded[CharShuffler.position] = (char) (int) (decoded[CharShuffler.position]
                        ^ decoded[CharShuffler.position % 4] ^ CharShuffler.offset * cipherSeed);
                CharShuffler.position++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
