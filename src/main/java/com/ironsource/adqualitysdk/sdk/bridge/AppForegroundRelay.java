package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewConfiguration;

import java.util.Collections;
import java.util.List;

final class AppForegroundRelay implements ActivityLifecycleListener {
	private static long cipherSeed = -6387039022461794134L;
	private static int keyOffset = 1;
	private static int keyPosition = 0;
	final CallContext owner;
	private List activities;

	AppForegroundRelay(CallContext owner, List activities) {
		this.owner = owner;
		this.activities = activities;
	}

	@Override
	public final void onActivityResumed(Activity activity) {
        int i = keyPosition + 7;
        keyOffset = i % 128;
        int i1 = i % 2;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
		String event = decodeString("", (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1).intern();
		reportActivity(event, activity, activities);
        int i2 = keyOffset + 63;
        keyPosition = i2 % 128;
        int i3 = i2 % 2;
    }

	@Override
	public final void onActivityPaused(Activity activity) {
        int i = keyOffset + 69;
        keyPosition = i % 128;
        int i1 = i % 2;
		String event = decodeString("", ViewConfiguration.getMaximumDrawingCacheSize() >> 24).intern();
		reportActivity(event, activity, activities);
        int i2 = keyPosition + 87;
        keyOffset = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) == 1) {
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
		int i = keyPosition + 59;
		keyOffset = i % 128;
		int i1 = i % 2;
		if (CallContext.isActivityTracked(activity, activityClassNames)) {
			String prefix = decodeString("", ViewConfiguration.getEdgeSlop() >> 16).intern();
			event = prefix + event;
			CallContext.dispatchEvent(owner, event, true, false, Collections.singletonList(activity));
			TaskRunner.postToMain(new DeferredForegroundEventTask(this, event, activity));
		}
		int i2 = keyOffset + 125;
		keyPosition = i2 % 128;
		int i3 = i2 % 2;
	}

    // Decodes an obfuscated string constant.
    private static String decodeString(String s, int key) {
        if (s == null || s.isEmpty()) return "";
        char[] chars = (char[]) (s != null ? s.toCharArray() : s);
        String result;
        synchronized (CharShuffler.lock) {
            char[] decoded = CharShuffler.shuffleChars(cipherSeed, chars, key);
            CharShuffler.position = 4;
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
