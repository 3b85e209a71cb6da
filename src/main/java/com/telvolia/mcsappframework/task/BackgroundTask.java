package com.telvolia.mcsappframework.task;

import android.os.Handler;
import android.os.Looper;

/**
 * Work for TaskExecutor: doBackground runs on the pool, then completeOnMain on the main thread.
 */
public abstract class BackgroundTask implements Runnable {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void run() {
        doBackground();
        handler.post(new Runnable() {
            @Override
            public void run() {
                completeOnMain();
            }
        });
    }

    protected abstract void doBackground();

    protected void completeOnMain() {
    }
}
