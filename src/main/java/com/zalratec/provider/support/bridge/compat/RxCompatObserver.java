package com.zalratec.provider.support.bridge.compat;

import com.dalsaria.xlog.XLog;
import com.zalratec.provider.support.bridge.compat.subscriber.RxCompatException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An Observer whose callbacks end in *Compat; an error arrives wrapped in an RxCompatException and is
 * logged unless overridden.
 */
public abstract class RxCompatObserver<T> implements Observer<T> {
    private static final String TAG = RxCompatObserver.class.getSimpleName();

    public abstract void onSubscribeCompat(Disposable disposable);

    public abstract void onNextCompat(T t);

    public void onErrorCompat(RxCompatException compatThrowable) {
        XLog.e(TAG, compatThrowable);
    }

    public void onCompleteCompat() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        onSubscribeCompat(disposable);
    }

    @Override
    public void onNext(T t) {
        onNextCompat(t);
    }

    @Override
    public void onError(Throwable e) {
        onErrorCompat(e instanceof RxCompatException ? (RxCompatException) e : new RxCompatException(e));
    }

    @Override
    public void onComplete() {
        onCompleteCompat();
    }
}
