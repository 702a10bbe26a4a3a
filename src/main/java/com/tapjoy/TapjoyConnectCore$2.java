/*
 * Runnable with the same steps as TapjoyConnectCore$1, a static accessor call and then a
 * TJAppSetId fetch on h, but with its own nested callback.
 */
package com.tapjoy;

final class TapjoyConnectCore$2
    implements Runnable
{

    final TapjoyConnectCore val$a;

    TapjoyConnectCore$2(TapjoyConnectCore tapjoyconnectcore)
    {
        val$a = tapjoyconnectcore;
    }

    @Override
    public final void run()
    {
        TapjoyConnectCore.access$51500();
        new TJAppSetId().fetch(TapjoyConnectCore.h, new TapjoyConnectCore$2$1(this));
    }

}
