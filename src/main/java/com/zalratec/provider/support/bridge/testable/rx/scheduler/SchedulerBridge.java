package com.zalratec.provider.support.bridge.testable.rx.scheduler;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The thread pools of network and database work, and the schedulers over them that RxCompat uses.
 * Database work runs on one thread, so writes keep their order.
 */
public final class SchedulerBridge {
    public static final Executor THREAD_POOL_EXECUTOR_NETWORK = Executors.newFixedThreadPool(4);
    public static final Executor THREAD_POOL_EXECUTOR_DATABASE = Executors.newSingleThreadExecutor();

    private static Scheduler net;
    private static Scheduler db;

    private SchedulerBridge() {
    }

    public static void initialize() {
        net = Schedulers.from(THREAD_POOL_EXECUTOR_NETWORK);
        db = Schedulers.from(THREAD_POOL_EXECUTOR_DATABASE);
    }

    public static Scheduler net() {
        return net;
    }

    public static Scheduler db() {
        return db;
    }
}
