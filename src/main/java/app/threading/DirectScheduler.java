/*
 * Runs each task immediately on the calling thread, so its exceptions reach the caller.
 */
package app.threading;

/**
 * <p>
 * 内部
 */

public final class DirectScheduler implements Scheduler2 {

    public static final DirectScheduler INSTANCE = new DirectScheduler();

    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
