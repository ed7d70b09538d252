/*
 * Adapts a java.util.concurrent Executor to IAdScheduler, so each call hands the runnable to that
 * executor.
 */
package com.pridatra.reader.util.scheduler;

import android.support.annotation.NonNull;

import java.util.concurrent.Executor;

public class ExecutorScheduler implements IAdScheduler {

    private Executor executor;

    public ExecutorScheduler(@NonNull Executor executor) {
        this.executor = executor;
    }

    @Override
    public void call(Runnable runnable) {
        executor.execute(runnable);
    }
}
