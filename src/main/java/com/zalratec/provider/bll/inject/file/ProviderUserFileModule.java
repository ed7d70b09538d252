package com.zalratec.provider.bll.inject.file;

import com.zalratec.provider.bll.application.ProviderApplication;
import com.zalratec.provider.bll.inject.scope.Provider_Scope_User;
import com.zalratec.provider.dal.file.FileAccessor;
import com.zalratec.provider.dal.db.model.User;
import com.zalratec.provider.dal.file.FileAccessorImpl;
import com.zalratec.provider.dal.util.MD5Util;

import dagger.Module;
import dagger.Provides;

/**
 * Provider 文件依赖注入Module
 */
@Module
@Provider_Scope_User
public class ProviderUserFileModule {

    /**
     * provider FileAccessor 实例
     *
     * @return {@link FileAccessor}
     */
    @Provider_Scope_User
    @Provides
    FileAccessor providerFileAccessor() {
        // Falls back to USER_NOT_LOGIN_USER_ID when no user id is stored, so a user code is still produced and
        // the accessor is always built even before any login.
        long userId = ProviderApplication.getInstance().providerApplicationComponent.providerGlobalPrefsHelper().getLong("PREFS_GLOBAL_USER_ID", User.USER_NOT_LOGIN_USER_ID);
        String userCode = ProviderApplication.getInstance().getCurrentUserCode(userId);
        // The user code is hashed with MD5 before it reaches FileAccessorImpl, so each user gets a
        // separate accessor keyed by that digest.
        return new FileAccessorImpl(MD5Util.md5(userCode));
    }
}
