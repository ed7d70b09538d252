package com.zalratec.provider.support.rxbus;

import com.dalsaria.xlog.XLog;
import com.zalratec.provider.support.bridge.compat.RxCompatObserver;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The events of one class on RxBus2. Its RestrictedSubscribers end when it is unregistered.
 */
public class RxBusSubscription<T> extends Observable<T> {
    private final Observable<T> events;
    private final CompositeDisposable disposables = new CompositeDisposable();

    RxBusSubscription(Observable<T> events) {
        this.events = events;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        events.subscribe(observer);
    }

    void dispose() {
        disposables.clear();
    }

    /** A subscriber that lasts until the subscription is unregistered; the id names it in the log. */
    public abstract class RestrictedSubscriber<E> extends RxCompatObserver<E> {
        private final int id;

        public RestrictedSubscriber(int id) {
            this.id = id;
        }

        @Override
        public void onSubscribeCompat(Disposable disposable) {
            disposables.add(disposable);
        }

        @Override
        public void onNext(E e) {
            if (RxBus2.debug) {
                XLog.d(RxBus2.class.getSimpleName(), "subscriber " + id + ": " + e);
            }
            super.onNext(e);
        }
    }
}
