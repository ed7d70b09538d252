/*
 * Holds two thread pools, one for network work and one for database work, plus one shared map of
 * download threads keyed by string. Both pools are built in static initializers when the class
 * loads. They share the same sizing, a 128-slot queue each, a counting thread factory each and
 * discard-oldest overflow handling.
 */
package com.pridatra.reader.util.thread;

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

public final class PandaThreads {
    /**** 【 分配CPU 】 ***/
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * Clamps the core size to between 2 and 4. With 8 CPUs min(7,4) gives 4; with 2 CPUs min(1,4)
     * gives 1, and max raises that to 2.
     */
    private static final int CORE_POOL_SIZE = Math
            .max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * With 8 CPUs this is 17. Threads above the core count start only after the 128-slot queue is
     * full.
     */
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final int KEEP_ALIVE_SECONDS = 30;

    private static volatile Map<String,Thread> downloadThreads = new HashMap<>();

    private PandaThreads() {
    }

    /**
     * Returns the live map itself, so any change a caller makes is seen by every other user.
     */
    public static Map<String,Thread> getDownloadThreads(){
        return downloadThreads;
    }

    /**
     * An entry already under the same key is replaced.
     */
    public static void setDownloadThreads(String key,Thread t){
        downloadThreads.put(key,t);
    }

    public static void removeDownloadThreads(Object object){
        downloadThreads.remove(object);
    }

/**
 * 【 一、NETWORK 】
 **/

    private static final ThreadFactory THREAD_FACTORY_FOR_NET = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            // Threads are named PandaNET #1, #2 and so on, counted per factory.
            return new Thread(r, "PandaNET #" + mCount.getAndIncrement());
        }
    };
    private static final BlockingQueue<Runnable> POOL_WORK_QUEUE_FOR_NET =
            new LinkedBlockingQueue<>(128);

    /**
     * An {@link Executor} for network
     */
    public static final Executor EXECUTOR_NET;
    static {
        // When the queue is full and the maximum number of threads is running, the oldest queued
        // task is dropped so the new one can enter.
        ThreadPoolExecutor mEUExecutorNet = new ThreadPoolExecutor(
                CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                POOL_WORK_QUEUE_FOR_NET, THREAD_FACTORY_FOR_NET,new ThreadPoolExecutor.DiscardOldestPolicy());
        // Core threads also end after 30 idle seconds, so an idle pool keeps no threads.
        mEUExecutorNet.allowCoreThreadTimeOut(true);

        EXECUTOR_NET = mEUExecutorNet;
    }



/**
 * 【 二、DATABASE 】
 **/

    private static final ThreadFactory THREAD_FACTORY_FOR_DB = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            return new Thread(r, "EutheniaDB #" + mCount.getAndIncrement());
        }
    };
    private static final BlockingQueue<Runnable> POOL_WORK_QUEUE_FOR_DB =
            new LinkedBlockingQueue<>(128);

    /**
     * An {@link Executor} for database
     */
    public static final Executor EXECUTOR_DB;
    static {
        // Uses the same sizing and overflow rules as the network pool, on its own queue and
        // threads.
        ThreadPoolExecutor mEPExecutorDB = new ThreadPoolExecutor(
                CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                POOL_WORK_QUEUE_FOR_DB, THREAD_FACTORY_FOR_DB,new ThreadPoolExecutor.DiscardOldestPolicy());
        mEPExecutorDB.allowCoreThreadTimeOut(true);

        EXECUTOR_DB = mEPExecutorDB;
    }

}
