/*
 * BoolCallback that schedules a SessionTask on the pool with its stored key, request, name and
 * listener, only when the value is true and ConfigManager reports ready.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SessionBoolCallback implements BoolCallback {
    /**
     * Package-private because SessionCompletion reaches it through its SessionTask owner's parent.
     */
    final Session session;
    private String key;
    private String name;
    private Request request;
    private ResultListener listener;

    SessionBoolCallback(Session session, String key, Request request, String name, ResultListener listener) {
        this.session = session;
        this.key = key;
        this.request = request;
        this.name = name;
        this.listener = listener;
    }

    @Override
    public final void onValue(boolean value) {
        if (ConfigManager.getInstance().isReady() && value) {
            SdkUtils.runOnPool(new SessionTask(this), this.key, this.request, this.name, this.listener);
        }
    }
}
