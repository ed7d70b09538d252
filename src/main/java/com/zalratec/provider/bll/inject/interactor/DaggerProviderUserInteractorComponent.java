/*
 * Builds the user-scoped object graph for the interactor classes. The Builder collects module
 * instances and the application component, creating default modules where none were set, and build
 * hands them to initialize. Initialize wires one Provider per dependency and then one
 * MembersInjector per interactor type from those providers. The DAO, cache, file and network
 * providers are wrapped in DoubleCheck, so every interactor injected by the same component
 * instance shares one object of each. The component's accessor and inject methods only read from
 * these fields after construction.
 */
package com.zalratec.provider.bll.inject.interactor;

import com.zalratec.provider.bll.inject.application.ProviderApplicationComponent;
import com.zalratec.provider.bll.inject.cache.ProviderUserCacheModule;
import com.zalratec.provider.bll.inject.cache.ProviderUserCacheModule_ProviderCurrentLoginCacheFactory;
import com.zalratec.provider.bll.inject.db.ProviderUserDatabaseModule;
import com.zalratec.provider.bll.inject.db.ProviderUserDatabaseModule_ProviderChapterItemDaoFactory;
import com.zalratec.provider.bll.inject.db.ProviderUserDatabaseModule_ProviderLastReadDaoFactory;
import com.zalratec.provider.bll.inject.db.ProviderUserDatabaseModule_ProviderResponseRashCacheDaoFactory;
import com.zalratec.provider.bll.inject.db.ProviderUserDatabaseModule_ProviderSubscribeDaoFactory;
import com.zalratec.provider.bll.inject.db.ProviderUserDatabaseModule_ProviderUserDaoFactory;
import com.zalratec.provider.bll.inject.file.ProviderUserFileModule;
import com.zalratec.provider.bll.inject.file.ProviderUserFileModule_ProviderFileAccessorFactory;
import com.zalratec.provider.bll.inject.net.ProviderUserNetworkModule;
import com.zalratec.provider.bll.inject.net.ProviderUserNetworkModule_ProviderXRequestCreatorFactory;
import com.zalratec.provider.bll.inject.prefs.ProviderUserPrefsModule;
import com.zalratec.provider.bll.interactor.cache.CurrentLoginCache;
import com.zalratec.provider.bll.interactor.impl.CasualLookInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.CasualLookInteractorImpl_MembersInjector;
import com.zalratec.provider.bll.interactor.impl.HotSoundListInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.HotSoundListInteractorImpl_MembersInjector;
import com.zalratec.provider.bll.interactor.impl.JokeInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.JokeInteractorImpl_MembersInjector;
import com.zalratec.provider.bll.interactor.impl.MainDataInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.MainDataInteractorImpl_MembersInjector;
import com.zalratec.provider.bll.interactor.impl.PeriodicalInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.PeriodicalInteractorImpl_MembersInjector;
import com.zalratec.provider.bll.interactor.impl.PlayInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.PlayInteractorImpl_MembersInjector;
import com.zalratec.provider.bll.interactor.impl.ReadInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.ReadInteractorImpl_MembersInjector;
import com.zalratec.provider.bll.interactor.impl.SettingInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.SettingInteractorImpl_MembersInjector;
import com.zalratec.provider.bll.interactor.impl.SoundListInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.SoundListInteractorImpl_MembersInjector;
import com.zalratec.provider.bll.interactor.impl.SubjectInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.SubjectInteractorImpl_MembersInjector;
import com.zalratec.provider.bll.interactor.impl.SubscribeInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.SubscribeInteractorImpl_MembersInjector;
import com.zalratec.provider.dal.db.dao.contract.ChapterItemDao;
import com.zalratec.provider.dal.db.dao.contract.LastReadDao;
import com.zalratec.provider.dal.db.dao.contract.ResponseRashCacheDao;
import com.zalratec.provider.dal.db.dao.contract.SubscribeDao;
import com.zalratec.provider.dal.db.dao.contract.UserDao;
import com.zalratec.provider.dal.file.FileAccessor;
import com.zalratec.provider.dal.prefs.PrefsHelper;
import com.wangjie.dal.request.core.request.XRequestCreator;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProviderUserInteractorComponent implements ProviderUserInteractorComponent {
  /**
   * Each Provider field holding a DoubleCheck wrapper yields the same object for the life of this
   * component. All fields are assigned once in initialize and never changed afterwards.
   */
  private Provider<UserDao> providerUserDaoProvider;

  private Provider<ChapterItemDao> providerChapterItemDaoProvider;

  private Provider<CurrentLoginCache> providerCurrentLoginCacheProvider;

  private Provider<FileAccessor> providerFileAccessorProvider;

  private Provider<XRequestCreator> providerXRequestCreatorProvider;

  private Provider<ResponseRashCacheDao> providerResponseRashCacheDaoProvider;

  /**
   * One injector per interactor type, each bound to just the providers that type needs; the
   * matching inject method uses it.
   */
  private MembersInjector<MainDataInteractorImpl> mainDataInteractorImplMembersInjector;

  private MembersInjector<SubjectInteractorImpl> subjectInteractorImplMembersInjector;

  private MembersInjector<CasualLookInteractorImpl> casualLookInteractorImplMembersInjector;

  private MembersInjector<PeriodicalInteractorImpl> periodicalInteractorImplMembersInjector;

  private MembersInjector<ReadInteractorImpl> readInteractorImplMembersInjector;

  /**
   * Not wrapped in DoubleCheck, so each get asks the application component again, and any caching
   * depends on that component.
   */
  private Provider<PrefsHelper> providerGlobalPrefsHelperProvider;

  private MembersInjector<SettingInteractorImpl> settingInteractorImplMembersInjector;

  private Provider<SubscribeDao> providerSubscribeDaoProvider;

  private MembersInjector<SubscribeInteractorImpl> subscribeInteractorImplMembersInjector;

  private MembersInjector<SoundListInteractorImpl> soundListInteractorImplMembersInjector;

  private MembersInjector<HotSoundListInteractorImpl> hotSoundListInteractorImplMembersInjector;

  private MembersInjector<JokeInteractorImpl> jokeInteractorImplMembersInjector;

  private Provider<LastReadDao> providerLastReadDaoProvider;

  private MembersInjector<PlayInteractorImpl> playInteractorImplMembersInjector;

  /**
   * Private, so the only way in is Builder.build, which has already filled in the default modules
   * and checked the application component.
   */
  private DaggerProviderUserInteractorComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call reads the provider field's value at that moment. An injector
   * created above the line that assigns its provider would capture null. For example,
   * playInteractorImplMembersInjector must come after providerLastReadDaoProvider.
   */
  private void initialize(final Builder builder) {

    // DoubleCheck calls the factory only on the first get; later gets return the cached DAO.
    // Access is guarded by double-checked locking, so concurrent first calls still produce one
    // instance.
    this.providerUserDaoProvider =
        DoubleCheck.provider(
            ProviderUserDatabaseModule_ProviderUserDaoFactory.create(
                builder.providerUserDatabaseModule));

    this.providerChapterItemDaoProvider =
        DoubleCheck.provider(
            ProviderUserDatabaseModule_ProviderChapterItemDaoFactory.create(
                builder.providerUserDatabaseModule));

    this.providerCurrentLoginCacheProvider =
        DoubleCheck.provider(
            ProviderUserCacheModule_ProviderCurrentLoginCacheFactory.create(
                builder.providerUserCacheModule));

    // The module reads the stored user id only when get is first called, not when the component is
    // built. For example, if get is first called before login, the accessor is keyed on the MD5 of
    // the not-logged-in user code, and it stays that way for this component instance.
    this.providerFileAccessorProvider =
        DoubleCheck.provider(
            ProviderUserFileModule_ProviderFileAccessorFactory.create(
                builder.providerUserFileModule));

    this.providerXRequestCreatorProvider =
        DoubleCheck.provider(
            ProviderUserNetworkModule_ProviderXRequestCreatorFactory.create(
                builder.providerUserNetworkModule));

    this.providerResponseRashCacheDaoProvider =
        DoubleCheck.provider(
            ProviderUserDatabaseModule_ProviderResponseRashCacheDaoFactory.create(
                builder.providerUserDatabaseModule));

    // MainData is the only interactor that receives the response cache DAO, together with the
    // shared request creator.
    this.mainDataInteractorImplMembersInjector =
        MainDataInteractorImpl_MembersInjector.create(
            providerXRequestCreatorProvider, providerResponseRashCacheDaoProvider);

    this.subjectInteractorImplMembersInjector =
        SubjectInteractorImpl_MembersInjector.create(providerXRequestCreatorProvider);

    this.casualLookInteractorImplMembersInjector =
        CasualLookInteractorImpl_MembersInjector.create(providerXRequestCreatorProvider);

    this.periodicalInteractorImplMembersInjector =
        PeriodicalInteractorImpl_MembersInjector.create(providerXRequestCreatorProvider);

    this.readInteractorImplMembersInjector =
        ReadInteractorImpl_MembersInjector.create(providerXRequestCreatorProvider);

    // Uses the application component taken from the builder. Build has already rejected a missing
    // one, so this reference is non-null.
    this.providerGlobalPrefsHelperProvider =
        new GlobalPrefsHelperProvider(builder.providerApplicationComponent);

    // Settings depend only on the global prefs helper and make no network calls through this
    // graph.
    this.settingInteractorImplMembersInjector =
        SettingInteractorImpl_MembersInjector.create(providerGlobalPrefsHelperProvider);

    this.providerSubscribeDaoProvider =
        DoubleCheck.provider(
            ProviderUserDatabaseModule_ProviderSubscribeDaoFactory.create(
                builder.providerUserDatabaseModule));

    // The subscribe DAO provider must be assigned before this line, because its current value is
    // what gets captured.
    this.subscribeInteractorImplMembersInjector =
        SubscribeInteractorImpl_MembersInjector.create(
            providerSubscribeDaoProvider, providerXRequestCreatorProvider);

    this.soundListInteractorImplMembersInjector =
        SoundListInteractorImpl_MembersInjector.create(providerXRequestCreatorProvider);

    this.hotSoundListInteractorImplMembersInjector =
        HotSoundListInteractorImpl_MembersInjector.create(providerXRequestCreatorProvider);

    // Joke is the one interactor that receives both the network creator and the global prefs
    // helper.
    this.jokeInteractorImplMembersInjector =
        JokeInteractorImpl_MembersInjector.create(
            providerXRequestCreatorProvider, providerGlobalPrefsHelperProvider);

    this.providerLastReadDaoProvider =
        DoubleCheck.provider(
            ProviderUserDatabaseModule_ProviderLastReadDaoFactory.create(
                builder.providerUserDatabaseModule));

    // Play gets three providers. The chapter item DAO and last read DAO are shared singletons
    // within this component, so data written by one holder is seen by the others.
    this.playInteractorImplMembersInjector =
        PlayInteractorImpl_MembersInjector.create(
            providerXRequestCreatorProvider,
            providerChapterItemDaoProvider,
            providerLastReadDaoProvider);
  }

  /**
   * These accessor methods hand out the same cached instances that the inject methods put into
   * interactors. Two calls to providerUserDao return one object.
   */
  @Override
  public UserDao providerUserDao() {
    return providerUserDaoProvider.get();
  }

  @Override
  public ChapterItemDao providerChapterItemDao() {
    return providerChapterItemDaoProvider.get();
  }

  @Override
  public CurrentLoginCache providerCurrentLoginCache() {
    return providerCurrentLoginCacheProvider.get();
  }

  @Override
  public FileAccessor providerFileAccessor() {
    return providerFileAccessorProvider.get();
  }

  /**
   * Sets the interactor's injected members from this component's providers. The interactor itself
   * is created by the caller; this method does not construct it.
   */
  @Override
  public void inject(MainDataInteractorImpl interactor) {
    mainDataInteractorImplMembersInjector.injectMembers(interactor);
  }

  @Override
  public void inject(SubjectInteractorImpl interactor) {
    subjectInteractorImplMembersInjector.injectMembers(interactor);
  }

  @Override
  public void inject(CasualLookInteractorImpl interactor) {
    casualLookInteractorImplMembersInjector.injectMembers(interactor);
  }

  @Override
  public void inject(PeriodicalInteractorImpl interactor) {
    periodicalInteractorImplMembersInjector.injectMembers(interactor);
  }

  @Override
  public void inject(ReadInteractorImpl interactor) {
    readInteractorImplMembersInjector.injectMembers(interactor);
  }

  @Override
  public void inject(SettingInteractorImpl interactor) {
    // The prefs helper injected here comes from the application component on each injection,
    // rather than from a cache held in this class.
    settingInteractorImplMembersInjector.injectMembers(interactor);
  }

  @Override
  public void inject(SubscribeInteractorImpl interactor) {
    subscribeInteractorImplMembersInjector.injectMembers(interactor);
  }

  @Override
  public void inject(SoundListInteractorImpl interactor) {
    soundListInteractorImplMembersInjector.injectMembers(interactor);
  }

  @Override
  public void inject(HotSoundListInteractorImpl interactor) {
    hotSoundListInteractorImplMembersInjector.injectMembers(interactor);
  }

  @Override
  public void inject(JokeInteractorImpl interactor) {
    jokeInteractorImplMembersInjector.injectMembers(interactor);
  }

  @Override
  public void inject(PlayInteractorImpl interactor) {
    // Calling inject twice on the same interactor sets the same shared instances again, since
    // every provider used here except the prefs one is cached.
    playInteractorImplMembersInjector.injectMembers(interactor);
  }

  /**
   * The setters may be called in any order and repeated; the last value wins. Only the application
   * component is required; the four module fields fall back to default instances in build.
   */
  public static final class Builder {
    private ProviderUserNetworkModule providerUserNetworkModule;

    private ProviderUserDatabaseModule providerUserDatabaseModule;

    private ProviderUserFileModule providerUserFileModule;

    private ProviderUserCacheModule providerUserCacheModule;

    private ProviderApplicationComponent providerApplicationComponent;

    private Builder() {}

    /**
     * Example: builder().providerApplicationComponent(app).build() returns a component using new
     * network, database, file and cache modules. Leaving out the application component throws
     * IllegalStateException naming its class, with the text "must be set".
     */
    public ProviderUserInteractorComponent build() {
      if (providerUserNetworkModule == null) {
        this.providerUserNetworkModule = new ProviderUserNetworkModule();
      }
      if (providerUserDatabaseModule == null) {
        this.providerUserDatabaseModule = new ProviderUserDatabaseModule();
      }
      if (providerUserFileModule == null) {
        this.providerUserFileModule = new ProviderUserFileModule();
      }
      if (providerUserCacheModule == null) {
        this.providerUserCacheModule = new ProviderUserCacheModule();
      }
      // This check runs after the defaults are filled in, so a missing application component is
      // the only way build can fail here.
      if (providerApplicationComponent == null) {
        throw new IllegalStateException(
            ProviderApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProviderUserInteractorComponent(this);
    }

    public Builder providerUserNetworkModule(ProviderUserNetworkModule providerUserNetworkModule) {
      // A null argument throws NullPointerException right away, so a module field can only be null
      // if its setter was never called, which is the case build's defaulting handles.
      this.providerUserNetworkModule = Preconditions.checkNotNull(providerUserNetworkModule);
      return this;
    }

    public Builder providerUserDatabaseModule(
        ProviderUserDatabaseModule providerUserDatabaseModule) {
      this.providerUserDatabaseModule = Preconditions.checkNotNull(providerUserDatabaseModule);
      return this;
    }

    public Builder providerUserFileModule(ProviderUserFileModule providerUserFileModule) {
      this.providerUserFileModule = Preconditions.checkNotNull(providerUserFileModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder providerUserPrefsModule(ProviderUserPrefsModule providerUserPrefsModule) {
      // The argument is still null-checked, but it is then dropped. Passing a prefs module changes
      // no binding in this component.
      Preconditions.checkNotNull(providerUserPrefsModule);
      return this;
    }

    public Builder providerUserCacheModule(ProviderUserCacheModule providerUserCacheModule) {
      this.providerUserCacheModule = Preconditions.checkNotNull(providerUserCacheModule);
      return this;
    }

    public Builder providerApplicationComponent(
        ProviderApplicationComponent providerApplicationComponent) {
      this.providerApplicationComponent = Preconditions.checkNotNull(providerApplicationComponent);
      return this;
    }
  }

  /**
   * Turns the application component's providerGlobalPrefsHelper method into a Provider, so
   * injectors can treat it like any other dependency. It holds no cached value.
   */
  private static class GlobalPrefsHelperProvider implements Provider<PrefsHelper> {
    private final ProviderApplicationComponent providerApplicationComponent;

    GlobalPrefsHelperProvider(ProviderApplicationComponent providerApplicationComponent) {
      this.providerApplicationComponent = providerApplicationComponent;
    }

    @Override
    public PrefsHelper get() {
      // Every get calls through to the component. A null result throws NullPointerException with
      // this message instead of being injected.
      return Preconditions.checkNotNull(
          providerApplicationComponent.providerGlobalPrefsHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
