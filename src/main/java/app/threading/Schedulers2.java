/*
 * Shared access to the three singleton schedulers. fromExecutor builds a new ExecutorScheduler
 * wrapper on every call rather than caching one.
 */
package app.threading;

import java.util.concurrent.Executor;

/**
 * <p>
 * 基础调度器
 */

public final class Schedulers2 {

    public static final MainThreadScheduler MAIN = MainThreadScheduler.INSTANCE;
    public static final DirectScheduler DIRECT = DirectScheduler.INSTANCE;
    public static final NewThreadScheduler NEW_THREAD = NewThreadScheduler.INSTANCE;

    public static ExecutorScheduler fromExecutor(Executor e) {
        return new ExecutorScheduler(e);
    }

}
