package com.dalsaria.euthenia.manager;

import android.content.Context;

import com.dalsaria.euthenia.provider.bll.entry.AdPosition;

import java.nio.charset.Charset;

import ad.sdk.core.tracking.AdErrorReporter;
import ads.realtime.AdPreloader;
import app.ad.core.AdInitializer;
import app.ad.listener.auth.AuthHelper;
import app.ad.request.AdRequest;
import app.api.ApiUrls;
import app.http.plugin.ContentTypePlugin;
import app.http.plugin.DeviceInfoPlugin;
import app.http.plugin.JsonParamsPlugin;
import app.http.request.RequestRegistry;
import app.report.queue.ActionQueue;
import app.report.queue.PendingQueue;
import app.report.queue.TriggeredQueue;
import app.task.SafeCallback;

/**
 * Entry of the ad SDK. init keeps the host app's key, secret and channel, points the SDK at its
 * hosts and request plugins, then, in the background, asks for the SDK switch and, when it is on,
 * registers the device and refreshes the stored ads of each position; the report queues resend
 * what earlier runs left.
 */
public final class DalsariaAdManager {

    private static final DalsariaAdManager INSTANCE = new DalsariaAdManager();
    private static final AdPosition[] REFRESHED_POSITIONS = {AdPosition.SPLASH, AdPosition.SCREEN_SAVER,
            AdPosition.VIDEO_PRE, AdPosition.VIDEO_PAUSE, AdPosition.VIDEO_FLOAT};

    private static boolean loadLib;
    private static boolean isRequest;

    private Context applicationContext;
    private String key;
    private byte[] secret;
    private String channel;
    private String packageName;
    private boolean exitOrSplashShowing;
    private AdErrorReporter adPresenter;

    public static DalsariaAdManager getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, final String key, String secret, String channel) {
        final DalsariaAdManager manager = INSTANCE;
        manager.applicationContext = context.getApplicationContext();
        manager.key = key;
        manager.secret = secret.getBytes(Charset.forName("UTF-8"));
        manager.channel = channel == null ? "" : channel;
        manager.packageName = context.getPackageName();
        manager.adPresenter = new AdErrorReporter();

        ApiUrls.initHosts();
        RequestRegistry.getInstance()
                .addListener(new DeviceInfoPlugin())
                .addListener(new JsonParamsPlugin())
                .addListener(new ContentTypePlugin());
        try {
            System.loadLibrary("euthenia-lib");
            loadLib = true;
        } catch (Throwable ignored) {
        }

        new AdInitializer().runOnDbExecutor(new Runnable() {
            @Override
            public void run() {
                new AuthHelper().login(manager.channel, key, new SafeCallback<Boolean>() {
                    @Override
                    public void handleSuccess(Boolean enabled) {
                        if (enabled) {
                            new AdRequest().onRequest();
                            AdPreloader preloader = new AdPreloader();
                            for (AdPosition position : REFRESHED_POSITIONS) {
                                preloader.requestAdvertisementAndStorage(position.getId());
                            }
                            AdPreloader.preloadSplashAds(null);
                        }
                    }

                    @Override
                    public void handleError(Throwable t) {
                    }
                });
                PendingQueue.getInstance().startWorker();
                TriggeredQueue.getInstance().startWorker();
                ActionQueue.getInstance().startWorker();
            }
        });
    }

    public static boolean isLoadLib() {
        return loadLib;
    }

    public static void setIsRequest(boolean request) {
        isRequest = request;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getKey() {
        return key;
    }

    /**
     * The secret's bytes, the AES key of the requests' "key" field.
     */
    public byte[] getSecret() {
        return secret;
    }

    public String getChannel() {
        return channel;
    }

    public String getVersion() {
        return "70";
    }

    public void setExitOrSplashShowing(boolean showing) {
        exitOrSplashShowing = showing;
    }

    public AdErrorReporter getDalsariaAdPresenter() {
        return adPresenter;
    }
}
