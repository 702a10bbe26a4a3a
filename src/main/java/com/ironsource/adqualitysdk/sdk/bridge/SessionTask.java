package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.AsyncTask;

// Sends a session request on the pool (params: key, Request, name, ResultListener); offline, it waits
// for the network (SessionCompletion re-sends it).
final class SessionTask extends AsyncTask<Object, Object, Object> {
    final SessionBoolCallback parent;

    SessionTask(SessionBoolCallback parent) {
        this.parent = parent;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        NetworkChangeReceiver networkReceiver = Session.getRequester(this.parent.session).getNetworkReceiver();
        if (!networkReceiver.isConnected()) {
            networkReceiver.addListener(new SessionCompletion(this, (Request) params[1], (ResultListener) params[3]));
            return null;
        }
        TaskRunner.postToMain(new ResultTask((ResultListener) params[3], (String) params[2], (String) params[0]));
        return null;
    }
}
