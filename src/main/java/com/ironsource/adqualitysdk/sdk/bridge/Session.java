package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

// Session requests: held until the config is loaded (SessionDrainer runs them), sent through the
// requester, and re-sent when the network returns (SessionCompletion). Nothing in the tree makes one.
final class Session {
    private final JsonRequester requester;
    private final List<Runnable> pending = new ArrayList<>();

    Session(JsonRequester requester) {
        this.requester = requester;
        ConfigManager.getInstance().runWhenReady(new SessionDrainer(this));
    }

    static JsonRequester getRequester(Session session) {
        return session.requester;
    }

    // Holds the request until the config is loaded, then sends it.
    static void sendWhenReady(final Session session, final Request request, final ResultListener listener) {
        Runnable send = new SessionSend(session, request, listener);
        synchronized (session) {
            if (!ConfigManager.getInstance().isReady()) {
                session.pending.add(send);
                return;
            }
        }
        send.run();
    }

    static List<Runnable> getPending(Session session) {
        return session.pending;
    }

    private static final class SessionSend implements Runnable {
        private final Session session;
        private final Request request;
        private final ResultListener listener;

        SessionSend(Session session, Request request, ResultListener listener) {
            this.session = session;
            this.request = request;
            this.listener = listener;
        }

        @Override
        public void run() {
            new SessionBoolCallback(this.session, null, this.request, null, this.listener).onValue(true);
        }
    }
}
