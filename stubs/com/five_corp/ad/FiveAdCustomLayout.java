// Stand-in for the Five ad SDK type of the same name (not the vendor's code): only the members the SDK uses.
package com.five_corp.ad;

/**
 * Keeps the constructor's slot id, advertiser name, creative type and ad parameter plus any
 * listeners set later; show() only reports an impression to the view-event listener, when one is
 * set.
 */
public class FiveAdCustomLayout implements FiveAdInterface {
    private final String slotId;
    private final String advertiserName;
    private final CreativeType creativeType;
    private final String adParameter;
    private String tag;
    private FiveAdListener listener;
    private FiveAdLoadListener loadListener;
    private FiveAdViewEventListener viewEventListener;

    public FiveAdCustomLayout(String slotId, String advertiserName, CreativeType creativeType, String adParameter) {
        this.slotId = slotId;
        this.advertiserName = advertiserName;
        this.creativeType = creativeType;
        this.adParameter = adParameter;
    }

    /** Shows the ad: its view-event listener hears the impression. */
    public void show() {
        if (viewEventListener != null) {
            viewEventListener.onFiveAdImpression(this);
        }
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    @Override
    public String getSlotId() {
        return slotId;
    }

    @Override
    public String getFiveAdTag() {
        return tag;
    }

    @Override
    public CreativeType getCreativeType() {
        return creativeType;
    }

    @Override
    public String getAdParameter() {
        return adParameter;
    }

    @Override
    public FiveAdListener getListener() {
        return listener;
    }

    @Override
    public void setListener(FiveAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void setLoadListener(FiveAdLoadListener listener) {
        this.loadListener = listener;
    }

    @Override
    public void setViewEventListener(FiveAdViewEventListener listener) {
        this.viewEventListener = listener;
    }
}
