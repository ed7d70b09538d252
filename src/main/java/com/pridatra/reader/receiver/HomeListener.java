package com.pridatra.reader.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells when the Home key (or the recent-apps key) closes the system dialogs over the app, while
 * watching.
 */
public class HomeListener {
    private static final String REASON = "reason";
    private static final String REASON_HOME_KEY = "homekey";
    private static final String REASON_RECENT_APPS = "recentapps";

    public interface OnHomePressedListener {
        void onHomePressed();

        void onHomeLongPressed();
    }

    private final Context context;
    private OnHomePressedListener onHomePressedListener;
    private BroadcastReceiver receiver;

    public HomeListener(Context context) {
        this.context = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener onHomePressedListener) {
        this.onHomePressedListener = onHomePressedListener;
    }

    public void startWatch() {
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String reason = intent.getStringExtra(REASON);
                    if (onHomePressedListener == null || reason == null) {
                        return;
                    }
                    if (REASON_HOME_KEY.equals(reason)) {
                        onHomePressedListener.onHomePressed();
                    } else if (REASON_RECENT_APPS.equals(reason)) {
                        onHomePressedListener.onHomeLongPressed();
                    }
                }
            };
            context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    }

    public void stopWatch() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
