/*
 * Completion that, on onDone, removes itself from the session requester's network receiver and
 * then resends the stored request through Session.sendWhenReady with the same listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SessionCompletion implements Completion {
    private ResultListener listener;
    private SessionTask owner;
    private Request request;

    SessionCompletion(SessionTask owner, Request request, ResultListener listener) {
        this.owner = owner;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void onDone() {
        Session.getRequester(this.owner.parent.session).getNetworkReceiver().removeListener(this);
        Session.sendWhenReady(this.owner.parent.session, this.request, this.listener);
    }
}
