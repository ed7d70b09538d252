package com.dalsaria.flames.provider.bll.application.configuration.carpo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dalsaria.flames.provider.dal.util.LogUtils;

/**
 * Hears apps being installed, replaced or removed (system broadcasts only).
 */
public class CarpoReceiver extends BroadcastReceiver {
    private static final String TAG = CarpoReceiver.class.getSimpleName();

    public IntentFilter getFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addDataScheme("package");
        return filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.d(TAG, intent.getAction() + " " + intent.getDataString());
    }
}
