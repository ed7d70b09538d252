package com.zalratec.provider.bll.inject.prefs;

import android.content.Context;
import android.os.Build;

import com.zalratec.provider.bll.application.ProviderApplication;
import com.zalratec.provider.bll.inject.scope.Provider_Scope_User;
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
        // -3377459L is the sentinel for "no user saved"; it must match the value CurrentLoginCache
        // checks, or logged-out state is misread.
        long currentLoginUserId = ProviderApplication.getInstance().providerApplicationComponent.providerGlobalPrefsHelper().getLong("PREFS_GLOBAL_USER_ID", -3377459L);
        // The user code becomes part of the file name, so each user gets separate prefs and a new
        // user-scoped component is needed after a login switch.
        return new PrefsHelper("dalsaria_market_user_prefs_" + ProviderApplication.getInstance().getCurrentUserCode(currentLoginUserId), getModeCompat());
    }

    private static int getModeCompat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE;
    }

}
