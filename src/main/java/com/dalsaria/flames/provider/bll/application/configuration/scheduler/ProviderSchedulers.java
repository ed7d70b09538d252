/*
 * Supplies the provider layer with network and database RxJava schedulers, looked up by integer
 * key in the shared SchedulerSelector. initialize registers creations that wrap the bridge's
 * network and database thread pools with Schedulers.from. setAllSchedulers registers creations
 * under the same two keys that hand back one given scheduler, for tests.
 */
package com.dalsaria.flames.provider.bll.application.configuration.scheduler;

import android.support.annotation.VisibleForTesting;

import com.dalsaria.flames.provider.support.bridge.testable.rx.scheduler.SchedulerSelector;
import com.zalratec.provider.support.bridge.testable.rx.scheduler.SchedulerBridge;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class ProviderSchedulers {

    /**
     * Opaque lookup keys; net(), db(), initialize and setAllSchedulers must all use these same
     * values, and the two must differ or the registrations would collide.
     */
    private static final int NET = 34617;
    private static final int DB = 4997;

    private ProviderSchedulers() {}

    public static Scheduler net() {
        return SchedulerSelector.get().getScheduler(NET);
    }

    public static Scheduler db() {
        return SchedulerSelector.get().getScheduler(DB);
    }

    public static void initialize() {
        SchedulerSelector selector = SchedulerSelector.get();
        selector.putScheduler(NET, new SchedulerSelector.SchedulerCreation() {
            @Override
            public Object create() {
                return Schedulers.from(SchedulerBridge.THREAD_POOL_EXECUTOR_NETWORK);
            }
        });
        selector.putScheduler(DB, new SchedulerSelector.SchedulerCreation() {
            @Override
            public Object create() {
                return Schedulers.from(SchedulerBridge.THREAD_POOL_EXECUTOR_DATABASE);
            }
        });
    }

    @VisibleForTesting
    public static void setAllSchedulers(final Scheduler scheduler) {
        SchedulerSelector selector = SchedulerSelector.get();
        selector.putScheduler(NET, new SchedulerSelector.SchedulerCreation<Scheduler>() {
            @Override
            public Scheduler create() {
                return scheduler;
            }
        });
        selector.putScheduler(DB, new SchedulerSelector.SchedulerCreation<Scheduler>() {
            @Override
            public Scheduler create() {
                return scheduler;
            }
        });
    }
}
