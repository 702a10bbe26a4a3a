/*
 * Task that, when executed, passes the string it was built with to its ResultListener's onResult.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ResultTask extends Task {
    private ResultListener listener;
    private String result;

    ResultTask(ResultListener resultListener, String tag, String result) {
        this.listener = resultListener;
        this.result = result;
    }

    @Override
    public final void execute() {
        this.listener.onResult(this.result);
    }
}
