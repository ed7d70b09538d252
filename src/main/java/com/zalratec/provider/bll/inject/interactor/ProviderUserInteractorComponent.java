package com.zalratec.provider.bll.inject.interactor;

import com.zalratec.provider.bll.inject.application.ProviderApplicationComponent;
import com.zalratec.provider.bll.inject.cache.ProviderUserCacheModule;
import com.zalratec.provider.bll.inject.db.ProviderUserDatabaseModule;
import com.zalratec.provider.bll.inject.file.ProviderUserFileModule;
import com.zalratec.provider.bll.inject.net.ProviderUserNetworkModule;
import com.zalratec.provider.bll.inject.prefs.ProviderUserPrefsModule;
import com.zalratec.provider.bll.inject.scope.Provider_Scope_User;
import com.zalratec.provider.bll.interactor.cache.CurrentLoginCache;
import com.zalratec.provider.bll.interactor.impl.CasualLookInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.HotSoundListInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.JokeInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.MainDataInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.PeriodicalInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.PlayInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.ReadInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.SettingInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.SoundListInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.SubjectInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.SubscribeInteractorImpl;
import com.zalratec.provider.dal.db.dao.contract.ChapterItemDao;
import com.zalratec.provider.dal.db.dao.contract.UserDao;
import com.zalratec.provider.dal.file.FileAccessor;

import dagger.Component;

/**
 * The graph of the current user: the DAOs over the user's database, the request creator, the login
 * cache and the user's files, injected into the interactors.
 */
@Provider_Scope_User
@Component(dependencies = ProviderApplicationComponent.class,
        modules = {ProviderUserNetworkModule.class, ProviderUserDatabaseModule.class, ProviderUserFileModule.class,
                ProviderUserPrefsModule.class, ProviderUserCacheModule.class})
public interface ProviderUserInteractorComponent {

    UserDao providerUserDao();

    ChapterItemDao providerChapterItemDao();

    CurrentLoginCache providerCurrentLoginCache();

    FileAccessor providerFileAccessor();

    void inject(MainDataInteractorImpl interactor);

    void inject(SubjectInteractorImpl interactor);

    void inject(CasualLookInteractorImpl interactor);

    void inject(PeriodicalInteractorImpl interactor);

    void inject(ReadInteractorImpl interactor);

    void inject(SettingInteractorImpl interactor);

    void inject(SubscribeInteractorImpl interactor);

    void inject(SoundListInteractorImpl interactor);

    void inject(HotSoundListInteractorImpl interactor);

    void inject(JokeInteractorImpl interactor);

    void inject(PlayInteractorImpl interactor);
}
