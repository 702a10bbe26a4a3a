/*
 * Runnable that first calls a static TapjoyConnectCore accessor, then starts a TJAppSetId fetch
 * with the shared static field h and a nested callback.
 */
package com.tapjoy;

final class TapjoyConnectCore$1
    implements Runnable
{

    final TapjoyConnectCore val$a;

    TapjoyConnectCore$1(TapjoyConnectCore tapjoyconnectcore)
    {
        val$a = tapjoyconnectcore;
    }

    @Override
    public final void run()
    {
        TapjoyConnectCore.access$51500();
        new TJAppSetId().fetch(TapjoyConnectCore.h, new TapjoyConnectCore$1$1(this));
    }

}
