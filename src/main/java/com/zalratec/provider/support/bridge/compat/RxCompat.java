package com.zalratec.provider.support.bridge.compat;

import com.zalratec.provider.support.bridge.testable.rx.scheduler.SchedulerBridge;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Where a stream does its work: subscribeOn* runs the source on the network or database threads
 * (SchedulerBridge), observableOn* hands the items on to the main, network or database thread.
 */
public final class RxCompat {
    private RxCompat() {
    }

    public static <T> ObservableTransformer<T, T> subscribeOnNet() {
        return upstream -> upstream.subscribeOn(SchedulerBridge.net());
    }

    public static <T> ObservableTransformer<T, T> subscribeOnDb() {
        return upstream -> upstream.subscribeOn(SchedulerBridge.db());
    }

    public static <T> ObservableTransformer<T, T> observableOnMain() {
        return upstream -> upstream.observeOn(getSchedulerOnMain());
    }

    public static <T> ObservableTransformer<T, T> observableOnNet() {
        return upstream -> upstream.observeOn(SchedulerBridge.net());
    }

    public static <T> ObservableTransformer<T, T> observableOnDb() {
        return upstream -> upstream.observeOn(SchedulerBridge.db());
    }

    public static Scheduler getSchedulerOnMain() {
        return AndroidSchedulers.mainThread();
    }
}
