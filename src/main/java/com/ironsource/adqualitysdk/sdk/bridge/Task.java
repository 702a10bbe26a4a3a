package com.ironsource.adqualitysdk.sdk.bridge;

// Base of the SDK's posted work: run() calls the one hook, execute(), and logs what it throws.
public abstract class Task implements Runnable {

    protected abstract void execute() throws Exception;

    @Override
    public void run() {
        try {
            execute();
        } catch (Throwable e) {
            AdQualityLog.logErrorInDebug("Task", "task failed", e);
        }
    }
}
