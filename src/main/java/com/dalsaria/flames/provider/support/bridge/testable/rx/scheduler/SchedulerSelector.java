package com.dalsaria.flames.provider.support.bridge.testable.rx.scheduler;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Scheduler;

/**
 * Schedulers by key: each is created by its registered creation on first use, then kept.
 */
public class SchedulerSelector {
    private static final SchedulerSelector INSTANCE = new SchedulerSelector();

    private final Map<Integer, SchedulerCreation> creations = new HashMap<>();
    private final Map<Integer, Scheduler> schedulers = new HashMap<>();

    public interface SchedulerCreation<T> {
        T create();
    }

    public static SchedulerSelector get() {
        return INSTANCE;
    }

    public synchronized void putScheduler(int key, SchedulerCreation creation) {
        creations.put(key, creation);
        schedulers.remove(key);
    }

    public synchronized Scheduler getScheduler(int key) {
        Scheduler scheduler = schedulers.get(key);
        SchedulerCreation creation = creations.get(key);
        if (scheduler == null && creation != null) {
            scheduler = (Scheduler) creation.create();
            schedulers.put(key, scheduler);
        }
        return scheduler;
    }
}
