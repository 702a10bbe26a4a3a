// Stand-in for the Presage SDK type of the same name (not the vendor's code): only the members the SDK uses.
package io.presage.interstitial.optinvideo;

import io.presage.common.network.models.RewardItem;

public class PresageOptinVideo {
    private final RewardItem reward;
    private PresageOptinVideoCallback callback;

    public PresageOptinVideo(RewardItem reward) {
        this.reward = reward;
    }

    public void setOptinVideoCallback(PresageOptinVideoCallback optinVideoCallback) {
        callback = optinVideoCallback;
    }

    // Shows the video to its end: displayed, rewarded, closed.
    public void show() {
        PresageOptinVideoCallback current = callback;
        if (current != null) {
            current.onAdDisplayed();
            current.onAdRewarded(reward);
            current.onAdClosed();
        }
    }
}
