package com.zalratec.provider.bll.application;

import android.annotation.SuppressLint;
import android.content.Context;

import com.wangjie.dal.request.XHttpManager;
import com.wangjie.rapidorm.constants.RapidORMConfig;
import com.zalratec.provider.bll.inject.application.DaggerProviderApplicationComponent;
import com.zalratec.provider.bll.inject.application.ProviderApplicationComponent;
import com.zalratec.provider.bll.inject.interactor.DaggerProviderUserInteractorComponent;
import com.zalratec.provider.bll.inject.interactor.ProviderUserInteractorComponent;

/**
 * The provider's hold on the app: its Context, the application graph (global prefs), and the graph of
 * the current user (DAOs over the user's database, requests), rebuilt on each switch of user.
 */
public class ProviderApplication {

    private Context context;

    public ProviderApplicationComponent providerApplicationComponent;
    public ProviderUserInteractorComponent providerUserInteractorComponent;

    private static class Holder {
        @SuppressLint("StaticFieldLeak")
        private static ProviderApplication instance = new ProviderApplication();
    }

    public static ProviderApplication getInstance() {
        return Holder.instance;
    }

    private ProviderApplication() {
    }

    public ProviderApplication setApplication(Context context) {
        this.context = context;
        providerApplicationComponent = DaggerProviderApplicationComponent.builder().build();
        return this;
    }

    /** Switches the provider's logs: the ORM's statements and the HTTP exchanges. */
    public ProviderApplication setBuildConfigDebug(boolean buildConfigDebug) {
        RapidORMConfig.DEBUG = buildConfigDebug;
        XHttpManager.getInstance().setDebug(buildConfigDebug);
        return this;
    }

    public Context getApplication() {
        return context;
    }

    /** Names the user's database, prefs file and file folder. */
    public String getCurrentUserCode(long userId) {
        return "user_" + userId;
    }

    /** Call after the user's database is opened: the user's interactors are built from this graph. */
    public void onSwitchUser() {
        providerUserInteractorComponent = DaggerProviderUserInteractorComponent.builder()
                .providerApplicationComponent(providerApplicationComponent)
                .build();
    }
}
