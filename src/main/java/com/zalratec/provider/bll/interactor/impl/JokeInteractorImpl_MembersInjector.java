/*
 * Fills the two @Inject fields of JokeInteractorImpl, the request creator and the prefs helper,
 * each from its own Provider. injectMembers sets both fields in declaration order after rejecting
 * a null instance. Each static helper sets one field alone, so a caller can inject the fields
 * separately.
 */
package com.zalratec.provider.bll.interactor.impl;

import com.zalratec.provider.dal.prefs.PrefsHelper;
import com.wangjie.dal.request.core.request.XRequestCreator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JokeInteractorImpl_MembersInjector implements MembersInjector<JokeInteractorImpl> {
  private final Provider<XRequestCreator> xRequestCreatorProvider;

  private final Provider<PrefsHelper> globalPrefsHelperProvider;

  public JokeInteractorImpl_MembersInjector(Provider<XRequestCreator> xRequestCreatorProvider, Provider<PrefsHelper> globalPrefsHelperProvider) {
    // Both asserts are skipped when assertions are off, so a null provider is only noticed when
    // its get() is first called.
    assert xRequestCreatorProvider != null;
    this.xRequestCreatorProvider = xRequestCreatorProvider;
    assert globalPrefsHelperProvider != null;
    this.globalPrefsHelperProvider = globalPrefsHelperProvider;
  }

  @Override
  public void injectMembers(JokeInteractorImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.xRequestCreator = xRequestCreatorProvider.get();
    // Each injection calls get() on both providers again, so injecting the same object twice may
    // replace its fields with other instances.
    instance.globalPrefsHelper = globalPrefsHelperProvider.get();
  }

  public static MembersInjector<JokeInteractorImpl> create(Provider<XRequestCreator> xRequestCreatorProvider, Provider<PrefsHelper> globalPrefsHelperProvider) {
    return new JokeInteractorImpl_MembersInjector(xRequestCreatorProvider, globalPrefsHelperProvider);
  }

  public static void injectXRequestCreator(JokeInteractorImpl instance, Provider<XRequestCreator> xRequestCreatorProvider) {
    instance.xRequestCreator = xRequestCreatorProvider.get();
  }

  public static void injectGlobalPrefsHelper(JokeInteractorImpl instance,
      Provider<PrefsHelper> globalPrefsHelperProvider) {
    instance.globalPrefsHelper = globalPrefsHelperProvider.get();
  }
}
