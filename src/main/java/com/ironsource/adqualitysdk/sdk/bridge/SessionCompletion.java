package com.ironsource.adqualitysdk.sdk.bridge;

final class SessionCompletion implements Callback2 {
    private ResultListener listener;
    private SessionTask owner;
    private Request request;

    SessionCompletion(SessionTask sessionTask, Request request, ResultListener resultListener) {
        this.owner = sessionTask;
        this.request = request;
        this.listener = resultListener;
    }

    @Override
    public final void onDone() {
        Session.access$30200(this.owner.parent.session).getStorage().removeListener(this);
        Session.access$30400(this.owner.parent.session, this.request, this.listener);
    }
}
