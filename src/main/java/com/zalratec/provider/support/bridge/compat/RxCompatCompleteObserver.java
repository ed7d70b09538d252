package com.zalratec.provider.support.bridge.compat;

/**
 * An RxCompatObserver for streams whose items don't matter, only their end (a timer, say).
 */
public abstract class RxCompatCompleteObserver<T> extends RxCompatObserver<T> {

    @Override
    public void onNextCompat(T t) {
    }

    @Override
    public abstract void onCompleteCompat();
}
