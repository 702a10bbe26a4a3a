/*
 * Runs a session's pending Runnables: it copies and clears the list under the drainer's lock, then
 * runs each copy outside it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

final class SessionDrainer implements Drainable {
    private Session session;

    SessionDrainer(Session session) {
        this.session = session;
    }

    @Override
    public final void drain() {
        List<Runnable> tasks;
        synchronized (this) {
            tasks = new ArrayList<>(Session.getPending(this.session));
            Session.getPending(this.session).clear();
        }
        // Work added to the pending list while these run is not in the copy and waits for the next
        // drain.
        for (Runnable runnable : tasks) {
            runnable.run();
        }
    }
}
