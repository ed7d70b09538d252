/*
 * Builds the per-user PrefsHelper named PREFS_USER. It reads the saved login id from the
 * application-scoped global helper and appends the code ProviderApplication gives for that id to a
 * fixed prefix, so the preferences name follows the saved login.
 */
package com.zalratec.provider.bll.inject.prefs;

import android.content.Context;
import android.os.Build;

import com.zalratec.provider.bll.application.ProviderApplication;
import com.zalratec.provider.bll.inject.scope.Provider_Scope_User;
import com.zalratec.provider.dal.db.model.User;
import com.zalratec.provider.dal.prefs.PrefsHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class ProviderUserPrefsModule {

    @Provider_Scope_User
    @Provides
    @Named("PREFS_USER")
    public PrefsHelper providerUserPrefsHelper() {
        // The sentinel for "no user saved", as CurrentLoginCache checks it.
        long currentLoginUserId = ProviderApplication.getInstance().providerApplicationComponent.providerGlobalPrefsHelper().getLong("PREFS_GLOBAL_USER_ID", User.USER_NOT_LOGIN_USER_ID);
        // The id is read only when this helper is created, so a later change to
        // PREFS_GLOBAL_USER_ID reaches only helpers built afterwards, such as in a new user scope.
        return new PrefsHelper("dalsaria_market_user_prefs_" + ProviderApplication.getInstance().getCurrentUserCode(currentLoginUserId), getModeCompat());
    }

    private static int getModeCompat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE;
    }

}
