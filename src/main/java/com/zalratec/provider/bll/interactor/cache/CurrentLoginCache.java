/*
 * Caches the logged-in User. getCurrentUser loads it once from the global prefs id and the user
 * DAO, falling back to User.USER_NOT_LOGIN; isLogin and getUtoken read through that cache, and
 * clear makes the next call reload.
 */
package com.zalratec.provider.bll.interactor.cache;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dalsaria.xlog.XLog;
import com.zalratec.provider.bll.application.ProviderApplication;
import com.zalratec.provider.dal.db.model.User;

/**
 * 缓存当前的登录信息
 */
public class CurrentLoginCache {
    private final static String TAG = CurrentLoginCache.class.getSimpleName();

    private User user;

    /**
     * 获取当前的登录信息
     *
     * @return 若为非登录状态，后台返回User.USER_NOT_LOGIN对象，切勿为null
     */
    @NonNull
    public User getCurrentUser() {
        if (user == null) {
            synchronized (this) {
                // Checked again under the lock so that only one waiting thread performs the load.
                if (user == null) {
                    try {
                        ProviderApplication application = ProviderApplication.getInstance();
                        long currentUserId = application.providerApplicationComponent.providerGlobalPrefsHelper().getLong("PREFS_GLOBAL_USER_ID"
                                , User.USER_NOT_LOGIN_USER_ID);
                        if (User.USER_NOT_LOGIN_USER_ID != currentUserId) {
                            user = application.providerUserInteractorComponent.providerUserDao().queryUser(currentUserId);
                        }
                    } catch (Exception e) {
                        XLog.e(TAG, e);
                    }

                    // Reached for the sentinel id, a failed query or a null query result. For
                    // example, with no saved id, getLong returns USER_NOT_LOGIN_USER_ID, the DAO
                    // is skipped and USER_NOT_LOGIN is cached.
                    if (user == null) {
                        user = User.USER_NOT_LOGIN;
                    }
                }
            }
        }
        return user;
    }

    public boolean isLogin() {
        // This is an identity check, so only the shared USER_NOT_LOGIN instance counts as logged
        // out.
        return !(User.USER_NOT_LOGIN == getCurrentUser());
    }

    @Nullable
    public String getUtoken() {
        return getCurrentUser().getUtoken();
    }

    public void clear() {
        user = null;
    }

}
