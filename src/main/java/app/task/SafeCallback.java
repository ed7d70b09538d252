/*
 * Base for JsonCallback implementations. Subclasses supply handleSuccess and handleError, and the
 * final onSuccess and onFailed forward to them while swallowing anything they throw.
 */
package app.task;

import android.support.annotation.Nullable;

import app.callback.JsonCallback;
import app.threading.Scheduler2;
import app.threading.Schedulers2;

/**
 * <p>
 * 安全的{@link JsonCallback}
 * <p>
 * 其所有的回调都进行了异常保护，以达到安全的目的
 */

public abstract class SafeCallback<T> implements JsonCallback<T> {

    public Scheduler2 scheduler;

    public static final String TAG = "if";

    public abstract void handleSuccess(T content);

    public abstract void handleError(Throwable t);

    public SafeCallback() {
        this(Schedulers2.MAIN);
    }

    /**
     * A null scheduler leaves the field null. The no-argument constructor passes Schedulers2.MAIN.
     */
    public SafeCallback(@Nullable Scheduler2 scheduler) {
        if (scheduler != null) {
            this.scheduler = scheduler;
        }
    }

    @Override
    public final void onSuccess(T content) {
        // Any Throwable from handleSuccess, Errors included, is caught and dropped, so it never
        // reaches whoever delivered the result.
        try {
            handleSuccess(content);
        } catch (Throwable throwable) {
        }
    }

    @Override
    public final void onFailed(Throwable throwable) {
        try {
            handleError(throwable);
        } catch (Throwable t) {
        }
    }
}
