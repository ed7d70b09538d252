/*
 * Starts a fresh, unpooled Thread for every call, so tasks run concurrently with no ordering
 * between them.
 */
package com.pridatra.reader.util.scheduler;

public final class NewThreadScheduler implements IAdScheduler {

    final static NewThreadScheduler NEW_THREAD_SCHEDULER = new NewThreadScheduler();

    private NewThreadScheduler() {
    }

    @Override
    public void call(Runnable runnable) {
        new Thread(runnable).start();
    }
}
