/*
 * Supplies the application-wide PrefsHelper bound under the name PREFS_PANDA. It is built once per
 * application scope from a fixed preferences name.
 */
package com.zalratec.provider.bll.inject.prefs;

import android.content.Context;
import android.os.Build;

import com.zalratec.provider.bll.inject.scope.Provider_Scope_Application;
import com.zalratec.provider.dal.prefs.PrefsHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class ProviderApplicationPrefsModule {

    @Provider_Scope_Application
    @Provides
    @Named("PREFS_PANDA")
    public PrefsHelper providerGlobalPrefsHelper() {
        return new PrefsHelper("dalsaria_market_global_prefs", getModeCompat());
    }

    private static int getModeCompat() {
        // MODE_MULTI_PROCESS exists only from Honeycomb (API 11) onward, so older devices fall
        // back to MODE_PRIVATE.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE;
    }

}
