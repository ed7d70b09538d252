/*
 * Starts a fresh, default-named thread for every task; nothing is pooled or reused.
 */
package app.threading;

/**
 * <p>
 * 新调度器
 */

public final class NewThreadScheduler implements Scheduler2 {

    public static final NewThreadScheduler INSTANCE = new NewThreadScheduler();

    @Override
    public void execute(Runnable runnable) {
        new Thread(runnable).start();
    }
}
