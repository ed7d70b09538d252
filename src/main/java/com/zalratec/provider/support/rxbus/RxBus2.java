package com.zalratec.provider.support.rxbus;

import com.dalsaria.xlog.XLog;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The app's event bus: post hands an event to every subscription registered for its class.
 */
public class RxBus2 {
    private static final String TAG = RxBus2.class.getSimpleName();
    private static final RxBus2 INSTANCE = new RxBus2();
    static boolean debug;

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus2 get() {
        return INSTANCE;
    }

    public static void setDebug(boolean debug) {
        RxBus2.debug = debug;
    }

    public void post(Object event) {
        if (debug) {
            XLog.d(TAG, "post: " + event);
        }
        bus.onNext(event);
    }

    public <T> RxBusSubscription<T> register(Class<T> eventClass) {
        return new RxBusSubscription<>(bus.ofType(eventClass));
    }

    /** Ends the subscription's subscribers; the tag (the event class's name) names it in the log. */
    public void unregister(String tag, RxBusSubscription<?> subscription) {
        if (debug) {
            XLog.d(TAG, "unregister: " + tag);
        }
        subscription.dispose();
    }
}
