/*
 * Declares a Dagger module with a single no-argument provider method, marked with
 * Provider_Scope_User, that builds a new CurrentLoginCache on each call.
 */
package com.zalratec.provider.bll.inject.cache;

import com.zalratec.provider.bll.inject.scope.Provider_Scope_User;
import com.zalratec.provider.bll.interactor.cache.CurrentLoginCache;

import dagger.Module;
import dagger.Provides;

@Module
public class ProviderUserCacheModule {

    @Provider_Scope_User
    @Provides
    public CurrentLoginCache providerCurrentLoginCache() {
        return new CurrentLoginCache();
    }
}
