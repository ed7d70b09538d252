/*
 * Fills the globalPrefsHelper field of a GlobalInteractorImpl from a PrefsHelper Provider, through
 * injectMembers or the static injectGlobalPrefsHelper helper, calling get() again on each
 * injection.
 */
package com.zalratec.provider.bll.interactor.impl;

import com.zalratec.provider.dal.prefs.PrefsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlobalInteractorImpl_MembersInjector implements MembersInjector<GlobalInteractorImpl> {
  private final Provider<PrefsHelper> globalPrefsHelperProvider;

  public GlobalInteractorImpl_MembersInjector(Provider<PrefsHelper> globalPrefsHelperProvider) {
    // The check applies only when assertions are enabled; without them a null provider is stored
    // and the failure appears at the first injection.
    assert globalPrefsHelperProvider != null;
    this.globalPrefsHelperProvider = globalPrefsHelperProvider;
  }

  @Override
  public void injectMembers(GlobalInteractorImpl instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.globalPrefsHelper = globalPrefsHelperProvider.get();
  }

  public static MembersInjector<GlobalInteractorImpl> create(
      Provider<PrefsHelper> globalPrefsHelperProvider) {
    return new GlobalInteractorImpl_MembersInjector(globalPrefsHelperProvider);
  }

  public static void injectGlobalPrefsHelper(GlobalInteractorImpl instance,
      Provider<PrefsHelper> globalPrefsHelperProvider) {
    // Unlike injectMembers, this path has no explicit null check, so a null instance fails with a
    // plain NullPointerException on assignment.
    instance.globalPrefsHelper = globalPrefsHelperProvider.get();
  }
}
