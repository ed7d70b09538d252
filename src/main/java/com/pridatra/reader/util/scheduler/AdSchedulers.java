/*
 * Entry point to the IAdScheduler implementations: three shared singletons for main-thread, inline
 * and new-thread execution, plus from(), which wraps any Executor.
 */
package com.pridatra.reader.util.scheduler;

import java.util.concurrent.Executor;

public final class AdSchedulers {

    public static final MainScheduler MAIN = MainScheduler.MAIN_SCHEDULER;
    public static final ImmediateScheduler IMMEDIATE = ImmediateScheduler.IMMEDIATE_SCHEDULER;
    public static final NewThreadScheduler NEW_THREAD = NewThreadScheduler.NEW_THREAD_SCHEDULER;

    public static ExecutorScheduler from(Executor executor) {
        return new ExecutorScheduler(executor);
    }

    private AdSchedulers() {
    }
}
