package app.installer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells when the Home or the recent-apps key closes the system dialogs, while registered.
 */
public class SystemDialogWatcher extends BroadcastReceiver {
    public interface DialogListener {
        void onHomeKeyPressed();

        void onRecentAppsPressed();
    }

    private final Context context;
    private DialogListener listener;

    public SystemDialogWatcher(Context context) {
        this.context = context;
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    public void register() {
        context.registerReceiver(this, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    public void unregister() {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String reason = intent.getStringExtra("reason");
        if (listener == null || reason == null) {
            return;
        }
        if ("homekey".equals(reason)) {
            listener.onHomeKeyPressed();
        } else if ("recentapps".equals(reason)) {
            listener.onRecentAppsPressed();
        }
    }
}
