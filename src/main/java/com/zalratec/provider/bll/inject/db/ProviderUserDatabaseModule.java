/*
 * Supplies nine data-access objects through no-argument provider methods, each marked with
 * Provider_Scope_User. Each method constructs a new implementation and returns it typed as its
 * contract interface. The class holds no fields, so the methods share no state and can be called
 * in any order. Each method is called from the get() of its matching
 * ProviderUserDatabaseModule_*Factory class, which throws if the result is null.
 */
package com.zalratec.provider.bll.inject.db;

import com.zalratec.provider.bll.inject.scope.Provider_Scope_User;
import com.zalratec.provider.dal.db.dao.contract.AppDao;
import com.zalratec.provider.dal.db.dao.contract.ChapterItemDao;
import com.zalratec.provider.dal.db.dao.contract.ImpressionAppDao;
import com.zalratec.provider.dal.db.dao.contract.ImpressionDao;
import com.zalratec.provider.dal.db.dao.contract.LastReadDao;
import com.zalratec.provider.dal.db.dao.contract.ResponseRashCacheDao;
import com.zalratec.provider.dal.db.dao.contract.SubscribeDao;
import com.zalratec.provider.dal.db.dao.contract.UserDao;
import com.zalratec.provider.dal.db.dao.contract.UserPreferenceDao;
import com.zalratec.provider.dal.db.dao.impl.AppDaoImpl;
import com.zalratec.provider.dal.db.dao.impl.ChapterItemDaoImpl;
import com.zalratec.provider.dal.db.dao.impl.ImpressionAppDaoImpl;
import com.zalratec.provider.dal.db.dao.impl.ImpressionDaoImpl;
import com.zalratec.provider.dal.db.dao.impl.LastReadDaoImpl;
import com.zalratec.provider.dal.db.dao.impl.ResponseRashCacheDaoImpl;
import com.zalratec.provider.dal.db.dao.impl.SubscribeDaoImpl;
import com.zalratec.provider.dal.db.dao.impl.UserDaoImpl;
import com.zalratec.provider.dal.db.dao.impl.UserPreferenceDaoImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class ProviderUserDatabaseModule {

    /**
     * Because the method returns the UserDao interface rather than UserDaoImpl, consumers depend
     * only on the contract, and a different implementation can be swapped in by changing just this
     * return.
     */
    @Provider_Scope_User
    @Provides
    public UserDao providerUserDao() {
        return new UserDaoImpl();
    }

    /**
     * Nothing is cached inside these methods: two calls produce two separate
     * ResponseRashCacheDaoImpl objects unless something outside reuses the first.
     */
    @Provider_Scope_User
    @Provides
    public ResponseRashCacheDao providerResponseRashCacheDao() {
        return new ResponseRashCacheDaoImpl();
    }

    @Provider_Scope_User
    @Provides
    public UserPreferenceDao providerUserPreferenceDao() {
        return new UserPreferenceDaoImpl();
    }

    @Provider_Scope_User
    @Provides
    public AppDao providerAppDao() {
        return new AppDaoImpl();
    }

    @Provider_Scope_User
    @Provides
    public ImpressionAppDao providerImpressionAppDao() {
        return new ImpressionAppDaoImpl();
    }

    @Provider_Scope_User
    @Provides
    public ImpressionDao providerImpressionDao() {
        return new ImpressionDaoImpl();
    }

    @Provider_Scope_User
    @Provides
    public SubscribeDao providerSubscribeDao(){
        return new SubscribeDaoImpl();
    }

    @Provider_Scope_User
    @Provides
    public ChapterItemDao providerChapterItemDao(){
        return new ChapterItemDaoImpl();
    }

    @Provider_Scope_User
    @Provides
    public LastReadDao providerLastReadDao(){
        return new LastReadDaoImpl();
    }
}
