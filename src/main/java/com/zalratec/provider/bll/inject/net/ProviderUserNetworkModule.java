/*
 * Binds one XRequestCreator per user scope; the provider method builds a fresh instance each time
 * Dagger asks this module.
 */
package com.zalratec.provider.bll.inject.net;

import com.zalratec.provider.bll.inject.scope.Provider_Scope_User;
import com.wangjie.dal.request.core.request.XRequestCreator;

import dagger.Module;
import dagger.Provides;

@Module
public class ProviderUserNetworkModule {

    @Provider_Scope_User
    @Provides
    public XRequestCreator providerXRequestCreator() {
        return new XRequestCreator();
    }

}
