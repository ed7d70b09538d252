/*
 * Adapts ResultFunc so that each result or failure is passed to a scheduler's call,
 * AdSchedulers.MAIN by default, which then runs the subclass hook. Any exception from either hook
 * is caught inside the scheduled task and logged instead of propagating.
 */
package com.pridatra.reader.util.thread;

import android.support.annotation.Nullable;
import android.util.Log;

import com.pridatra.reader.util.scheduler.AdSchedulers;
import com.pridatra.reader.util.scheduler.IAdScheduler;
import com.pridatra.reader.util.usage.ResultFunc;

public abstract class SchedulerResultFunc<T> implements ResultFunc<T> {

    private static final String TAG = SchedulerResultFunc.class.getSimpleName();

    private IAdScheduler iAdScheduler;

    protected SchedulerResultFunc() {
        this(AdSchedulers.MAIN);
    }

    /**
     * Stores the given scheduler only when it is non-null.
     */
    private SchedulerResultFunc(@Nullable IAdScheduler iAdScheduler) {
        if (iAdScheduler != null) {
            this.iAdScheduler = iAdScheduler;
        }
    }


    @Override
    public final void onResult(final T data) {
        // data is final so the task can still read it whenever the scheduler runs it.
        iAdScheduler.call(new Runnable() {
            @Override
            public void run() {
                try {
                    onResultOnScheduler(data);
                } catch (Throwable thr) {
                    // String.valueOf turns a null message into the text null, so a Throwable
                    // without a message still logs.
                    Log.e(TAG, String.valueOf(thr.getMessage()));
                }
            }
        });
    }

    @Override
    public final void onFailed(final Throwable throwable) {
        iAdScheduler.call(new Runnable() {
            @Override
            public void run() {
                try {
                    onFailedOnScheduler(throwable);
                } catch (Throwable thr) {
                    Log.e(TAG, String.valueOf(thr.getMessage()));
                }
            }
        });
    }

    protected abstract void onResultOnScheduler(T data);

    protected abstract void onFailedOnScheduler(Throwable throwable);


}
