/*
 * Implements ProviderApplicationComponent. The builder supplies or defaults the prefs module, and
 * initialize turns that module's factory into a caching provider of PrefsHelper. A members
 * injector then uses that provider to fill GlobalInteractorImpl. Every call to
 * providerGlobalPrefsHelper and every injection on one component share the same cached
 * PrefsHelper.
 */
package com.zalratec.provider.bll.inject.application;

import com.zalratec.provider.bll.inject.prefs.ProviderApplicationPrefsModule;
import com.zalratec.provider.bll.inject.prefs.ProviderApplicationPrefsModule_ProviderGlobalPrefsHelperFactory;
import com.zalratec.provider.bll.interactor.impl.GlobalInteractorImpl;
import com.zalratec.provider.bll.interactor.impl.GlobalInteractorImpl_MembersInjector;
import com.zalratec.provider.dal.prefs.PrefsHelper;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProviderApplicationComponent implements ProviderApplicationComponent {
  private Provider<PrefsHelper> providerGlobalPrefsHelperProvider;

  private MembersInjector<GlobalInteractorImpl> globalInteractorImplMembersInjector;

  private DaggerProviderApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build() with the default module.
   */
  public static ProviderApplicationComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck runs the factory once per component, and later get calls return that first
    // PrefsHelper. This provider must be set before the members injector, which is built on it.
    this.providerGlobalPrefsHelperProvider =
        DoubleCheck.provider(
            ProviderApplicationPrefsModule_ProviderGlobalPrefsHelperFactory.create(
                builder.providerApplicationPrefsModule));

    this.globalInteractorImplMembersInjector =
        GlobalInteractorImpl_MembersInjector.create(providerGlobalPrefsHelperProvider);
  }

  @Override
  public PrefsHelper providerGlobalPrefsHelper() {
    return providerGlobalPrefsHelperProvider.get();
  }

  @Override
  public void inject(GlobalInteractorImpl globalInteractorImpl) {
    globalInteractorImplMembersInjector.injectMembers(globalInteractorImpl);
  }

  public static final class Builder {
    private ProviderApplicationPrefsModule providerApplicationPrefsModule;

    private Builder() {}

    public ProviderApplicationComponent build() {
      // A module left unset is replaced by a new default one, so the component is never built from
      // null.
      if (providerApplicationPrefsModule == null) {
        this.providerApplicationPrefsModule = new ProviderApplicationPrefsModule();
      }
      return new DaggerProviderApplicationComponent(this);
    }

    public Builder providerApplicationPrefsModule(
        ProviderApplicationPrefsModule providerApplicationPrefsModule) {
      // Rejects null at once with a NullPointerException instead of failing later in build.
      this.providerApplicationPrefsModule = Preconditions.checkNotNull(providerApplicationPrefsModule);
      return this;
    }
  }
}
