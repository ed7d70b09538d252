/*
 * Process-wide singleton holding the app context, channel and device id, all set by initialize.
 * initialize also wires the download manager's APK listener, a broadcast receiver, AxisUtil, the
 * schedulers and RxBus2 debug mode. Until it runs, the getters return null.
 */
package com.dalsaria.flames.provider.bll.application;

import android.annotation.SuppressLint;
import android.content.Context;

import com.dalsaria.flames.phrike.core.DownloadManager;
import com.dalsaria.flames.provider.bll.application.configuration.carpo.CarpoReceiver;
import com.dalsaria.flames.provider.bll.application.configuration.phrike.PhrikeApkEventListener;
import com.dalsaria.flames.provider.bll.application.configuration.scheduler.ProviderSchedulers;
import com.zalratec.provider.support.rxbus.RxBus2;
import com.dalsaria.flames.ui.util.AxisUtil;

/**
 * @desc Application
 */
public class ProviderApplication {

    private final static String TAG = ProviderApplication.class.getSimpleName();

    private Context context;
    private String deviceEid;
    private String channel;

    private boolean buildConfigDebug;

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class loading makes
     * that creation thread-safe.
     */
    private static class Holder {
        @SuppressLint("StaticFieldLeak")
        private static ProviderApplication instance = new ProviderApplication();
    }

    public static ProviderApplication getInstance() {
        return Holder.instance;
    }

    public Context getApplication() {
        return context;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceEid() {
        return deviceEid;
    }

    private ProviderApplication() {
    }

    /**
     * The download manager gets the application context, while the receiver is registered on the
     * context passed in and is tied to its lifetime. Each call registers one more CarpoReceiver.
     */
    public void initialize(Context context, String channel, String deviceEid) {
        this.context = context;
        this.channel = channel;
        this.deviceEid = deviceEid;
        // isDebug is fixed at false, so RxBus2 debug mode and buildConfigDebug both end up false.
        boolean isDebug = false;

        DownloadManager.getInstance().register(new PhrikeApkEventListener(), context.getApplicationContext());

        CarpoReceiver carpoReceiver = new CarpoReceiver();
        context.registerReceiver(carpoReceiver, carpoReceiver.getFilter());

        AxisUtil.init();
        ProviderSchedulers.initialize();
        RxBus2.setDebug(isDebug);
        setBuildConfigDebug(isDebug);
    }

    public static boolean isProdEnv() {
        return false;
    }

    /**
     * Returns this so calls can be chained.
     */
    public ProviderApplication setBuildConfigDebug(boolean buildConfigDebug) {
        this.buildConfigDebug = buildConfigDebug;
        return this;
    }

    public boolean isBuildConfigDebug() {
        return this.buildConfigDebug;
    }
}
