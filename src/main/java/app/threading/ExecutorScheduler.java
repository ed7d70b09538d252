/*
 * Adapts any Executor to Scheduler2 by handing each task to it, so threading, queueing and
 * rejection follow that executor.
 */
package app.threading;

import android.support.annotation.NonNull;

import java.util.concurrent.Executor;

/**
 * <p>
 * 线程池调度器
 */

public class ExecutorScheduler implements Scheduler2 {

    public Executor executor;

    public ExecutorScheduler(@NonNull Executor executor) {
        this.executor = executor;
    }


    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
