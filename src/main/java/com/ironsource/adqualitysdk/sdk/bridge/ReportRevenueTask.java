package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;

import java.util.Collections;

// Sets a validated revenue's JSON as a param of the device part of the payloads that follow, and marks
// the reporter as having reported (the next activity destroyed stores when, see DestroyReportTask).
final class ReportRevenueTask extends Task {
    static final String CUSTOM_MEDIATION_REVENUE = "customMediationRevenue";
    private final RevenueReporter reporter;
    private final ISAdQualityCustomMediationRevenue revenue;

    ReportRevenueTask(RevenueReporter reporter, ISAdQualityCustomMediationRevenue revenue) {
        this.reporter = reporter;
        this.revenue = revenue;
    }

    @Override
    protected final void execute() {
        RevenueReporter.getDeviceParams(this.reporter).setExtraParam(CUSTOM_MEDIATION_REVENUE,
                Collections.<Object>singletonList(RevenueReporter.buildJson(this.reporter, this.revenue)));
        RevenueReporter.setReported(this.reporter, true);
    }
}
