/*
 * Holds two separate bounded thread pools, one for network work and one for database work, built
 * once in the static block with the same sizes, plus a shared map of threads stored by tag. Each
 * pool grows past its core size only when its 128-slot queue is full. When both the queue and
 * MAX_POOL_SIZE threads are taken, the oldest queued task is dropped without notice to make room.
 * Core threads also time out after KEEP_ALIVE_SECONDS, so an idle pool holds no threads.
 */
package app.task;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * <p>
 * 统一的线程池管理
 */

public final class ThreadPools {

    /**
     * 按标签存储的thread
     */
    public static volatile Map<String, Thread> namedThreads = new HashMap<>();

    public static Map<String, Thread> getNamedThreads() {
        return namedThreads;
    }

    /**
     * A second put with the same tag replaces the earlier thread. The thread is only stored here,
     * not started.
     */
    public static void putNamedThread(String tag, Thread thread) {
        namedThreads.put(tag, thread);
    }

    public static void removeNamedThread(Object tag) {
        namedThreads.remove(tag);
    }


    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * E.g. 8 processors give min(7, 4) = 4, while 1 or 2 processors give 0 or 1, which is raised
     * to 2.
     */
    public static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * E.g. 8 processors give 17 and 1 processor gives 3, always above CORE_POOL_SIZE as
     * ThreadPoolExecutor requires.
     */
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    public static final int KEEP_ALIVE_SECONDS = 30;

    /**
     * 网络请求线程池
     */
    public static final ThreadFactory netThreadFactory = new ThreadFactory() {
        // Numbering starts at 1 and each factory counts on its own, giving EutheniaNET #1, #2 and
        // so on.
        public final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            return new Thread(runnable, "EutheniaNET #" + counter.getAndIncrement());
        }
    };
    public static final BlockingQueue<Runnable> netQueue = new LinkedBlockingQueue<>(128);
    public static final Executor netExecutor;


    /**
     * 数据库线程池
     */
    public static final ThreadFactory dbThreadFactory = new ThreadFactory() {
        public final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            return new Thread(runnable, "EutheniaDB #" + counter.getAndIncrement());
        }
    };
    public static final BlockingQueue<Runnable> dbQueue = new LinkedBlockingQueue<>(128);
    public static final Executor dbExecutor;

    static {
        ThreadPoolExecutor network = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                netQueue,
                netThreadFactory,
                new ThreadPoolExecutor.DiscardOldestPolicy()
        );
        // Without this, core threads would stay alive indefinitely once started.
        network.allowCoreThreadTimeOut(true);
        netExecutor = network;

        ThreadPoolExecutor db = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_SECONDS,
                TimeUnit.SECONDS,
                dbQueue,
                dbThreadFactory,
                new ThreadPoolExecutor.DiscardOldestPolicy()
        );
        db.allowCoreThreadTimeOut(true);
        dbExecutor = db;
    }

}
