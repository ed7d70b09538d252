/*
 * Runs each runnable synchronously on the calling thread; any exception it throws propagates to
 * the caller.
 */
package com.pridatra.reader.util.scheduler;

public final class ImmediateScheduler implements IAdScheduler {

    final static ImmediateScheduler IMMEDIATE_SCHEDULER = new ImmediateScheduler();

    private ImmediateScheduler() {
    }

    @Override
    public void call(Runnable runnable) {
        runnable.run();
    }
}
