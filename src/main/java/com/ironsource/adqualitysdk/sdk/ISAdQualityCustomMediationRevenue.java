/*
 * Immutable record of one revenue report, filled through a chaining Builder whose setters each
 * return the same builder. build() hands the builder to the private constructor, which copies its
 * four fields, so the builder can be changed or reused without touching instances it has already
 * built. Fields never set keep Java defaults: null network, type and placement, and 0.0 revenue.
 * Nothing is checked here.
 */
package com.ironsource.adqualitysdk.sdk;

// One ad impression's revenue, reported by an app that mediates its own ads.
public final class ISAdQualityCustomMediationRevenue {
    private final ISAdQualityMediationNetwork mediationNetwork;
    private final ISAdQualityAdType adType;
    private final double revenue;
    private final String placement;

    /**
     * Values are copied at build time; a later setRevenue on the same builder leaves this instance
     * at the old amount.
     */
    private ISAdQualityCustomMediationRevenue(Builder builder) {
        this.mediationNetwork = builder.mediationNetwork;
        this.adType = builder.adType;
        this.revenue = builder.revenue;
        this.placement = builder.placement;
    }

    public ISAdQualityMediationNetwork getMediationNetwork() {
        return mediationNetwork;
    }

    public ISAdQualityAdType getAdType() {
        return adType;
    }

    public double getRevenue() {
        return revenue;
    }

    public String getPlacement() {
        return placement;
    }

    public static final class Builder {
        private ISAdQualityMediationNetwork mediationNetwork;
        private ISAdQualityAdType adType;
        private double revenue;
        private String placement;

        public Builder setMediationNetwork(ISAdQualityMediationNetwork mediationNetwork) {
            this.mediationNetwork = mediationNetwork;
            return this;
        }

        public Builder setAdType(ISAdQualityAdType adType) {
            this.adType = adType;
            return this;
        }

        public Builder setRevenue(double revenue) {
            this.revenue = revenue;
            return this;
        }

        public Builder setPlacement(String placement) {
            this.placement = placement;
            return this;
        }

        /**
         * Each call yields a new instance from the builder's current values, so two calls give two
         * separate objects.
         */
        public ISAdQualityCustomMediationRevenue build() {
            return new ISAdQualityCustomMediationRevenue(this);
        }
    }
}
