package com.zalratec.provider.bll.interactor.impl;

import com.zalratec.provider.bll.application.ProviderApplication;
import com.zalratec.provider.bll.interactor.contract.GlobalInteractor;
import com.zalratec.provider.dal.db.model.User;
import com.zalratec.provider.dal.prefs.PrefsHelper;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The current user's id, kept in the global prefs; no user saved reads as User.USER_NOT_LOGIN_USER_ID.
 */
public class GlobalInteractorImpl implements GlobalInteractor {

    @Inject
    @Named("PREFS_PANDA")
    PrefsHelper globalPrefsHelper;

    public GlobalInteractorImpl() {
        ProviderApplication.getInstance().providerApplicationComponent.inject(this);
    }

    @Override
    public void saveGlobalCurrentLoginUserIdSync(long userId) {
        globalPrefsHelper.putLong("PREFS_GLOBAL_USER_ID", userId).commit();
    }

    @Override
    public long queryGlobalCurrentLoginUserIdSync() {
        return globalPrefsHelper.getLong("PREFS_GLOBAL_USER_ID", User.USER_NOT_LOGIN_USER_ID);
    }
}
