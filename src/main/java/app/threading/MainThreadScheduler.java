/*
 * Posts each task to a Handler on the main Looper, so it runs later on the main thread even when
 * execute is already called there.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

/**
 * <p>
 * 主调度器
 */

public final class MainThreadScheduler implements Scheduler2 {

    public static final MainThreadScheduler INSTANCE = new MainThreadScheduler();

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());


    @Override
    public void execute(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
