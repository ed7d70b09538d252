/*
 * Posts each runnable to a Handler on the main looper, so it runs later on the UI thread, even
 * when call itself is made from that thread.
 */
package com.pridatra.reader.util.scheduler;

import android.os.Handler;
import android.os.Looper;

public final class MainScheduler implements IAdScheduler {

    final static MainScheduler MAIN_SCHEDULER = new MainScheduler();

    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private MainScheduler() {
    }

    @Override
    public void call(Runnable runnable) {
        MAIN_HANDLER.post(runnable);
    }
}
