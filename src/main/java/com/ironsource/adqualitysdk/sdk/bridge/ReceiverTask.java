/*
 * Handles one broadcast intent for a NetworkChangeReceiver and picks the follow-up task to post
 * through TaskRunner.postToMain. If the action matches a decoded constant, a true boolean extra
 * leads to ReceiverCleanupTask; otherwise hasConnection chooses between ReceiverConnectTask and
 * ReceiverDisconnectTask. Other actions post nothing. Any exception, including the
 * NullPointerException from a null action, goes to ErrorReporter and ends execution.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

final class ReceiverTask extends Task {
    private static int sSlot = 1;
    private static long sKey = 6948046182581579888L;
    private static int sCounter;
    final NetworkChangeReceiver outer;
    private Intent intent;
    private Context context;

    ReceiverTask(NetworkChangeReceiver receiver, Intent intent, Context context) {
        this.outer = receiver;
        this.intent = intent;
        this.context = context;
    }

    @Override
    public final void execute() {
        int step = sSlot + 3;
        sCounter = step % 128;
        int parity = step % 2;
        int one = 1;
        int branch = parity != 0 ? 0 : 1;
        try {
            // The parity of step selects which of two decoded constants the action is compared
            // with. % binds tighter than >>>, so the first shift amount is the scroll bar fade
            // duration modulo 55.
            if (branch != 1
                    ? (!intent.getAction()
                    .equals(decodeString("",
                    3730 >>> ViewConfiguration.getScrollBarFadeDuration() % 55).intern()) ? 0 : one) != 0
                    : (intent.getAction()
                    .equals(decodeString("",
                    23971 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern()) ? 13 : 24) != 24) {
                AdQualityLog.logDebugAtLevel(NetworkChangeReceiver.tag(), decodeString("", 16566 - TextUtils.lastIndexOf("", '0', 0)).intern());
                // Each branch returns right after posting, so a matching intent posts exactly one
                // task.
                if (this.intent.getBooleanExtra(decodeString("", 7411 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), false)) {
                    AdQualityLog.logDebugAtLevel(NetworkChangeReceiver.tag(), decodeString("", 25692 - ImageFormat.getBitsPerPixel(0)).intern());
                    TaskRunner.postToMain(new ReceiverCleanupTask(this));
                    return;
                }
                if (NetworkChangeReceiver.hasConnection(this.outer, this.context)) {
                    TaskRunner.postToMain(new ReceiverConnectTask(this));
                    return;
                }
                TaskRunner.postToMain(new ReceiverDisconnectTask(this));
            }
        } catch (Exception e) {
            ErrorReporter.report(NetworkChangeReceiver.tag(), decodeString("", AndroidCharacter.getMirror('0') + 15301).intern(), e, false);
            return;
        }
        int next = sCounter + 9;
        sSlot = next % 128;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String encoded, int factor) {
        char[] chars;
        if (encoded != null) {
            chars = encoded.toCharArray();
        } else {
            chars = null;
        }
        synchronized (XorState.lock) {
            XorState.multiplier = factor;
            char[] decoded = new char[chars.length];
            for (XorState.index = 0; XorState.index < chars.length; XorState.index++) {
                // ^ ranks below *, so each char is XORed with index * multiplier and then with
                // sKey, and only the low 16 bits are kept; the output is as long as the input.
                decoded[XorState.index] = (char) (int) (chars[XorState.index] ^ XorState.index * XorState.multiplier ^ sKey);
            }
            return new String(decoded);
        }
    }
}
